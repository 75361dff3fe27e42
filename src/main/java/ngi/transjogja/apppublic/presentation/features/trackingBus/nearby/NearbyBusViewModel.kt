/*
 * Runs bus-position queries (by bus stop or by coordinates) and a reverse address lookup, and
 * hands each result to the screen as a one-shot stream. Each request method starts a coroutine in
 * viewModelScope that collects the use case's Resource flow and sends every item into a private
 * channel, which the screen reads through the matching public Flow.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.response.AnyListResponse
import ngi.transjogja.apppublic.domain.usecase.AddressPlaceUseCase
import ngi.transjogja.apppublic.domain.usecase.PtisUseCase
import ngi.transjogja.apppublic.presentation.base.BaseViewModel
import ngi.transjogja.apppublic.util.Resource

class NearbyBusViewModel @Inject constructor(
    private val ptisUseCase: PtisUseCase,
    private val addressPlaceUseCase: AddressPlaceUseCase
) : BaseViewModel() {

    /**
     * Channel() is unbuffered, so send suspends until the screen collects; receiveAsFlow gives
     * each item to a single collector, and items are not replayed.
     */
    private val _ptisByBusStop = Channel<Resource<AnyListResponse<BusGps>>>()
    val ptisByBusStop: Flow<Resource<AnyListResponse<BusGps>>> = _ptisByBusStop.receiveAsFlow()

    private val _ptisByLatLng = Channel<Resource<AnyListResponse<BusGps>>>()
    val ptisByLatLng: Flow<Resource<AnyListResponse<BusGps>>> = _ptisByLatLng.receiveAsFlow()

    private val _addressByLatLng = Channel<Resource<AddressPlaceEntity>>()
    val addressByLatLng: Flow<Resource<AddressPlaceEntity>> = _addressByLatLng.receiveAsFlow()

    // Both PTIS queries share one job, so a new request cancels the running one.
    private var ptisJob: Job? = null
    fun ptisByBusStop(id: String) {
        // A bus-stop request also cancels a running lat/lng request, so that stream may stop
        // mid-way.
        if (ptisJob?.isActive == true) ptisJob?.cancel()
        ptisJob = viewModelScope.launch {
            ptisUseCase.ptisByBusStop(id).collect { _ptisByBusStop.send(it) }
        }
    }

    fun ptisByLatLng(lat: String, lng: String) {
        if (ptisJob?.isActive == true) ptisJob?.cancel()
        ptisJob = viewModelScope.launch {
            ptisUseCase.ptisByLatLng(lat, lng).collect { _ptisByLatLng.send(it) }
        }
    }

    private var addressByLatLngJob: Job? = null
    /**
     * Null coordinates go to the use case unchanged. This job is separate from ptisJob, so an
     * address lookup never cancels a bus query.
     */
    fun addressByLatLng(lat: Double?, lng: Double?) {
        if (addressByLatLngJob?.isActive == true) addressByLatLngJob?.cancel()
        addressByLatLngJob = viewModelScope.launch {
            addressPlaceUseCase.addressByLatLng(lat, lng)
                .collect {
                    _addressByLatLng.send(it)
                }
        }
    }
}
