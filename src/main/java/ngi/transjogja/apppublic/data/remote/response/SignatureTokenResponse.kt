/*
 * Signature and token reply whose status is a boolean, unlike the integer status elsewhere.
 */
package ngi.transjogja.apppublic.data.remote.response

data class SignatureTokenResponse(
	val status: Boolean,
	val message: String,
	val signature: String?,
	val token: String?
)
