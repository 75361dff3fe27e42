/*
 * Wraps each AstraPay and ticket repository call in a cold Flow that emits Loading, then Success
 * or Error, and turns any thrown exception into an Error whose message comes from
 * ErrorMessageUseCase. Calls tied to a user build the user key from the stored email and user id
 * joined by a hyphen, and send the device id taken from the application context. No request runs
 * until a flow is collected, and each new collection repeats the request. Ticket transaction lists
 * also get a days-to-expiry value filled in before they are emitted.
 */
package ngi.transjogja.apppublic.domain.usecase

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import ngi.transjogja.apppublic.data.preference.UserPrefs
import ngi.transjogja.apppublic.data.remote.dto.AstraPay
import ngi.transjogja.apppublic.data.remote.dto.TicketDto
import ngi.transjogja.apppublic.data.remote.dto.TicketTransaction
import ngi.transjogja.apppublic.data.remote.request.AstraPayRequest
import ngi.transjogja.apppublic.data.remote.response.AnyDataResponse
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.domain.repository.AstraPayRepository
import ngi.transjogja.apppublic.extension.dateToMillis
import ngi.transjogja.apppublic.extension.deviceId
import ngi.transjogja.apppublic.extension.getLocaleDateTimeGMT7
import ngi.transjogja.apppublic.util.Resource
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AstraPayUseCase @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: AstraPayRepository,
    private val userPrefs: UserPrefs,
) {
    fun ticketList(): Flow<Resource<TicketDto>> {
        return flow {
            emit(Resource.Loading())
            val response = repository.ticketList()
            if (response.status == 1) {
                // If status is 1 but data is null, the non-null assertion throws, and the catch
                // below turns that into an Error.
                emit(Resource.Success(response.data!!))
            } else emit(Resource.Error(response.message))
        }.catch {
            // The catch handles exceptions thrown above it, including repository failures, so a
            // collector sees Loading followed by Error rather than an exception.
            emit(Resource.Error(errorMessageUseCase.invoke(it)))
        }
    }

    fun astraPayConnect(): Flow<Resource<AnyDataResponse<AstraPay>>> {
        return flow {
            emit(Resource.Loading())
            val response = repository.astraPayConnect("${userPrefs.email}-${userPrefs.userId}", context.deviceId().toString())
            // Both status 1 and status 2 count as success, and the whole response is emitted so
            // the caller can still tell the two apart.
            if (response.status == 1 || response.status == 2) {
                emit(Resource.Success(response))
            } else emit(Resource.Error(response.message))
        }.catch {
            emit(Resource.Error(errorMessageUseCase.invoke(it)))
        }
    }

    fun astraPayDisconnect(): Flow<Resource<DefaultResponse>> {
        return flow {
            emit(Resource.Loading())
            val response = repository.astraPayDisconnect("${userPrefs.email}-${userPrefs.userId}", context.deviceId().toString())
            if (response.status == 1) {
                emit(Resource.Success(response))
            } else emit(Resource.Error(response.message))
        }.catch {
            emit(Resource.Error(errorMessageUseCase.invoke(it)))
        }
    }

    fun astraPayProfile(): Flow<Resource<AnyDataResponse<AstraPay>>> {
        return flow {
            emit(Resource.Loading())
            val response = repository.astraPayProfile("${userPrefs.email}-${userPrefs.userId}", context.deviceId().toString())
            if (response.status == 1 || response.status == 2) {
                emit(Resource.Success(response))
            } else emit(Resource.Error(response.message))
        }.catch {
            emit(Resource.Error(errorMessageUseCase.invoke(it)))
        }
    }

    fun astraPayPayment(data: AstraPayRequest): Flow<Resource<AnyDataResponse<AstraPay>>> {
        return flow {
            emit(Resource.Loading())
            // Writes the user key and device id onto the caller's request object before sending
            // it, replacing any values the caller set there.
            data.userId = "${userPrefs.email}-${userPrefs.userId}"
            data.deviceId = context.deviceId()
            val response = repository.astraPayPayment(data)
            if (response.status == 1) {
                emit(Resource.Success(response))
            } else emit(Resource.Error(response.message))
        }.catch {
            emit(Resource.Error(errorMessageUseCase.invoke(it)))
        }
    }

    /**
     * Only the order id is sent here, with no user key or device id.
     */
    fun astraPayPaymentStatus(orderId: String): Flow<Resource<DefaultResponse>> {
        return flow {
            emit(Resource.Loading())
            val response = repository.astraPayPaymentStatus(orderId)
            if (response.status == 1) {
                emit(Resource.Success(response))
            } else emit(Resource.Error(response.message))
        }.catch {
            emit(Resource.Error(errorMessageUseCase.invoke(it)))
        }
    }

    fun ticketTransactionList(type: String): Flow<Resource<ArrayList<TicketTransaction>>> {
        return flow {
            emit(Resource.Loading())
            val response = repository.ticketTransactionList(userPrefs.userId.toString(), type)
            if (response.status == 1) {
                // A null or empty list is emitted as an empty success, not as an error.
                if (response.data.isNullOrEmpty()) {
                    emit(Resource.Success(arrayListOf()))
                } else {
                    val currentDate = (dateToMillis(getLocaleDateTimeGMT7("yyyy-MM-dd")))
                    // Days left until each ticket expires, counted from today in GMT+7
                    response.data.forEach {
                        if (it.dateExpired.isNullOrEmpty().not()) {
                            try {
                                // toDays truncates toward zero, so an expiry 2.5 days ahead gives
                                // 2 and one 1.5 days past gives -1. If parsing throws, the error
                                // is logged and that ticket keeps its previous expiredInDays.
                                it.expiredInDays = TimeUnit.MILLISECONDS.toDays((dateToMillis(it.dateExpired)) - currentDate).toInt()
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                    }
                    // The cast succeeds only when the list is actually an ArrayList. Otherwise the
                    // exception reaches the catch and is emitted as an Error.
                    emit(Resource.Success(response.data as ArrayList<TicketTransaction>))
                }
            } else emit(Resource.Error(response.message))
        }.catch {
            emit(Resource.Error(errorMessageUseCase.invoke(it)))
        }
    }
}
