/*
 * Holds a user's id and email, both required and non-null.
 */
package ngi.transjogja.apppublic.data.remote.request

data class UserRequest(
    val id: String,
    val email: String
)
