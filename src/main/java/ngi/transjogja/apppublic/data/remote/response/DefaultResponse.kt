/*
 * Plain status and message reply for calls that return no payload.
 */
package ngi.transjogja.apppublic.data.remote.response

data class DefaultResponse(
	val status: Int,
	val message: String
)
