/*
 * Request body for an AstraPay payment, serialized by Gson under the snake_case names below.
 */
package ngi.transjogja.apppublic.data.remote.request

import com.google.gson.annotations.SerializedName

data class AstraPayRequest(
    @SerializedName("id_user")
    var userId: String = "0",
    @SerializedName("tiket_pis")
    val ticket: String? = null,
    @SerializedName("payment_pis")
    val payment: String? = null,
    @SerializedName("device_id")
    var deviceId: String? = null,
)
