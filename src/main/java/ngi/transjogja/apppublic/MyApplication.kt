/*
 * Hilt application class that, on start, asynchronously fetches the messaging token, saves it to
 * tokenPrefs when the fetch succeeds, and subscribes the user to the "all" topic.
 */
package ngi.transjogja.apppublic

import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject
import ngi.transjogja.apppublic.data.preference.TokenPrefs
import ngi.transjogja.apppublic.extension.getLocale
import ngi.transjogja.apppublic.util.firebase.subscribeUserToTopic

@HiltAndroidApp
class MyApplication: Hilt_MyApplication() {
    companion object {
        var LOCALE_DEFAULT: Locale = getLocale()
    }

    @Inject
    lateinit var tokenPrefs: TokenPrefs

    override fun onCreate() {
        super.onCreate()
        // The listener runs later, so the topic subscription below does not wait for the token,
        // and a failed fetch leaves fcm unchanged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { tasks ->
            if (tasks.isSuccessful) {
                tokenPrefs.fcm = tasks.result
            }
        }
        subscribeUserToTopic("all")
    }
}
