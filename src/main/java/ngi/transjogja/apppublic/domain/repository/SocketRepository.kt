/*
 * Contract for bus position searches, each sent as a ValueRequest, either unrestricted or by
 * route.
 */
package ngi.transjogja.apppublic.domain.repository

import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.request.ValueRequest
import ngi.transjogja.apppublic.data.remote.response.ListResponse

interface SocketRepository {
    suspend fun findBus(data: ValueRequest): ListResponse<BusGps>
    suspend fun findBusByRoute(data: ValueRequest): ListResponse<BusGps>
}
