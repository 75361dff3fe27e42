/*
 * Carries one pop-up banner decoded by Gson. image and redirect each accept either of two JSON key
 * names, so two response shapes fill the same fields.
 */
package ngi.transjogja.apppublic.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PopUpBanner(
    val id: String?,
    @SerializedName(value = "img_dir", alternate = ["popup_content_img"])
    val image: String?,
    @SerializedName(value = "url_redirect", alternate = ["popup_content_redirect"])
    val redirect: String?,
    @SerializedName("is_webview")
    val isWebView: Int?
)
