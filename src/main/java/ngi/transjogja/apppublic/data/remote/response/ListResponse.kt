/*
 * Status and message envelope around an optional list of T items.
 */
package ngi.transjogja.apppublic.data.remote.response

data class ListResponse<T>(
	val status: Int,
	val message: String,
	val data: List<T>? = null
)
