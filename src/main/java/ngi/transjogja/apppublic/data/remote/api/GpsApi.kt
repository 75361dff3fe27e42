/*
 * Declares Retrofit endpoints whose paths resolve against the base URL of the Retrofit instance
 * that builds this interface. The token call returns a Call that the caller executes or enqueues,
 * while every other method suspends. The list and data calls send form fields and give pref the
 * same default, so callers usually pass only the required arguments.
 */
package ngi.transjogja.apppublic.data.remote.api

import ngi.transjogja.apppublic.data.db.entity.BusStopEntity
import ngi.transjogja.apppublic.data.db.entity.RouteEntity
import ngi.transjogja.apppublic.data.remote.dto.BusStopByRouteDto
import ngi.transjogja.apppublic.data.remote.dto.GetToken
import ngi.transjogja.apppublic.data.remote.response.AnyDataResponse
import ngi.transjogja.apppublic.data.remote.response.AnyResponse
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface GpsApi {
    companion object {
        const val PATH_GET_TOKEN = "getToken"
    }

    /**
     * Returns a Call rather than suspending, so it can be run from code outside a coroutine with
     * execute() or enqueue().
     */
    @GET(PATH_GET_TOKEN)
    fun getToken(): Call<AnyDataResponse<GetToken?>?>

    /**
     * Both fields have defaults, so calling updateApp() with no arguments posts the same fixed
     * pair every time.
     */
    @FormUrlEncoded
    @POST("v_control")
    suspend fun updateApp(
        @Field("pref") pref: String = "1",
        @Field("device") device: String = "Android"
    ): AnyResponse?

    @FormUrlEncoded
    @POST("getCorridor")
    suspend fun routes(
        @Field("pref") pref: String = "1"
    ): ListResponse<RouteEntity?>?

    @FormUrlEncoded
    @POST("getAllRoutes")
    suspend fun busStops(
        @Field("pref") pref: String = "1"
    ): ListResponse<BusStopEntity?>?

    @FormUrlEncoded
    @POST("getRoutes")
    suspend fun busStopByRoute(
        @Field("kor") corridor: String,
        @Field("origin") origin: String,
        @Field("toward") toward: String,
        @Field("pref") pref: String = "1"
    ): DataResponse<BusStopByRouteDto?>?
}
