/*
 * Stores five string values in one private SharedPreferences file, each under its own key, through
 * read-write properties. Every getter and setter opens the file again, so the object keeps no
 * state and values outlive the instance. Setters write with apply, and unset keys read back as an
 * empty string, except fcm, which reads back as null.
 */
package ngi.transjogja.apppublic.data.preference

import android.content.Context

class TokenPrefs(private val context: Context) {
    /**
     * The JvmName on each setter makes the Java setter take the property's name, so Java code
     * calls mainToken(value) rather than setMainToken(value).
     */
    @set:JvmName("mainToken")
    var mainToken: String?
        get() {
            val preferences = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)
            // Returns an empty string when the key was never written; storing null removes the
            // key, so it also reads back empty.
            return preferences.getString(MAIN_TOKEN, "")
        }
        set(value) {
            val preferences = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)
            preferences.edit().let {
                it.putString(MAIN_TOKEN, value)
                // apply updates memory at once and writes to disk in the background, so a getter
                // called right after already sees the new value.
                it.apply()
            }
        }

    @set:JvmName("gpsToken")
    var gpsToken: String?
        get() {
            val preferences = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)
            return preferences.getString(GPS_TOKEN, "")
        }

        set(value) {
            val preferences = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)
            preferences.edit().let {
                it.putString(GPS_TOKEN, value)
                it.apply()
            }
        }

    @set:JvmName("ptisToken")
    var ptisToken: String?
        get() {
            val preferences = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)
            return preferences.getString(PTIS_TOKEN, "")
        }

        set(value) {
            val preferences = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)
            preferences.edit().let {
                it.putString(PTIS_TOKEN, value)
                it.apply()
            }
        }

    @set:JvmName("socketToken")
    var socketToken: String?
        get() {
            val preferences = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)
            return preferences.getString(SOCKET_TOKEN, "")
        }

        set(value) {
            val preferences = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)
            preferences.edit().let {
                it.putString(SOCKET_TOKEN, value)
                it.apply()
            }
        }

    @set:JvmName("fcm")
    var fcm: String?
        get() {
            val preferences = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)
            // Unlike the token getters, this defaults to null, so callers can tell an unset value
            // from an empty one.
            return preferences.getString(FCM, null)
        }

        set(value) {
            val preferences = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)
            preferences.edit().let {
                it.putString(FCM, value)
                it.apply()
            }
        }

    companion object {
        private const val PREF_TOKEN = "prefToken"

        private const val MAIN_TOKEN = "mainToken"
        private const val FCM = "fcm"
        private const val GPS_TOKEN = "gpsToken"
        private const val PTIS_TOKEN = "ptisToken"
        private const val SOCKET_TOKEN = "socketToken"
    }

}
