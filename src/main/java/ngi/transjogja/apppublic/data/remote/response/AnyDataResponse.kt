/*
 * Reply envelope with an integer status, a message, an optional typed payload, a token type and a
 * redirect link.
 */
package ngi.transjogja.apppublic.data.remote.response

import com.google.gson.annotations.SerializedName

data class AnyDataResponse<T>(
	val status: Int,
	val message: String,
	val data: T? = null,
	@SerializedName("token_type") var tokenType: String?,
	@SerializedName("url_redirect") var redirectUrl: String?
)
