package ngi.transjogja.apppublic.util.network.interceptor

import android.content.Context
import com.google.gson.Gson
import java.io.IOException
import ngi.transjogja.apppublic.util.network.NoConnectionException
import ngi.transjogja.apppublic.util.network.isConnected
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * What the four API interceptors share. NetworkModule adds them all to one shared builder, so
 * each acts only on calls of its own Retrofit services and passes every other call on untouched.
 * It throws NoConnectionException when offline, sends its token as "Authorization: Bearer",
 * fetches the token through its API's handshake when TokenPrefs holds none, and on a 401 answer
 * fetches a new one and sends the call once more.
 */
abstract class TokenInterceptor(
    private val context: Context,
    private val gson: Gson,
    okHttpClient: OkHttpClient.Builder,
) : Interceptor {
    // Built now, before NetworkModule adds this interceptor to the builder, so the handshake goes
    // through the crypto interceptors but never back through this one.
    private val client = okHttpClient.build()

    protected abstract val services: List<Class<*>>
    protected abstract var storedToken: String?

    /**
     * Runs the handshake on a Retrofit pointed at the same base URL as the intercepted call.
     */
    protected abstract fun fetchToken(retrofit: Retrofit): String

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.tag(Invocation::class.java)?.service() !in services) return chain.proceed(request)
        if (!context.isConnected()) throw NoConnectionException()

        val token = token(request)
        val response = chain.proceed(request.withToken(token))
        if (response.code != 401) return response
        response.close()
        return chain.proceed(request.withToken(token(request, token)))
    }

    /**
     * The stored token unless it is empty or is the one just refused; else a new one, stored.
     */
    @Synchronized
    private fun token(request: Request, refused: String? = null): String {
        storedToken?.takeIf { it.isNotEmpty() && it != refused }?.let { return it }
        val retrofit = Retrofit.Builder()
            .baseUrl(request.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
        return fetchToken(retrofit).also { storedToken = it }
    }

    private fun Request.withToken(token: String) =
        newBuilder().header("Authorization", "Bearer $token").build()

    /**
     * The call's URL less the relative path its Retrofit method declares.
     */
    private fun Request.baseUrl(): String {
        val method = tag(Invocation::class.java)!!.method()
        val path = method.getAnnotation(GET::class.java)?.value ?: method.getAnnotation(POST::class.java)?.value
        return url.toString().substringBefore('?').removeSuffix(path.orEmpty())
    }

    /**
     * Thrown when a handshake gives no token; it reaches the caller like any failed call.
     */
    protected fun noToken(message: String?): Nothing = throw IOException(message ?: "No token")
}
