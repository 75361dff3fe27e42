/*
 * Asks SocketApi for bus positions, once for a general search and once for a route search. Both
 * take the same ValueRequest and return it cast to a ListResponse of BusGps.
 */
package ngi.transjogja.apppublic.data.repository

import javax.inject.Inject
import ngi.transjogja.apppublic.data.remote.api.SocketApi
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.request.ValueRequest
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import ngi.transjogja.apppublic.domain.repository.SocketRepository

class SocketRepositoryImpl @Inject constructor(
    private val api: SocketApi
) : SocketRepository {
    /**
     * The request is forwarded as built by the caller. Only the ListResponse class is checked by
     * the cast.
     */
    override suspend fun findBus(data: ValueRequest): ListResponse<BusGps> {
        return api.findBus(data) as ListResponse<BusGps>
    }

    override suspend fun findBusByRoute(data: ValueRequest): ListResponse<BusGps> {
        return api.findBusByRoute(data) as ListResponse<BusGps>
    }
}
