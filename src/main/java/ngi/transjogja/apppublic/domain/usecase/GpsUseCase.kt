/*
 * Supplies routes and bus stops to the UI as Flow<Resource> streams, using the repository both for
 * server calls and for a local cache. The refresh calls fetch from the server and, on status 1,
 * clear the cached table before inserting the new rows. The Locale variants read the cache once
 * and only call the server when the cache is empty. Corridor stops are fetched on each call and
 * never written to the cache. Every stream emits Loading first, and any exception becomes an Error
 * with text from ErrorMessageUseCase.
 */
package ngi.transjogja.apppublic.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.domain.model.Route
import ngi.transjogja.apppublic.domain.model.toBusStops
import ngi.transjogja.apppublic.domain.model.toRoutes
import ngi.transjogja.apppublic.domain.repository.GpsRepository
import ngi.transjogja.apppublic.util.Resource

class GpsUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: GpsRepository,
) {
    /**
     * Fetches the routes from the server and replaces the cached rows with them. Only status 1
     * counts as success.
     */
    fun routes(): Flow<Resource<ArrayList<Route>>> = flow {
        emit(Resource.Loading())
        val response = repository.routes()
        if (response.status == 1) {
            // The old rows are deleted before the insert, so a status-1 reply with null data
            // leaves the cache empty while Success is still emitted.
            repository.routesDelete()
            response.data?.let { repository.routesInsert(it) }
            emit(Resource.Success(response.data.toRoutes()))
        } else {
            // With a status other than 1, nothing is deleted, so the previously cached routes stay
            // in place.
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    /**
     * The cached routes; only an empty cache goes to the server, and its answer is cached.
     */
    fun routesLocale(): Flow<Resource<ArrayList<Route>>> = flow {
        emit(Resource.Loading())
        // first takes a single snapshot of the cached rows and stops collecting, so this flow
        // finishes after one result instead of following later table changes.
        val cached = repository.getRoutes().first()
        if (cached.isNotEmpty()) {
            emit(Resource.Success(cached.toRoutes()))
        } else {
            val response = repository.routes()
            if (response.status == 1) {
                // The cache was found empty, so no delete is needed before inserting.
                response.data?.let { repository.routesInsert(it) }
                emit(Resource.Success(response.data.toRoutes()))
            } else {
                emit(Resource.Error(response.message))
            }
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    /**
     * The same refresh as routes, applied to bus stops: only status 1 replaces the cached stops,
     * and any other status leaves them untouched.
     */
    fun busStops(): Flow<Resource<ArrayList<BusStop>>> = flow {
        emit(Resource.Loading())
        val response = repository.busStops()
        if (response.status == 1) {
            // The stops are deleted before the new ones are inserted; if data is null, no insert
            // follows and the table stays empty.
            repository.busStopDelete()
            response.data?.let { repository.busStopInsert(it) }
            emit(Resource.Success(response.data.toBusStops()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    /**
     * Same as routesLocale, for the bus stops.
     */
    fun busStopsLocale(): Flow<Resource<ArrayList<BusStop>>> = flow {
        emit(Resource.Loading())
        val cached = repository.getBusStops().first()
        if (cached.isNotEmpty()) {
            emit(Resource.Success(cached.toBusStops()))
        } else {
            val response = repository.busStops()
            if (response.status == 1) {
                // A server failure here leaves the cache empty, so the next busStopsLocale call
                // goes to the server again.
                response.data?.let { repository.busStopInsert(it) }
                emit(Resource.Success(response.data.toBusStops()))
            } else {
                emit(Resource.Error(response.message))
            }
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    /**
     * The stops of one corridor in one direction, straight from the server (not cached).
     */
    fun busStopByRoute(corridor: String, origin: String, toward: String): Flow<Resource<ArrayList<BusStop>>> = flow {
        emit(Resource.Loading())
        val response = repository.busStopByRoute(corridor, origin, toward)
        if (response.status == 1) {
            // The stops are read from the busStops field of the response data; when data is null,
            // the safe call passes null to toBusStops.
            emit(Resource.Success(response.data?.busStops.toBusStops()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }
}
