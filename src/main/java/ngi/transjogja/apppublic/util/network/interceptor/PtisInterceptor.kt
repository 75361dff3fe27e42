/*
 * Fits the PTIS API into TokenInterceptor. services limits it to PtisApi calls, and storedToken
 * reads and writes TokenPrefs.ptisToken. fetchToken runs a single-call handshake whenever no
 * usable token is stored.
 */
package ngi.transjogja.apppublic.util.network.interceptor

import android.content.Context
import com.google.gson.Gson
import ngi.transjogja.apppublic.data.preference.TokenPrefs
import ngi.transjogja.apppublic.data.remote.api.PtisApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create

/**
 * PtisApi calls carry the PTIS token from PtisApi.getToken.
 */
class PtisInterceptor(
    context: Context,
    gson: Gson,
    okHttpClient: OkHttpClient.Builder,
    private val prefs: TokenPrefs
) : TokenInterceptor(context, gson, okHttpClient) {
    override val services = listOf(PtisApi::class.java)

    override var storedToken: String?
        get() = prefs.ptisToken
        set(value) { prefs.ptisToken = value }

    override fun fetchToken(retrofit: Retrofit): String {
        val response = retrofit.create<PtisApi>().getToken().execute().body()
        val token = response?.data?.token
        // Success needs status 1 and a non-empty token. Otherwise noToken throws an IOException
        // carrying the server's message, or "No token", and nothing is stored.
        if (response?.status != 1 || token.isNullOrEmpty()) noToken(response?.message)
        return token
    }
}
