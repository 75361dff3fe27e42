package stubs.server

import com.google.gson.JsonParser
import io.socket.client.IO
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test

class StubServerTest {
    private lateinit var server: StubServer
    private val http = OkHttpClient()

    @Before
    fun start() {
        server = StubServer(File("stubs/server/data.json"), anyPort = true).start()
    }

    @After
    fun stop() = server.stop()

    private fun call(url: String, body: String? = null, token: String? = null): Pair<Int, String> =
        http.newCall(Request.Builder().url(url).apply {
            if (body != null) post(body.toRequestBody())
            if (token != null) header("Authorization", "Bearer $token")
        }.build()).execute().use { it.code to it.body!!.string() }

    @Test
    fun mainHandshakeThenEncryptedLogin() {
        val key = Settings["secretKeyMain"]
        val main = server.url("main")
        val signature = JsonParser.parseString(Crypto.decrypt(call(main + "tokenencryption/signature").second, key)).asJsonObject["signature"].asString
        val jwt = JsonParser.parseString(Crypto.decrypt(call(main + "tokenencryption/jwt", Crypto.encrypt("signature=$signature", key)).second, key)).asJsonObject
        val token = jwt["token"].asString

        val form = Crypto.encrypt("mobile_email=sari%40example.com&mobile_name=Sari&mobile_uid=uid-sari&mobile_photo=&mobile_fcm=f1&mobile_type=Android&mobile_version=2.4.3", key)
        assertEquals(401, call(main + "pisv1/authMobileUser", form).first)
        val user = JsonParser.parseString(Crypto.decrypt(call(main + "pisv1/authMobileUser", form, token).second, key)).asJsonObject["data"].asJsonObject
        assertEquals("sari@example.com", user["user_mobile_email"].asString)
        // The signature is spent: a second jwt call with it gets no token.
        val again = JsonParser.parseString(Crypto.decrypt(call(main + "tokenencryption/jwt", Crypto.encrypt("signature=$signature", key)).second, key)).asJsonObject
        assertEquals(false, again["status"].asBoolean)
    }

    @Test
    fun busFeedSendsPositions() {
        val updates = ArrayBlockingQueue<String>(10)
        val socket = IO.socket(server.url("socket"))
        socket.on(Settings["emitListener"]) { args -> updates.offer(args[0].toString()) }
        socket.connect()
        try {
            val update = JsonParser.parseString(updates.poll(20, TimeUnit.SECONDS)).asJsonObject
            assertNotNull(update["imei"])
            assertNotNull(update["lat"].asDouble)
        } finally {
            socket.disconnect()
        }
    }
}
