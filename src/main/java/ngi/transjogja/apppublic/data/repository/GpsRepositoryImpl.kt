/*
 * Fetches routes, bus stops and the stops of one route from GpsApi, and stores routes and bus
 * stops locally through their two DAOs. Nothing here connects the remote lists to the stored ones.
 * The remote routes and busStops results are already cast to entity types, so a caller can pass
 * their data to routesInsert or busStopInsert after clearing with the matching delete.
 */
package ngi.transjogja.apppublic.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ngi.transjogja.apppublic.data.db.dao.BusStopDao
import ngi.transjogja.apppublic.data.db.dao.RouteDao
import ngi.transjogja.apppublic.data.db.entity.BusStopEntity
import ngi.transjogja.apppublic.data.db.entity.RouteEntity
import ngi.transjogja.apppublic.data.remote.api.GpsApi
import ngi.transjogja.apppublic.data.remote.dto.BusStopByRouteDto
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import ngi.transjogja.apppublic.domain.repository.GpsRepository

class GpsRepositoryImpl @Inject constructor(
    private val api: GpsApi,
    private val routeDao: RouteDao,
    private val busStopDao: BusStopDao
) : GpsRepository {
    /**
     * Remote items are cast straight to RouteEntity, and likewise to BusStopEntity below, so the
     * API's element shape must match the stored entity.
     */
    override suspend fun routes(): ListResponse<RouteEntity> {
        return api.routes() as ListResponse<RouteEntity>
    }

    override suspend fun busStops(): ListResponse<BusStopEntity> {
        return api.busStops() as ListResponse<BusStopEntity>
    }

    /**
     * The corridor, origin and toward values are passed in that order, with no defaults or checks.
     */
    override suspend fun busStopByRoute(corridor: String, origin: String, toward: String): DataResponse<BusStopByRouteDto> {
        return api.busStopByRoute(corridor, origin, toward) as DataResponse<BusStopByRouteDto>
    }

    /**
     * Returns the DAO's Flow uncollected. Reads happen only when a caller collects it.
     */
    override suspend fun getRoutes(): Flow<List<RouteEntity>> {
        return routeDao.getData()
    }

    /**
     * The returns in these Unit methods hand back the DAO's Unit result, so they behave like plain
     * calls.
     */
    override suspend fun routesInsert(data: List<RouteEntity>) {
        return routeDao.insert(data)
    }

    override suspend fun routesDelete() {
        return routeDao.delete()
    }

    override suspend fun getBusStops(): Flow<List<BusStopEntity>> {
        return busStopDao.getData()
    }

    override suspend fun busStopInsert(data: List<BusStopEntity>) {
        return busStopDao.insert(data)
    }

    override suspend fun busStopDelete() {
        return busStopDao.delete()
    }
}
