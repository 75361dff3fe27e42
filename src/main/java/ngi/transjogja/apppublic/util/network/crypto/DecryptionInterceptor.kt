/*
 * Decrypts the bodies of successful responses from chosen endpoints, picks the key by base URL and
 * last path segment, and returns a copy of the response with the plaintext body. Unsuccessful
 * responses, unmatched URLs and any failure during decryption all return the original response
 * unchanged; a failure is only logged.
 */
package ngi.transjogja.apppublic.util.network.crypto

import android.net.Uri
import ngi.transjogja.apppublic.data.remote.api.Config
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class DecryptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) {
            try {
                response.body?.run {
                    // peekBody copies the body without consuming it, so if decryption throws, the
                    // original response is still readable when it is returned.
                    decryptBody(chain, response.peekBody(Long.MAX_VALUE))?.run {
                        // Closed only once the plaintext replacement is ready.
                        response.close()
                        // toResponseBody() without a media type leaves the new body with no
                        // content type.
                        return response.newBuilder()
                            .body(this.toResponseBody())
                            .build()
                    }
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }
        return response
    }

    private fun decryptBody(
        chain: Interceptor.Chain,
        body: ResponseBody
    ): String? {
        val url = chain.request().url.toString()
        // Bases are tried in this order, and the first one the URL contains wins. On the main base
        // only the listed segments are decrypted; any other segment returns null.
        if (url.contains(Config.mainApi())) {
            // The query is not part of the last segment: .../user/profile?id=1 gives profile,
            // which is decrypted with the main key.
            when (Uri.parse(url).lastPathSegment
            ) {
                "authMobileUser",
                "status",
                "payment",
                "profile",
                "jwt",
                "disconnect",
                "connect",
                "signature" -> {
                    return ChCrypto.decrypt(
                        body.string(),
                        Config.secretKeyMain()
                    )
                }
                else -> {

                }
            }
        } else if (url.contains(Config.gpsApi()) && Uri.parse(url).lastPathSegment == "getToken") {
            return ChCrypto.decrypt(
                body.string(),
                Config.secretKeyGps()
            )
        } else if (url.contains(Config.socketApi()) && Uri.parse(url).lastPathSegment == "authToken") {
            return ChCrypto.decrypt(
                body.string(),
                Config.secretKeySocket()
            )
        } else if (url.contains(Config.ptisApi()) && Uri.parse(url).lastPathSegment == "getToken") {
            return ChCrypto.decrypt(
                body.string(),
                Config.secretKeyPtis()
            )
        }
        return null
    }

}
