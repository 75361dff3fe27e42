/*
 * Contract for finding buses near a coordinate pair or at a bus stop id, and for recommending
 * routes between two points.
 */
package ngi.transjogja.apppublic.domain.repository

import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.dto.RecommendRouteDto
import ngi.transjogja.apppublic.data.remote.response.AnyListResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse

interface PtisRepository {
    suspend fun ptisByLatLng(lat: String, lng: String): AnyListResponse<BusGps>
    suspend fun ptisByBusStop(id: String): AnyListResponse<BusGps>
    /**
     * The os pair gives one point and the ns pair the other, each as latitude and longitude
     * strings.
     */
    suspend fun recommendRoute(osLat: String, osLng: String, nsLat: String, nsLng: String): ListResponse<RecommendRouteDto>
}
