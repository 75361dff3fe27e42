/*
 * Gson model for one banner, with JSON keys from @SerializedName. Every field but id may be null.
 */
package ngi.transjogja.apppublic.data.db.entity

import com.google.gson.annotations.SerializedName

data class BannerImageEntity(
    @SerializedName("banner_id") val id: Int = 0,
    @SerializedName("banner_link") val image: String?,
    @SerializedName("link_redirect") val redirect: String?,
    @SerializedName("is_webview") val isWebView: Int?,
    @SerializedName("banner_order") val bannerOrder: Int?
)
