/*
 * Encrypts the bodies of POST requests bound for chosen endpoints before they are sent. The key is
 * chosen by base URL and, on the main base, by last path segment. The body is read as text,
 * encrypted to Base64 text and sent in its place. Other methods, unmatched URLs and requests
 * without a body go out unchanged, while any failure is rethrown as an IOException instead of the
 * original body being sent.
 */
package ngi.transjogja.apppublic.util.network.crypto

import android.net.Uri
import java.io.IOException
import ngi.transjogja.apppublic.data.remote.api.Config
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber

class EncryptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            if (request.method == "POST") {
                // The return inside run leaves intercept directly; a null result falls through to
                // the unchanged request.
                selectEncryption(request)?.run {
                    return chain.proceed(
                        request.newBuilder()
                            .method(request.method, this.toRequestBody())
                            .build()
                    )
                }
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            // IOExceptions, including those from proceed, pass through as they are; any other
            // throwable is wrapped, so callers always see an IOException.
            throw throwable as? IOException ?: IOException(throwable)
        }
        return chain.proceed(request.newBuilder().build())
    }

    private fun selectEncryption(request: Request): String? {
        val url = request.url.toString()
        // On the main base only the listed segments are encrypted; any other path returns null and
        // is sent in plain form.
        if (url.contains(Config.mainApi())) {
            when (Uri.parse(url).lastPathSegment) {
                "popupBannerTracking",
                "authMobileUser",
                "historyAduan",
                "updateFcm",
                "banner_user",
                "homeFeature",
                "historyTicket",
                "status",
                "payment",
                "profile",
                "jwt",
                "popupBanner",
                "aduan",
                "homeSubFeature",
                "disconnect",
                "connect" -> {
                    return encryption(
                        request,
                        Config.secretKeyMain()
                    )
                }
                else -> {

                }
            }
        } else if (url.contains(Config.gpsApi())) {
            // Every POST to the GPS or PTIS base is encrypted, whatever its path.
            return encryption(
                request,
                Config.secretKeyGps()
            )
        } else if (url.contains(Config.ptisApi())) {
            return encryption(
                request,
                Config.secretKeyPtis()
            )
        }
        return null
    }

    @Throws(IOException::class)
    private fun encryption(request: Request, secretKey: String): String? {
        // A request without a body yields null and is sent unchanged.
        request.body?.run {
            return ChCrypto.encrypt(
                ChCrypto.requestBodyToString(this),
                secretKey
            )
        }
        return null
    }
}
