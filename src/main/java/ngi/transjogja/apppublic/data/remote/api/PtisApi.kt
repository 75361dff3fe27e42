/*
 * Declares Retrofit endpoints for bus lookups by shelter id or by latitude and longitude, and for
 * route recommendations between two points given as os and ns coordinate pairs. Coordinates travel
 * as strings, so callers format them before the call. Every suspend method gives pref the same
 * default value.
 */
package ngi.transjogja.apppublic.data.remote.api

import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.dto.GetToken
import ngi.transjogja.apppublic.data.remote.dto.RecommendRouteDto
import ngi.transjogja.apppublic.data.remote.response.AnyDataResponse
import ngi.transjogja.apppublic.data.remote.response.AnyListResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface PtisApi {
    companion object {
        const val PATH_GET_TOKEN = "getToken"
    }

    /**
     * Returns a Call rather than suspending, so it can be executed outside a coroutine.
     */
    @GET(PATH_GET_TOKEN)
    fun getToken(): Call<AnyDataResponse<GetToken?>?>

    /**
     * The by-shelter and by-coordinate lookups return the same nullable wrapper of nullable BusGps
     * items, so one handler can read either result.
     */
    @FormUrlEncoded
    @POST("ptisByShelter")
    suspend fun ptisByBusStop(
        @Field("shelterId") id: String,
        @Field("pref") pref: String = "1"
    ): AnyListResponse<BusGps?>?

    @FormUrlEncoded
    @POST("ptisByLatLng")
    suspend fun ptisByLatLng(
        @Field("lat") lat: String,
        @Field("lng") lng: String,
        @Field("pref") pref: String = "1"
    ): AnyListResponse<BusGps?>?

    @FormUrlEncoded
    @POST("routesV2")
    suspend fun recommendRoute(
        @Field("os_lat") osLat: String,
        @Field("os_lng") osLng: String,
        @Field("ns_lat") nsLat: String,
        @Field("ns_lng") nsLng: String,
        @Field("pref") pref: String = "1"
    ): ListResponse<RecommendRouteDto?>?
}
