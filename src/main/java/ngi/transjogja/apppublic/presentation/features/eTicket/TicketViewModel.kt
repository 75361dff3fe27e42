/*
 * Holds the e-ticket screen's data streams and starts the use-case calls that fill them. Ticket
 * list and pop-up banner results go into StateFlows that start as Loading and keep only the latest
 * value. AstraPay profile and payment results instead pass through channels, so each result
 * reaches a single collector once. Every trigger method launches a new collection in
 * viewModelScope, and that collection ends when the ViewModel is cleared.
 */
package ngi.transjogja.apppublic.presentation.features.eTicket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import ngi.transjogja.apppublic.data.remote.dto.AstraPay
import ngi.transjogja.apppublic.data.remote.dto.PopUpBanner
import ngi.transjogja.apppublic.data.remote.dto.TicketDto
import ngi.transjogja.apppublic.data.remote.request.AstraPayRequest
import ngi.transjogja.apppublic.data.remote.response.AnyDataResponse
import ngi.transjogja.apppublic.domain.usecase.AstraPayUseCase
import ngi.transjogja.apppublic.domain.usecase.MainUseCase
import ngi.transjogja.apppublic.util.Resource

class TicketViewModel @Inject constructor(
    private val astraPayUseCase: AstraPayUseCase,
    private val mainUseCase: MainUseCase
) : ViewModel() {

    private val _ticketList = MutableStateFlow<Resource<TicketDto>>(Resource.Loading())
    val ticketList: StateFlow<Resource<TicketDto>> = _ticketList.asStateFlow()

    /**
     * The channel uses default capacity, so send suspends until the screen collects
     * astraPayProfile, and a collector that arrives later does not get earlier results.
     */
    private val _astraPayProfile = Channel<Resource<AnyDataResponse<AstraPay>>>()
    val astraPayProfile = _astraPayProfile.receiveAsFlow()

    private val _astraPayPayment = Channel<Resource<AnyDataResponse<AstraPay>>>()
    val astraPayPayment = _astraPayPayment.receiveAsFlow()

    /**
     * Starts true, and only popUpBanner sets it to false, on a Success result; nothing here sets
     * it back to true.
     */
    private val _isPopUp = MutableStateFlow(true)
    val isPopUp: StateFlow<Boolean> = _isPopUp.asStateFlow()
    private val _popUpBanner = MutableStateFlow<Resource<PopUpBanner>>(Resource.Loading())
    val popUpBanner: StateFlow<Resource<PopUpBanner>> = _popUpBanner.asStateFlow()

    /**
     * Calling this again starts a second collection beside the first, and both write into
     * _ticketList, so whichever emits last decides the value.
     */
    fun ticketList() {
        astraPayUseCase.ticketList().onEach {
            _ticketList.value = it
        }.launchIn(viewModelScope)
    }

    fun astraPayProfile() {
        astraPayUseCase.astraPayProfile().onEach {
            _astraPayProfile.send(it)
        }.launchIn(viewModelScope)
    }

    fun astraPayPayment(data: AstraPayRequest) {
        astraPayUseCase.astraPayPayment(data).onEach {
            _astraPayPayment.send(it)
        }.launchIn(viewModelScope)
    }

    fun popUpBanner() {
        // Loading and Error results are still published to popUpBanner, but only a Success result
        // turns isPopUp off.
        mainUseCase.popUpBanner("ticket").onEach {
            _popUpBanner.value = it
            if(it is Resource.Success) _isPopUp.value = false
        }.launchIn(viewModelScope)
    }
}
