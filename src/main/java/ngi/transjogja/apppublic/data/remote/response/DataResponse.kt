/*
 * Status and message envelope around one optional payload of type T.
 */
package ngi.transjogja.apppublic.data.remote.response

data class DataResponse<T>(
	val status: Int,
	val message: String,
	val data: T? = null
)
