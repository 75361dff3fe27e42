/*
 * Declares Retrofit endpoints that all sit under one private version prefix. Each path is joined
 * from that prefix and a companion constant when the code is compiled. Most calls are form-encoded
 * POSTs that send the user id and device id as fields. The ticket list is a plain GET, and the
 * payment call sends a request object as its body, turned into bytes by the converter of the
 * Retrofit instance. Every method suspends, so callers run it from a coroutine and get the parsed
 * wrapper back directly.
 */
package ngi.transjogja.apppublic.data.remote.api

import ngi.transjogja.apppublic.data.remote.dto.AstraPay
import ngi.transjogja.apppublic.data.remote.dto.TicketDto
import ngi.transjogja.apppublic.data.remote.dto.TicketTransaction
import ngi.transjogja.apppublic.data.remote.request.AstraPayRequest
import ngi.transjogja.apppublic.data.remote.response.AnyDataResponse
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AstraPayApi {
    companion object {
        /**
         * Kept private, so only the path suffixes below are visible outside; changing it moves
         * every route in this interface at once.
         */
        private const val VERSION_ASTRA_PAY = "astrapayWP/v1"

        /**
         * Public, so code outside can read the same suffix strings that the annotations use;
         * renaming one changes the route too.
         */
        const val PATH_ASTRA_PAY_CONNECT = "connect"
        const val PATH_ASTRA_PAY_DISCONNECT = "disconnect"
        const val PATH_ASTRA_PAY_STATUS = "status"
        const val PATH_ASTRA_PAY_PROFILE = "profile"
        const val PATH_TICKET_TRANSACTION_LIST = "historyTicket"
        const val PATH_ASTRA_PAY_PAYMENT = "payment"
    }

    @FormUrlEncoded
    @POST("$VERSION_ASTRA_PAY/$PATH_ASTRA_PAY_CONNECT")
    suspend fun astraPayConnect(
        @Field("id_user") userId: String,
        @Field("device_id") deviceId: String
    ): AnyDataResponse<AstraPay>


    @FormUrlEncoded
    @POST("$VERSION_ASTRA_PAY/$PATH_ASTRA_PAY_DISCONNECT")
    suspend fun astraPayDisconnect(
        @Field("id_user") userId: String,
        @Field("device_id") deviceId: String
    ): DefaultResponse


    /**
     * Sends only the order id, under the field name the server reads, and gets back the plain
     * DefaultResponse rather than a data wrapper.
     */
    @FormUrlEncoded
    @POST("$VERSION_ASTRA_PAY/$PATH_ASTRA_PAY_STATUS")
    suspend fun astraPayPaymentStatus(
        @Field("no_trx") orderId: String
    ): DefaultResponse

    @FormUrlEncoded
    @POST("$VERSION_ASTRA_PAY/$PATH_ASTRA_PAY_PROFILE")
    suspend fun astraPayProfile(
        @Field("id_user") userId: String,
        @Field("device_id") deviceId: String
    ): AnyDataResponse<AstraPay>

    /**
     * The path is a literal, not a companion constant, and both the wrapper and its data are
     * nullable, so a call can yield null instead of a wrapper.
     */
    @GET("$VERSION_ASTRA_PAY/TicketOnline")
    suspend fun ticketList(): DataResponse<TicketDto?>?

    @FormUrlEncoded
    @POST("$VERSION_ASTRA_PAY/$PATH_TICKET_TRANSACTION_LIST")
    suspend fun ticketTransactionList(
        @Field("id_user") userId: String,
        @Field("tipe") type: String,
    ): ListResponse<TicketTransaction?>?

    @POST("$VERSION_ASTRA_PAY/$PATH_ASTRA_PAY_PAYMENT")
    suspend fun astraPayPayment(
        @Body data: AstraPayRequest
    ): AnyDataResponse<AstraPay>
}
