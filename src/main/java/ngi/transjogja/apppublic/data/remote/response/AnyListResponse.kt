/*
 * Reply envelope around an optional list payload, plus a title, a timezone and settings links that
 * Gson maps from the JSON keys link_faq, link_map and link_cs.
 */
package ngi.transjogja.apppublic.data.remote.response

import com.google.gson.annotations.SerializedName

data class AnyListResponse<T>(
	val status: Int,
	val message: String,
	val data: List<T>? = null,
	var reloadTime: Long?,
	val timezone: String?,
	@SerializedName("link_faq")
	var faqUrl: String?,
	@SerializedName("link_map")
	var offlineMapUrl: String?,
	@SerializedName("link_cs")
	var csUrl: String?,
	val title: String?
)
