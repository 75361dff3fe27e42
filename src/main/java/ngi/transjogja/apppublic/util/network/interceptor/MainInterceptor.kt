/*
 * Serves two services, MainApi and AstraPayApi, with one token kept in TokenPrefs.mainToken. The
 * handshake takes two calls on MainApi. A failure at either step throws through noToken, so
 * nothing is stored.
 */
package ngi.transjogja.apppublic.util.network.interceptor

import android.content.Context
import com.google.gson.Gson
import ngi.transjogja.apppublic.data.preference.TokenPrefs
import ngi.transjogja.apppublic.data.remote.api.AstraPayApi
import ngi.transjogja.apppublic.data.remote.api.MainApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create

/**
 * MainApi and AstraPayApi calls carry the MAIN token: a signature from tokenencryption/signature
 * is traded for it at tokenencryption/jwt.
 */
class MainInterceptor(
    context: Context,
    gson: Gson,
    okHttpClient: OkHttpClient.Builder,
    private val prefs: TokenPrefs
) : TokenInterceptor(context, gson, okHttpClient) {
    override val services = listOf(MainApi::class.java, AstraPayApi::class.java)

    override var storedToken: String?
        get() = prefs.mainToken
        set(value) { prefs.mainToken = value }

    override fun fetchToken(retrofit: Retrofit): String {
        // Both steps use MainApi, even when the intercepted call is an AstraPayApi call. They go
        // to the base URL taken from that call.
        val api = retrofit.create<MainApi>()
        val signature = api.generateSignature()?.execute()?.body()
        // Stops on a null Call, a null body, a status other than true, or an empty signature. The
        // safe calls route each of these into noToken.
        if (signature?.status != true || signature.signature.isNullOrEmpty()) noToken(signature?.message)
        val token = api.generateToken(signature.signature)?.execute()?.body()
        // The same checks apply to the second step. The token is returned only when both steps
        // succeeded.
        if (token?.status != true || token.token.isNullOrEmpty()) noToken(token?.message)
        return token.token
    }
}
