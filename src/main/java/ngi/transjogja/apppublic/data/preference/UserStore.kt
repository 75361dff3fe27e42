/*
 * Persists the signed-in user's profile, a login flag, an in-app review counter and the last
 * chosen bus stop in a Preferences DataStore. Each value is exposed as a Flow or written through a
 * suspend setter. Readers map every emission of the data flow to a value, falling back to resource
 * strings, zero, "-" or null when a key is absent or the mapping throws. Writers run inside edit
 * and log failures with Timber instead of rethrowing. setUser is the only writer that sets the
 * login flag to true, and clear wipes every key.
 */
package ngi.transjogja.apppublic.data.preference

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.domain.model.User
import ngi.transjogja.apppublic.extension.formatterDate
import timber.log.Timber

// One DataStore file per process; the delegate keeps it a single instance.
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "userStore")

class UserStore(private val context: Context) {

    companion object {
        /**
         * Key strings are the stored identities, so renaming one leaves values saved under the old
         * string unread.
         */
        val IS_LOGIN = booleanPreferencesKey("isLoginV2")
        val NAME = stringPreferencesKey("name")
        val EMAIL = stringPreferencesKey("email")
        val PICTURE = stringPreferencesKey("picture")
        /**
         * Holds the raw value passed in by setUser; getUser reformats it only on the way out.
         */
        val REGISTERED = stringPreferencesKey("registered")
        val IN_APPS_REVIEW = intPreferencesKey("inAppsReview")
        /**
         * Holds a BusStop serialized to JSON by Gson, not individual fields.
         */
        val LAST_BUS_STOP = stringPreferencesKey("lastBusStop")
    }

    private val dataStore: DataStore<Preferences> = context.dataStore

    suspend fun clear() {
        try {
            // Removes every key in this file, including the review counter and last bus stop, so
            // isLogin then emits false.
            dataStore.edit { it.clear() }
        } catch (e: CorruptionException) {
            Timber.e(e)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    fun isLogin(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            try {
                // A missing flag is read as logged out.
                preferences[IS_LOGIN] ?: false
            } catch (e: CorruptionException) {
                Timber.e(e)
                false
            } catch (e: Throwable) {
                Timber.e(e)
                false
            }
        }
    }

    val email: Flow<String>
        get() = dataStore.data.map { preferences ->
            try {
                // The default is looked up from resources on each emission, so it follows the
                // current locale configuration.
                preferences[EMAIL] ?: context.resources.getString(R.string.email_default)
            } catch (e: CorruptionException) {
                Timber.e(e)
                context.resources.getString(R.string.email_default)
            } catch (e: Throwable) {
                Timber.e(e)
                context.resources.getString(R.string.email_default)
            }
        }

    val name: Flow<String>
        get() = dataStore.data.map { preferences ->
            try {
                preferences[NAME] ?: context.resources.getString(R.string.name_default)
            } catch (e: CorruptionException) {
                Timber.e(e)
                context.resources.getString(R.string.name_default)
            } catch (e: Throwable) {
                Timber.e(e)
                context.resources.getString(R.string.name_default)
            }
        }

    val inAppsReview: Flow<Int>
        get() = dataStore.data.map { preferences ->
            try {
                // Zero when never written. The setter below overwrites rather than increments, so
                // callers pass the new total, e.g. 2 after reading 1.
                preferences[IN_APPS_REVIEW] ?: 0
            } catch (e: CorruptionException) {
                Timber.e(e)
                0
            } catch (e: Throwable) {
                Timber.e(e)
                0
            }
        }

    suspend fun inAppsReview(value: Int) {
        try {
            dataStore.edit { it[IN_APPS_REVIEW] = value }
        } catch (e: CorruptionException) {
            Timber.e(e)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    suspend fun setUser(value: User) {
        try {
            dataStore.edit {
                it[NAME] = value.name
                it[EMAIL] = value.email
                it[PICTURE] = value.imageUri
                it[REGISTERED] = value.registered
                // All five writes share one edit transaction, so the profile and login flag are
                // committed together or not at all.
                it[IS_LOGIN] = true
            }
        } catch (e: CorruptionException) {
            Timber.e(e)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    val getUser: Flow<User>
        get() = dataStore.data.map { preferences ->
            try {
                val email = preferences[EMAIL] ?: context.resources.getString(R.string.email_default)
                val name = preferences[NAME] ?: context.resources.getString(R.string.name_default)
                val picture = preferences[PICTURE] ?: ""
                val registeredTimestamp = preferences[REGISTERED]
                // With no saved value the profile shows "-". Otherwise the output is a full month
                // name and a four-digit year.
                val registered = registeredTimestamp?.formatterDate(
                    newFormat = "MMMM yyyy"
                ) ?: "-"

                User(
                    email = email,
                    name = name,
                    imageUri = picture,
                    registered = registered
                )
            } catch (e: CorruptionException) {
                Timber.e(e)
                User(
                    email = context.resources.getString(R.string.email_default),
                    name = context.resources.getString(R.string.name_default),
                    imageUri = "",
                    registered = "-"
                )
            } catch (e: Throwable) {
                Timber.e(e)
                User(
                    email = context.resources.getString(R.string.email_default),
                    name = context.resources.getString(R.string.name_default),
                    imageUri = "",
                    registered = "-"
                )
            }
        }

    val lastBusStop: Flow<BusStop?>
        get() = dataStore.data.map { preferences ->
            try {
                val stringLastStop = preferences[LAST_BUS_STOP]
                // Gson returns null for a null string, so a missing key yields null, and malformed
                // JSON throws and is caught below, also yielding null.
                Gson().fromJson(stringLastStop, BusStop::class.java)
            } catch (e: CorruptionException) {
                Timber.e(e)
                null
            } catch (e: Throwable) {
                Timber.e(e)
                null
            }
        }

    // Calling with no argument stores Gson's "null" text, which the reader above turns back into
    // null, effectively clearing the stop.
    suspend fun lastBusStop(value: BusStop? = null) {
        try {
            dataStore.edit {
                // Serialization errors are caught inside the transaction, so the edit still
                // completes and the previous value stays unchanged.
                try {
                    it[LAST_BUS_STOP] = Gson().toJson(value)
                } catch (m: Exception) {
                    Timber.e(m)
                }
            }
        } catch (e: CorruptionException) {
            Timber.e(e)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
