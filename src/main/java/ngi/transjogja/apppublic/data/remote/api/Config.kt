/*
 * Exposes configuration strings read from a native library, which is loaded when the object is
 * first used. The init block runs before the property initializers below it, so the native reads
 * happen only after the load attempt.
 */
package ngi.transjogja.apppublic.data.remote.api

import timber.log.Timber

object Config {
    external fun gpsApi(): String
    external fun mainApi(): String
    external fun ptisApi(): String
    external fun socketApi(): String

    private external fun keyBusGps(): String
    private external fun emitListener(): String

    external fun secretKeyGps(): String
    external fun secretKeyMain(): String
    external fun secretKeySocket(): String
    external fun secretKeyPtis(): String

    external fun algorithmInstance(): String
    external fun cypherInstance(): String

    init {
        try {
            System.loadLibrary("appConfig")
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * If the native call throws, the error is logged and the property falls back to a fixed value.
     * Being a var, it can be reassigned later without calling native code again.
     */
    var KEY_GPS: String = try {
        keyBusGps()
    } catch (t: Throwable) {
        Timber.e(t)
        t.message.toString()
        ""
    }

    var EMIT_LISTENER: String = try {
        emitListener()
    } catch (t: Throwable) {
        Timber.e(t)
        t.message.toString()
        ""
    }

    private external fun oldHost(): String
    var OLD_HOST_SUCCESS: String = try {
        oldHost()
    } catch (t: Throwable) {
        Timber.e(t)
        t.message.toString()
        "legacy-host.example"
    }
}
