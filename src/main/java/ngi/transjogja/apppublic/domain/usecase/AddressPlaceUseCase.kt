/*
 * Wraps the address-place repository in Flow<Resource> streams for the UI: each search or save
 * emits Loading first, then either Success or Error. Server searches count only status 1 as
 * success. Any exception thrown upstream, including from the repository, becomes an Error whose
 * text comes from ErrorMessageUseCase. Saved places come from a repository flow that keeps
 * emitting, and an insert stamps the entity's millis before storing it. Delete is a plain suspend
 * call with no Resource wrapping, so its failures reach the caller.
 */
package ngi.transjogja.apppublic.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity
import ngi.transjogja.apppublic.data.remote.dto.toAddressPlace
import ngi.transjogja.apppublic.data.remote.dto.toArrayList
import ngi.transjogja.apppublic.domain.repository.AddressPlaceRepository
import ngi.transjogja.apppublic.util.Resource

class AddressPlaceUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: AddressPlaceRepository,
) {
    fun addressByKeyword(keyword: String): Flow<Resource<ArrayList<AddressPlaceEntity>>> = flow {
        emit(Resource.Loading())
        val response = repository.addressByKeyword(keyword)
        // Any status other than 1, such as 0, gives an Error carrying the server's message.
        if (response.status == 1) {
            emit(Resource.Success(response.data.toArrayList()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        // catch only handles exceptions from the flow body above it, turning them into one final
        // Error; exceptions thrown by the collector are not caught here.
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    /**
     * A success without a place is reported as an Error with the server message.
     */
    fun addressByLatLng(lat: Double?, lng: Double?): Flow<Resource<AddressPlaceEntity>> = flow {
        emit(Resource.Loading())
        // A null lat or lng is sent as the text "null", because Kotlin's toString on a null value
        // returns that string.
        val response = repository.addressByLatLng(lat.toString(), lng.toString())
        val place = response.data
        if (response.status == 1 && place != null) {
            emit(Resource.Success(place.toAddressPlace()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    /**
     * The saved places, newest first; keeps emitting as the table changes.
     */
    fun getAddressPlace(): Flow<Resource<ArrayList<AddressPlaceEntity>>> = flow {
        emit(Resource.Loading())
        // emitAll keeps this flow open for as long as the repository flow emits, so each table
        // change arrives as a new Success; each list is copied into an ArrayList to match the
        // declared type.
        emitAll(repository.getAddressPlace().map { Resource.Success(ArrayList(it)) })
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    /**
     * Stamps the place with the current time, so it sorts first among the saved places.
     */
    fun addressPlaceInsert(data: AddressPlaceEntity): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        // The entity passed in is modified in place, so the caller's object also carries the new
        // millis.
        data.millis = System.currentTimeMillis()
        repository.addressPlaceInsert(data)
        emit(Resource.Success(true))
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    /**
     * Unlike the other members this is not wrapped in a flow, so exceptions propagate straight to
     * the caller.
     */
    suspend fun addressPlaceDelete() {
        repository.addressPlaceDelete()
    }
}
