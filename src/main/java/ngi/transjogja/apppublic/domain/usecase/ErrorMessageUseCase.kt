/*
 * Turns a Throwable into a message for the user, drawn from string resources. invoke chooses by
 * exception type. IOExceptions with an unrecognised message, and Throwables that are not
 * Exceptions, go to customMessageError, which matches keywords in the message text. Both methods
 * read only the injected application context, so an instance holds no mutable state. If a resource
 * lookup fails, each method returns a plain string instead of throwing.
 */
package ngi.transjogja.apppublic.domain.usecase

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.api.Config
import ngi.transjogja.apppublic.extension.getHost
import ngi.transjogja.apppublic.util.network.NoConnectionException
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import javax.inject.Inject

class ErrorMessageUseCase @Inject constructor(
    @ApplicationContext private val context: Context
) {

    operator fun invoke(throwable: Throwable): String {
        return try {
            // Branch order matters because SocketTimeoutException and UnknownHostException are
            // both IOExceptions. Moving the IOException branch above them would hide their
            // specific messages.
            when(throwable) {
                is SocketTimeoutException -> {
                    context.resources.getString(R.string.message_unstable_internet)
                }
                is UnknownHostException -> {
                    context.resources.getString(R.string.internet_connection_lost)
                }
                is IOException -> {
                    // This matches by message text, not by type. Any IOException whose message
                    // equals that of a new NoConnectionException gets no_internet_connection.
                    // Other IOExceptions, such as one whose message is "HTTP 404", are sorted by
                    // customMessageError.
                    if (throwable.message == NoConnectionException().message) {
                        context.resources.getString(R.string.no_internet_connection)
                    }else {
                        customMessageError(throwable.message)
                    }
                }
                is Exception -> {
                    // Every other Exception gets the generic message whatever its text. Only
                    // IOExceptions and non-Exception Throwables have their messages inspected.
                    context.resources.getString(R.string.my_default_error_message)
                }
                else -> {
                    // This branch is reached only for Throwables that are not Exceptions, such as
                    // Errors.
                    customMessageError(throwable.message)
                }
            }
        } catch (e: Exception) {
            // If a resource lookup throws, the result is the original throwable's message as text.
            // When that message is null, the result is the string "null".
            Timber.e(e)
            "${e.message}"
            "${throwable.message}"
        }
    }

    /**
     * Checks run from top to bottom and the first match wins, so order decides the result. For
     * example, "Failed to connect to server" contains "server", so it gets
     * my_default_error_message before the "failed to connect" check is reached. A message that
     * matches nothing is returned unchanged.
     */
    private fun customMessageError(message: String?): String {
        return try {
            when {
                // Past this branch, message is known to be non-null, so the later checks use it
                // directly.
                message.isNullOrEmpty() -> {
                    context.resources.getString(R.string.unknown_error)
                }
                // Status codes are matched as substrings anywhere in the lowercased text. "HTTP
                // 404 Not Found" matches here, and so would any message that contains those
                // digits.
                message.lowercase(Locale.ROOT).contains("404") -> {
                    context.resources.getString(R.string.error_message_uri_not_found)
                }
                message.lowercase(Locale.ROOT).contains("not found") -> {
                    context.resources.getString(R.string.error_message_uri_not_found)
                }
                message.lowercase(Locale.ROOT).contains("404") -> {
                    context.resources.getString(R.string.error_message_uri_not_found)
                }
                // "HTTP 408 Request Timeout" maps to the unstable-connection message, the same as
                // a SocketTimeoutException in invoke.
                message.lowercase(Locale.ROOT).contains("408") -> {
                    context.resources.getString(R.string.message_unstable_internet)
                }
                message.lowercase(Locale.ROOT).contains("request timeout") -> {
                    context.resources.getString(R.string.message_unstable_internet)
                }
                message.lowercase(Locale.ROOT).contains("server") -> {
                    context.resources.getString(R.string.my_default_error_message)
                }
                message.lowercase(Locale.ROOT).contains("gateway timeout") -> {
                    context.resources.getString(R.string.my_default_error_message)
                }
                message.lowercase(Locale.ROOT).contains("bad gateway") -> {
                    context.resources.getString(R.string.my_default_error_message)
                }
                message.lowercase(Locale.ROOT).contains("http 5") -> {
                    context.resources.getString(R.string.my_default_error_message)
                }
                message.lowercase(Locale.ROOT).contains("500") -> {
                    context.resources.getString(R.string.my_default_error_message)
                }
                message.lowercase(Locale.ROOT).contains("501") -> {
                    context.resources.getString(R.string.my_default_error_message)
                }
                message.lowercase(Locale.ROOT).contains("502") -> {
                    context.resources.getString(R.string.my_default_error_message)
                }
                message.lowercase(Locale.ROOT).contains("503") -> {
                    context.resources.getString(R.string.my_default_error_message)
                }
                message.lowercase(Locale.ROOT).contains("504") -> {
                    context.resources.getString(R.string.my_default_error_message)
                }
                // Unlike the other checks, "closed" and "Expected BEGIN_OBJECT" are tested against
                // the original casing, so "Closed" does not match them.
                message.lowercase(Locale.ROOT).contains("505") || message.contains("closed") || message.contains("Expected BEGIN_OBJECT") -> {
                    context.resources.getString(R.string.my_default_error_message)
                }
                message.lowercase(Locale.ROOT).contains("unexpected") -> {
                    context.resources.getString(R.string.my_default_error_message)
                }
                message.lowercase(Locale.ROOT).contains("failed to connect") -> {
                    context.resources.getString(R.string.internet_connection_lost)
                }
                message.lowercase(Locale.ROOT).contains("failed connect") -> {
                    context.resources.getString(R.string.internet_connection_lost)
                }
                message.lowercase(Locale.ROOT).contains("network error") -> {
                    context.resources.getString(R.string.internet_connection_lost)
                }
                // This compares against the hosts returned by getHost for both API configs. A
                // message that names either host is replaced by the generic message instead of
                // being shown.
                message.lowercase(Locale.ROOT).contains(Config.mainApi().getHost().toString()) -> {
                    context.resources.getString(R.string.my_default_error_message)
                }
                message.lowercase(Locale.ROOT).contains(Config.gpsApi().getHost().toString()) -> {
                    context.resources.getString(R.string.my_default_error_message)
                }
                else -> "${message}"
            }
        } catch (e: Throwable) {
            // Any Throwable raised while matching, including one from Config or getHost, yields
            // error_message_apps.
            Timber.e(e)
            "${e.message}"
            context.resources.getString(R.string.error_message_apps)
        }
    }
}
