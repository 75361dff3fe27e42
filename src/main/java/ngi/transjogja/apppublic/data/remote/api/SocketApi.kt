/*
 * Declares POST endpoints under an api prefix, each sending the same nullable ValueRequest as its
 * body. The auth call returns a Call for use outside a coroutine, while the two find calls suspend
 * and return lists of BusGps items.
 */
package ngi.transjogja.apppublic.data.remote.api

import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.dto.GetToken
import ngi.transjogja.apppublic.data.remote.request.ValueRequest
import ngi.transjogja.apppublic.data.remote.response.AnyDataResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SocketApi {
    companion object {
        const val PATH_AUTH_TOKEN = "authToken"
    }

    @POST("api/$PATH_AUTH_TOKEN")
    fun authToken(@Body data: ValueRequest?): Call<AnyDataResponse<GetToken?>?>?

    @POST("api/findAll")
    suspend fun findBus(@Body data: ValueRequest?): ListResponse<BusGps?>?

    @POST("api/findByCorridor")
    suspend fun findBusByRoute(@Body data: ValueRequest?): ListResponse<BusGps?>?

}
