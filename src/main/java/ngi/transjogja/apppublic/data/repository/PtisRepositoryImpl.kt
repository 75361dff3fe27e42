/*
 * Queries PtisApi for buses near a bus stop or a coordinate, and for recommended routes between
 * two coordinate pairs. Every method forwards its string arguments unchanged and casts the reply
 * to a typed response.
 */
package ngi.transjogja.apppublic.data.repository

import javax.inject.Inject
import ngi.transjogja.apppublic.data.remote.api.PtisApi
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.dto.RecommendRouteDto
import ngi.transjogja.apppublic.data.remote.response.AnyListResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import ngi.transjogja.apppublic.domain.repository.PtisRepository

class PtisRepositoryImpl @Inject constructor(
    private val api: PtisApi
) : PtisRepository {
    override suspend fun ptisByBusStop(id: String): AnyListResponse<BusGps> {
        return api.ptisByBusStop(id) as AnyListResponse<BusGps>
    }

    /**
     * Latitude and longitude are strings and pass through without parsing or range checks.
     */
    override suspend fun ptisByLatLng(lat: String, lng: String): AnyListResponse<BusGps> {
        return api.ptisByLatLng(lat, lng) as AnyListResponse<BusGps>
    }

    /**
     * The os pair and the ns pair are each a latitude and longitude, forwarded in the order osLat,
     * osLng, nsLat, nsLng.
     */
    override suspend fun recommendRoute(
        osLat: String,
        osLng: String,
        nsLat: String,
        nsLng: String
    ): ListResponse<RecommendRouteDto> {
        return api.recommendRoute(
            osLat, osLng, nsLat, nsLng
        ) as ListResponse<RecommendRouteDto>
    }
}
