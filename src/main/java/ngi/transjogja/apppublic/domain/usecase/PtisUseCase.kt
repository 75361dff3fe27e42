/*
 * Turns the PTIS repository's calls into Flow<Resource> streams: buses near a stop or a
 * coordinate, and route recommendations between two points. Each stream emits Loading, then
 * Success when status is 1 or an Error with the server's message otherwise. Thrown exceptions
 * become an Error through ErrorMessageUseCase. The bus queries keep the full response, while the
 * route recommendation unwraps just its list.
 */
package ngi.transjogja.apppublic.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.dto.RecommendRouteDto
import ngi.transjogja.apppublic.data.remote.response.AnyListResponse
import ngi.transjogja.apppublic.domain.repository.PtisRepository
import ngi.transjogja.apppublic.util.Resource

class PtisUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: PtisRepository,
) {
    /**
     * The whole response is passed on, so callers also get reloadTime and the other fields
     * beside the buses.
     */
    fun ptisByBusStop(id: String): Flow<Resource<AnyListResponse<BusGps>>> = flow {
        emit(Resource.Loading())
        val response = repository.ptisByBusStop(id)
        // Only status 1 counts as success; the response object is emitted as received, with
        // nothing filtered out.
        if (response.status == 1) {
            emit(Resource.Success(response))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    /**
     * Same flow as ptisByBusStop, with the position given as latitude and longitude strings.
     */
    fun ptisByLatLng(lat: String, lng: String): Flow<Resource<AnyListResponse<BusGps>>> = flow {
        emit(Resource.Loading())
        val response = repository.ptisByLatLng(lat, lng)
        if (response.status == 1) {
            emit(Resource.Success(response))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    /**
     * The two coordinate pairs go to the repository in the order osLat, osLng, nsLat, nsLng.
     */
    fun recommendRoute(osLat: String, osLng: String, nsLat: String, nsLng: String): Flow<Resource<ArrayList<RecommendRouteDto>>> = flow {
        emit(Resource.Loading())
        val response = repository.recommendRoute(osLat, osLng, nsLat, nsLng)
        if (response.status == 1) {
            // as? yields null when the data is null or not an ArrayList, and the empty list takes
            // its place, so a status-1 reply without a list is still a Success. The cast checks
            // only the ArrayList type, not the element type.
            emit(Resource.Success(response.data as? ArrayList<RecommendRouteDto> ?: arrayListOf()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }
}
