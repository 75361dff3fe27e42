/*
 * Sealed state wrapper: data with an optional message, an error message, or loading.
 */
package ngi.transjogja.apppublic.util

sealed class Resource<T>() {
    data class Success<T>(val data: T, val message: String? = null) : Resource<T>()
    data class Error<T>(val message: String) : Resource<T>()
    class Loading<T> : Resource<T>()
}
