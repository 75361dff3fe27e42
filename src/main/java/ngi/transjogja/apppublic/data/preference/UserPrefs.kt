/*
 * Stores the signed-in user's id and email, plus three content URLs, in two private
 * SharedPreferences files: one for the user and one for content. Reads are plain getters that run
 * on the caller's thread. Each write is a suspend function that switches to Dispatchers.IO and
 * queues its edit with apply(). Any exception a write throws is logged with Timber instead of
 * reaching the caller. clear() empties only the user file, so the stored URLs outlive it.
 */
package ngi.transjogja.apppublic.data.preference

import android.content.Context
import android.content.Context.MODE_PRIVATE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.domain.model.User
import timber.log.Timber

class UserPrefs(private val context: Context) {

    /**
     * PREF_USER and PREF_CONTENT_USER name the two preference files; the other constants are entry
     * keys within them.
     */
    companion object {
        private const val USER_ID = "userId"
        private const val EMAIL = "email"
        private const val PREF_USER = "prefUser"
        private const val PREF_CONTENT_USER = "prefContentUser"
        private const val CONTENT_OFFLINE_MAP = "contentOfflineMap"
        private const val CONTENT_FAQ = "contentFaq"
        private const val CONTENT_CS = "contentCs"
    }

    /**
     * Falls back to the string "0" when no id is stored, for example after clear(); email likewise
     * falls back to a string resource.
     */
    val userId get() = context.getSharedPreferences(PREF_USER, MODE_PRIVATE).getString(USER_ID, "0")
    val email get() = context.getSharedPreferences(PREF_USER, MODE_PRIVATE).getString(EMAIL, context.resources.getString(R.string.email_default))

    /**
     * Saves id and email in one edit, so both change together; a failure is only logged, and the
     * caller cannot detect it.
     */
    suspend fun setUser(data: User) {
        fun setValue(user: User) {
            val sharedPrefs = context.getSharedPreferences(PREF_USER, MODE_PRIVATE).edit()
            sharedPrefs.apply {
                putString(USER_ID, user.id)
                putString(EMAIL, user.email)
                // apply() updates the in-memory values at once and writes to disk in the
                // background, so a getter called right afterwards already sees the new values.
                apply()
            }
        }

        try {
            withContext(Dispatchers.IO) { setValue(data) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Removes every entry in the user file, making userId and email return their defaults again;
     * the content URLs live in the other file and remain.
     */
    suspend fun clear() {
        fun setValue() {
            val sharedPrefs = context.getSharedPreferences(PREF_USER, MODE_PRIVATE).edit()
            sharedPrefs.apply {
                clear()
                apply()
            }
        }
        try {
            withContext(Dispatchers.IO) { setValue() }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getOfflineMapUrl() = context.getSharedPreferences(PREF_CONTENT_USER, MODE_PRIVATE).getString(CONTENT_OFFLINE_MAP, null)

    /**
     * A null value removes the key, so getOfflineMapUrl returns null afterwards; faqUrl and csUrl
     * behave the same way for their own keys.
     */
    suspend fun offlineMapUrl(value: String?) {
        fun setValue(data: String?) {
            val sharedPrefs = context.getSharedPreferences(PREF_CONTENT_USER, MODE_PRIVATE).edit()
            sharedPrefs.apply {
                putString(CONTENT_OFFLINE_MAP, data)
                apply()
            }
        }

        try {
            withContext(Dispatchers.IO) { setValue(value) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getFaqUrl() = context.getSharedPreferences(PREF_CONTENT_USER, MODE_PRIVATE).getString(CONTENT_FAQ, null)

    suspend fun faqUrl(value: String?) {
        fun setValue(data: String?) {
            val sharedPrefs = context.getSharedPreferences(PREF_CONTENT_USER, MODE_PRIVATE).edit()
            sharedPrefs.apply {
                putString(CONTENT_FAQ, data)
                apply()
            }
        }

        try {
            withContext(Dispatchers.IO) { setValue(value) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getCsUrl() = context.getSharedPreferences(PREF_CONTENT_USER, MODE_PRIVATE).getString(CONTENT_CS, null)

    suspend fun csUrl(value: String?) {
        fun setValue(data: String?) {
            val sharedPrefs = context.getSharedPreferences(PREF_CONTENT_USER, MODE_PRIVATE).edit()
            sharedPrefs.apply {
                putString(CONTENT_CS, data)
                apply()
            }
        }

        try {
            withContext(Dispatchers.IO) { setValue(value) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
