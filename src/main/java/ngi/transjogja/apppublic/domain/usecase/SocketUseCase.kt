/*
 * Asks the socket repository for bus positions, either in general or by route, and delivers them
 * as Flow<Resource> streams. The given request is wrapped in a ValueRequest before it is sent.
 * Status 1 yields the bus list, any other status gives an Error with the server message, and
 * exceptions become an Error with text from ErrorMessageUseCase.
 */
package ngi.transjogja.apppublic.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.request.BusGpsRequest
import ngi.transjogja.apppublic.data.remote.request.ValueRequest
import ngi.transjogja.apppublic.domain.repository.SocketRepository
import ngi.transjogja.apppublic.util.Resource

class SocketUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: SocketRepository,
) {
    fun findBus(data: BusGpsRequest): Flow<Resource<ArrayList<BusGps>>> = flow {
        emit(Resource.Loading())
        // A new ValueRequest is built around the caller's request on every call.
        val response = repository.findBus(ValueRequest(data))
        if (response.status == 1) {
            // Null or non-ArrayList data falls back to an empty list, so status 1 always ends in
            // Success; element types are not checked by the cast.
            emit(Resource.Success(response.data as? ArrayList<BusGps> ?: arrayListOf()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    /**
     * Same handling as findBus, but sent through the repository's route lookup.
     */
    fun findBusByRoute(data: BusGpsRequest): Flow<Resource<ArrayList<BusGps>>> = flow {
        emit(Resource.Loading())
        val response = repository.findBusByRoute(ValueRequest(data))
        if (response.status == 1) {
            emit(Resource.Success(response.data as? ArrayList<BusGps> ?: arrayListOf()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }
}
