/*
 * Holds one map point decoded by Gson from JSON, with each property bound to its snake_case key by
 * @SerializedName; every property except desc is nullable.
 */
package ngi.transjogja.apppublic.data.remote.dto

import com.google.gson.annotations.SerializedName

data class Thematic(
    @SerializedName("point_id")
    val id: String?,
    @SerializedName("point_name")
    val name: String?,
    @SerializedName("point_lat")
    val lat: Double?,
    @SerializedName("point_lng")
    val lng: Double?,
    @SerializedName("point_img")
    val image: String?,
    @SerializedName("point_address")
    val address: String?,
    @SerializedName("point_description")
    val desc: String,
    @SerializedName("point_category_id")
    val categoryId: String?,
    @SerializedName("category_name")
    val categoryName: String?
)
