/*
 * Contract for bus stops and routes, each with a local store (insert, delete, Flow read) and a
 * remote fetch. The remote fetch is typed as a ListResponse of the same entity that insert
 * accepts, so fetched items can be stored without mapping.
 */
package ngi.transjogja.apppublic.domain.repository

import kotlinx.coroutines.flow.Flow

import ngi.transjogja.apppublic.data.db.entity.BusStopEntity
import ngi.transjogja.apppublic.data.db.entity.RouteEntity
import ngi.transjogja.apppublic.data.remote.dto.BusStopByRouteDto
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse

interface GpsRepository {
    suspend fun busStopInsert(data: List<BusStopEntity>)
    suspend fun busStopDelete()
    suspend fun getBusStops(): Flow<List<BusStopEntity>>
    suspend fun busStops(): ListResponse<BusStopEntity>
    suspend fun routesInsert(data: List<RouteEntity>)
    suspend fun routesDelete()
    suspend fun getRoutes(): Flow<List<RouteEntity>>
    suspend fun routes(): ListResponse<RouteEntity>
    /**
     * Stops for one corridor are selected by origin and toward, all passed as strings; the result
     * is a single DTO.
     */
    suspend fun busStopByRoute(corridor: String, origin: String, toward: String): DataResponse<BusStopByRouteDto>
}
