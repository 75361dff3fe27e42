/*
 * Runs the GPS and main token interceptors against a local JDK HttpServer to check how they fetch,
 * reuse and renew bearer tokens. route registers a handler that counts calls and answers 401 when
 * the expected bearer token is missing. api builds a Retrofit client whose interceptor receives
 * the same OkHttpClient.Builder it is added to. setUp gives the active network internet before the
 * server starts, and tearDown stops the server after each test; tokens are kept in TokenPrefs,
 * which the tests preset and read.
 */
package ngi.transjogja.apppublic.util.network.interceptor

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import ngi.transjogja.apppublic.data.preference.TokenPrefs
import ngi.transjogja.apppublic.data.remote.api.AstraPayApi
import ngi.transjogja.apppublic.data.remote.api.GpsApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenInterceptorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val prefs = TokenPrefs(context)
    /**
     * Port 0 lets the system pick a free port, which baseUrl reads back after binding.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    /** Answers [path] with [body] when the request sends "Bearer [token]", else with 401. */
    private fun route(path: String, token: String?, calls: AtomicInteger, body: (String) -> String) {
        server.createContext("/$path") { exchange ->
            calls.incrementAndGet()
            // The body is read before answering in every case, and the form is URL-decoded before
            // it reaches body, so signatureSent sees plain text.
            val form = exchange.requestBody.readBytes().decodeToString()
            // A null token means the route needs no authorization.
            val allowed = token == null || exchange.requestHeaders.getFirst("Authorization") == "Bearer $token"
            val answer = body(URLDecoder.decode(form, "UTF-8")).toByteArray()
            // The same body is sent with a 401, so only the status code marks a refusal.
            exchange.sendResponseHeaders(if (allowed) 200 else 401, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
    }

    private inline fun <reified T> api(interceptor: (OkHttpClient.Builder) -> TokenInterceptor): T {
        // Same shape as NetworkModule: one builder, the interceptor added right before build.
        val builder = OkHttpClient.Builder()
        return Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(builder.addInterceptor(interceptor(builder)).build())
            .build().create()
    }

    @Before
    fun setUp() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as having internet in Robolectric's connectivity service before
        // any call is made.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun gpsTokenIsFetchedOnceThenReused() = runBlocking {
        val tokenCalls = AtomicInteger()
        val routeCalls = AtomicInteger()
        route("getToken", null, tokenCalls) { """{"status":1,"message":"ok","data":{"token":"gps-1"}}""" }
        route("getCorridor", "gps-1", routeCalls) { """{"status":1,"message":"ok","data":[]}""" }
        val api = api<GpsApi> { GpsInterceptor(context, gson, it, prefs) }

        // Two route calls but only one token call: the first token is stored in prefs and reused
        // for the second request.
        assertEquals(1, api.routes()?.status)
        assertEquals(1, api.routes()?.status)

        assertEquals(1, tokenCalls.get())
        assertEquals(2, routeCalls.get())
        assertEquals("gps-1", prefs.gpsToken)
    }

    @Test
    fun refusedMainTokenIsRenewedThroughSignatureAndJwt() = runBlocking {
        // An expired token that the status route refuses with 401 starts the renewal.
        prefs.mainToken = "expired"
        val calls = AtomicInteger()
        var signatureSent = ""
        route("tokenencryption/signature", null, calls) { """{"status":true,"message":"ok","signature":"sig-1"}""" }
        route("tokenencryption/jwt", null, calls) { form ->
            signatureSent = form
            """{"status":true,"message":"ok","token":"main-2"}"""
        }
        route("astrapayWP/v1/status", "main-2", calls) { """{"status":1,"message":"paid?"}""" }
        val api = api<AstraPayApi> { MainInterceptor(context, gson, it, prefs) }

        assertEquals(1, api.astraPayPaymentStatus("order-1").status)

        // The jwt step received the signature returned by the signature step as its form body.
        assertEquals("signature=sig-1", signatureSent)
        assertEquals("main-2", prefs.mainToken)
    }
}
