/*
 * Checks AddressPlaceUseCase on an in-memory Room database: two places are saved, come back newest
 * first with their fields, and are all deleted. The use case is wired with the real repository and
 * ErrorMessageUseCase.
 */
package ngi.transjogja.apppublic.domain.usecase

import android.app.Application
import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import ngi.transjogja.apppublic.data.db.RoomDB
import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity
import ngi.transjogja.apppublic.data.remote.api.MainApi
import ngi.transjogja.apppublic.data.repository.AddressPlaceRepositoryImpl
import ngi.transjogja.apppublic.util.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.create

/**
 * The plain Application replaces the app's own, so only what this test builds is set up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressPlaceUseCaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Main thread queries are allowed because runBlocking reads the DAO on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()

    // Only the stored places are used here, so the API is never called.
    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create<MainApi>()
    private val useCase = AddressPlaceUseCase(ErrorMessageUseCase(context), AddressPlaceRepositoryImpl(api, db.addressPlaceDao()))

    @After
    fun tearDown() = db.close()

    @Test
    fun savedPlacesComeBackFromRoomNewestFirst() = runBlocking {
        // last() collects the insert flow to its end, so the row is written before the next step.
        useCase.addressPlaceInsert(AddressPlaceEntity(1.0, -7.8, 110.3, "Tugu", "Jetis")).last()
        // A short pause keeps the two saves apart in time; Malioboro, saved second, must come
        // first.
        Thread.sleep(5)
        useCase.addressPlaceInsert(AddressPlaceEntity(2.0, -7.7, 110.4, "Malioboro", "Gedong Tengen")).last()

        // Skips the non-success emissions and takes the first list.
        val saved = useCase.getAddressPlace().first { it is Resource.Success } as Resource.Success

        assertEquals(listOf("Malioboro", "Tugu"), saved.data.map { it.name })
        assertEquals("Jetis", saved.data[1].address)
        useCase.addressPlaceDelete()
        // After delete the DAO returns no rows at all.
        assertEquals(0, db.addressPlaceDao().getData().first().size)
    }
}
