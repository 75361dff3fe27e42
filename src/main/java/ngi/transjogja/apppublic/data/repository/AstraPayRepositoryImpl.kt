/*
 * Wraps AstraPayApi for ticket listings, ticket transactions, and the connect, profile, payment
 * and payment-status calls of the AstraPay wallet. Each method makes exactly one API call and adds
 * no state, retries or mapping. Ticket and transaction results are cast to typed responses. The
 * remaining calls already return typed replies and are passed on unchanged.
 */
package ngi.transjogja.apppublic.data.repository

import javax.inject.Inject
import ngi.transjogja.apppublic.data.remote.api.AstraPayApi
import ngi.transjogja.apppublic.data.remote.dto.AstraPay
import ngi.transjogja.apppublic.data.remote.dto.TicketDto
import ngi.transjogja.apppublic.data.remote.dto.TicketTransaction
import ngi.transjogja.apppublic.data.remote.request.AstraPayRequest
import ngi.transjogja.apppublic.data.remote.response.AnyDataResponse
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import ngi.transjogja.apppublic.domain.repository.AstraPayRepository

class AstraPayRepositoryImpl @Inject constructor(
    private val api: AstraPayApi
) : AstraPayRepository {
    override suspend fun ticketList(): DataResponse<TicketDto> {
        // Only the DataResponse class is checked by the cast; the TicketDto argument is erased at
        // runtime.
        return api.ticketList() as DataResponse<TicketDto>
    }

    override suspend fun ticketTransactionList(userId: String, type: String): ListResponse<TicketTransaction> {
        return api.ticketTransactionList(userId, type) as ListResponse<TicketTransaction>
    }

    override suspend fun astraPayConnect(userId: String, deviceId: String): AnyDataResponse<AstraPay> {
        // Connect, disconnect and profile all take the same userId and deviceId pair and forward
        // it in that order.
        return api.astraPayConnect(userId, deviceId)
    }

    override suspend fun astraPayDisconnect(userId: String, deviceId: String): DefaultResponse {
        return api.astraPayDisconnect(userId, deviceId)
    }

    override suspend fun astraPayProfile(userId: String, deviceId: String): AnyDataResponse<AstraPay> {
        return api.astraPayProfile(userId, deviceId)
    }

    /**
     * The whole AstraPayRequest is forwarded as built by the caller. This method neither validates
     * nor changes it.
     */
    override suspend fun astraPayPayment(data: AstraPayRequest): AnyDataResponse<AstraPay> {
        return api.astraPayPayment(data)
    }

    /**
     * Payment status is looked up by orderId alone, with no user or device passed.
     */
    override suspend fun astraPayPaymentStatus(orderId: String): DefaultResponse {
        return api.astraPayPaymentStatus(orderId)
    }
}
