/*
 * Gson model for one route, with JSON keys from @SerializedName where they differ from property
 * names. Only number can be changed after creation.
 */
package ngi.transjogja.apppublic.data.db.entity

import com.google.gson.annotations.SerializedName

data class RouteEntity(
    val id: Int = 0,
    @SerializedName("urut")
    var number: Int? = 0,
    @SerializedName("kor")
    val corridor: String?,
    val toward: String?,
    val origin: String?,
    val pref: String?,
    val color: String?,
    @SerializedName("points_a")
    val pointsA: String?,
    @SerializedName("points_b")
    val pointsB: String?,
    @SerializedName("jam_operasional")
    val ops: String?,
    @SerializedName("jumlah_bis")
    val totalBus: String?,
    @SerializedName("jumlah_halte")
    val totalStop: String?,
)
