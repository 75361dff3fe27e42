/*
 * Tests GpsUseCase against a JDK HttpServer on a free loopback port and an in-memory Room
 * database. `useCase` registers a /getCorridor handler that counts its calls and always returns
 * the given JSON, then builds Retrofit with Gson on that port. One test checks that a status other
 * than 1 yields Loading and then an error carrying the server message; the other checks that the
 * corridor list is fetched once and the second read comes from Room.
 */
package ngi.transjogja.apppublic.domain.usecase

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import ngi.transjogja.apppublic.data.db.RoomDB
import ngi.transjogja.apppublic.data.remote.api.GpsApi
import ngi.transjogja.apppublic.data.repository.GpsRepositoryImpl
import ngi.transjogja.apppublic.util.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpsUseCaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()
    /**
     * Port 0 lets the system choose a free port, read back from server.address; the server starts
     * at construction.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    /**
     * Counts requests so the cache test can prove the second read never reached the network.
     */
    private val corridorCalls = AtomicInteger()

    /**
     * Call it once per test: HttpServer rejects a second context on the same path.
     */
    private fun useCase(corridorAnswer: String): GpsUseCase {
        server.createContext("/getCorridor") { exchange ->
            corridorCalls.incrementAndGet()
            val answer = corridorAnswer.toByteArray()
            // The declared length is the exact byte count of the body, which use closes after
            // writing.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build().create<GpsApi>()
        return GpsUseCase(ErrorMessageUseCase(context), GpsRepositoryImpl(api, db.routeDao(), db.busStopDao()))
    }

    @After
    fun tearDown() {
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0)
        db.close()
    }

    @Test
    fun statusOtherThanOneIsAnErrorWithTheServerMessage() = runBlocking {
        // toList collects the whole flow, so the test also proves nothing follows the error.
        val emitted = useCase("""{"status":0,"message":"Under maintenance"}""").routes().toList()

        assertTrue(emitted[0] is Resource.Loading)
        assertEquals(Resource.Error<Any>("Under maintenance"), emitted[1])
        assertEquals(2, emitted.size)
    }

    @Test
    fun emptyCacheIsFilledFromTheServerThenServedFromRoom() = runBlocking {
        val useCase = useCase(
            """{"status":1,"message":"ok","data":[
                {"id":1,"kor":"1A","origin":"Prambanan","toward":"Malioboro","jumlah_bis":"4"},
                {"id":2,"kor":"2B","origin":"Jombor","toward":"Giwangan"}]}"""
        )

        // Each call is collected to its end and the last emission is taken as the result.
        val first = useCase.routesLocale().toList().last() as Resource.Success
        val second = useCase.routesLocale().toList().last() as Resource.Success

        assertEquals(listOf("1A", "2B"), first.data.map { it.corridor })
        assertEquals(first.data.toSet(), second.data.toSet())
        // "jumlah_bis" maps to totalBus, here "4" for 1A; 2B sends none.
        assertEquals("4", second.data.first { it.corridor == "1A" }.totalBus)
        // One request in total: the second read found the rows saved by the first.
        assertEquals(1, corridorCalls.get())
        assertEquals(2, db.routeDao().getData().first().size)
    }
}
