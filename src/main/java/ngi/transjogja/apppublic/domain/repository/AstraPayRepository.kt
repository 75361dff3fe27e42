/*
 * Contract for the payment wallet link and tickets. A wallet is connected, profiled or
 * disconnected for a given user and device id. A payment is submitted with an AstraPayRequest, and
 * its status is then queried by order id alone. Listing the ticket catalogue and a user's ticket
 * transactions by type completes the contract.
 */
package ngi.transjogja.apppublic.domain.repository

import ngi.transjogja.apppublic.data.remote.dto.AstraPay
import ngi.transjogja.apppublic.data.remote.dto.TicketDto
import ngi.transjogja.apppublic.data.remote.dto.TicketTransaction
import ngi.transjogja.apppublic.data.remote.request.AstraPayRequest
import ngi.transjogja.apppublic.data.remote.response.AnyDataResponse
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse

interface AstraPayRepository {
    suspend fun astraPayConnect(userId: String, deviceId: String): AnyDataResponse<AstraPay>
    /**
     * Unlike connect and profile, which return AstraPay data, disconnect only yields a
     * DefaultResponse.
     */
    suspend fun astraPayDisconnect(userId: String, deviceId: String): DefaultResponse
    suspend fun astraPayProfile(userId: String, deviceId: String): AnyDataResponse<AstraPay>
    suspend fun astraPayPayment(data: AstraPayRequest): AnyDataResponse<AstraPay>
    /**
     * Status is looked up only by order id, with no user or device id.
     */
    suspend fun astraPayPaymentStatus(orderId: String): DefaultResponse
    suspend fun ticketList(): DataResponse<TicketDto>
    /**
     * type is a plain string, and no allowed values are fixed here.
     */
    suspend fun ticketTransactionList(userId: String, type: String): ListResponse<TicketTransaction>
}
