/*
 * Builds page URLs once, on first access, by appending each page path to the main API base plus
 * "public/".
 */
package ngi.transjogja.apppublic.constants

import ngi.transjogja.apppublic.data.remote.api.Config
import timber.log.Timber

object WebViewUrl {
    var baseUrl: String
    val PRIVACY_URL: String
    val TERMS_URL: String
    val ABOUT_URL: String
    
    init {
        // If Config.mainApi() throws, the error is logged and a fixed fallback host is used, so
        // all three URLs are still set.
        baseUrl = try {
            Config.mainApi() + "public/"
        } catch (e: Throwable) {
            Timber.e(e)
            e.message.toString()
            "http://appmaker.example/"
        }
        PRIVACY_URL = baseUrl + "privacy"
        TERMS_URL = baseUrl + "terms"
        ABOUT_URL = baseUrl + "about"
    }
}
