/*
 * Exposes the ticket transaction list as a Resource state flow for the screen, and that state
 * starts as Loading. ticketTransactionList(type) feeds the use case's emissions into this state.
 * ticketTransactionReset stops that feed and puts Loading back, so the screen can clear the list
 * before it asks again.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.data.remote.dto.TicketTransaction
import ngi.transjogja.apppublic.domain.usecase.AstraPayUseCase
import ngi.transjogja.apppublic.util.Resource

class MyTicketViewModel @Inject constructor(
    private val astraPayUseCase: AstraPayUseCase,
) : ViewModel() {
    private val _ticketTransactionList =
        MutableStateFlow<Resource<ArrayList<TicketTransaction>>>(Resource.Loading())
    val ticketTransactionList: StateFlow<Resource<ArrayList<TicketTransaction>>> = _ticketTransactionList.asStateFlow()
    /**
     * Holds the current collection so that both methods can cancel it before they change the
     * state.
     */
    private var ticketTransactionJob: Job? = null
    /**
     * Each call starts another collection in viewModelScope and cancels the previous one, so only
     * the latest request's emissions land in this state.
     */
    fun ticketTransactionList(type: String = transactionMyTicket) {
        ticketTransactionJob?.cancel()
        ticketTransactionJob = astraPayUseCase.ticketTransactionList(type).onEach {
            _ticketTransactionList.value = it
        }.launchIn(viewModelScope)
    }

    fun ticketTransactionReset() {
        // Cancelling first stops the old collection from writing a late result over the Loading
        // value set below.
        ticketTransactionJob?.cancel()
        viewModelScope.launch {
            _ticketTransactionList.value = Resource.Loading()
        }
    }
}
