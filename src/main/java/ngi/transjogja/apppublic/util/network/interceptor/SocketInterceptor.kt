/*
 * Fits the socket API into TokenInterceptor, keeping its token in TokenPrefs.socketToken. Unlike
 * the other handshakes, this one sends user state: the request wraps UserPrefs.userId. A stored
 * token is reused until it is refused with a 401 or replaced.
 */
package ngi.transjogja.apppublic.util.network.interceptor

import android.content.Context
import com.google.gson.Gson
import ngi.transjogja.apppublic.data.preference.TokenPrefs
import ngi.transjogja.apppublic.data.preference.UserPrefs
import ngi.transjogja.apppublic.data.remote.api.SocketApi
import ngi.transjogja.apppublic.data.remote.request.ValueRequest
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create

/**
 * SocketApi calls carry the socket token from api/authToken, asked for with the user's id.
 */
class SocketInterceptor(
    context: Context,
    gson: Gson,
    okHttpClient: OkHttpClient.Builder,
    private val userPrefs: UserPrefs,
    private val tokenPrefs: TokenPrefs
) : TokenInterceptor(context, gson, okHttpClient) {
    override val services = listOf(SocketApi::class.java)

    override var storedToken: String?
        get() = tokenPrefs.socketToken
        set(value) { tokenPrefs.socketToken = value }

    override fun fetchToken(retrofit: Retrofit): String {
        // userId is read at fetch time, not at construction, so the handshake sends whichever user
        // is current at that moment.
        val response = retrofit.create<SocketApi>().authToken(ValueRequest(userPrefs.userId))?.execute()?.body()
        val token = response?.data?.token
        // Success needs status 1 and a non-empty token. Otherwise noToken throws and nothing is
        // stored.
        if (response?.status != 1 || token.isNullOrEmpty()) noToken(response?.message)
        return token
    }
}
