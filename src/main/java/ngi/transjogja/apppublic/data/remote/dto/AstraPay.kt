/*
 * Gson payment response where each field accepts either of two JSON keys, so balance is read from
 * "value" or "balance".
 */
package ngi.transjogja.apppublic.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AstraPay(
    @SerializedName(
        value = "value",
        alternate = ["balance"]
    ) val balance: String?,
    @SerializedName(
        value = "partnerReferenceNo",
        alternate = ["orderId"]
    ) val orderId: String?,
    @SerializedName(
        value = "webRedirectUrl",
        alternate = ["url_redirect"]
    ) val redirectUrl: String?
)
