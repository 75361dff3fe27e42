/*
 * Holds the single nullable token field of a Gson-parsed object.
 */
package ngi.transjogja.apppublic.data.remote.dto

data class GetToken(
	val token: String?
)
