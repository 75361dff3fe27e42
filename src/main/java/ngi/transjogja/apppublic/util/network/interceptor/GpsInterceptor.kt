/*
 * Fits the GPS API into TokenInterceptor. services limits it to GpsApi calls, and storedToken
 * reads and writes TokenPrefs.gpsToken. fetchToken runs a single-call handshake whenever no usable
 * token is stored.
 */
package ngi.transjogja.apppublic.util.network.interceptor

import android.content.Context
import com.google.gson.Gson
import ngi.transjogja.apppublic.data.preference.TokenPrefs
import ngi.transjogja.apppublic.data.remote.api.GpsApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create

/**
 * GpsApi calls carry the GPS token from GpsApi.getToken.
 */
class GpsInterceptor(
    context: Context,
    gson: Gson,
    okHttpClient: OkHttpClient.Builder,
    private val prefs: TokenPrefs
) : TokenInterceptor(context, gson, okHttpClient) {
    override val services = listOf(GpsApi::class.java)

    override var storedToken: String?
        get() = prefs.gpsToken
        set(value) { prefs.gpsToken = value }

    override fun fetchToken(retrofit: Retrofit): String {
        val response = retrofit.create<GpsApi>().getToken().execute().body()
        val token = response?.data?.token
        // Success needs status 1 and a non-empty token. Otherwise noToken throws an IOException
        // carrying the server's message, or "No token", and nothing is stored; the return below
        // therefore sees a non-null token.
        if (response?.status != 1 || token.isNullOrEmpty()) noToken(response?.message)
        return token
    }
}
