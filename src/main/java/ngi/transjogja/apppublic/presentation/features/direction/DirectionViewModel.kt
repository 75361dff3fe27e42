/*
 * Runs address searches, saved-place reads and inserts, route recommendations and bus-stop queries
 * for a direction screen, and exposes their results as streams the UI observes. Each request
 * method collects a use-case flow in viewModelScope and forwards every Resource it emits. One-shot
 * results go into a Channel read through receiveAsFlow, while saved places and routes go into a
 * MutableStateFlow that keeps only the latest value. Several requests keep their Job, so a new
 * call cancels the previous one and only the newest request keeps delivering results.
 */
package ngi.transjogja.apppublic.presentation.features.direction

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.dto.RecommendRouteDto
import ngi.transjogja.apppublic.data.remote.response.AnyListResponse
import ngi.transjogja.apppublic.domain.usecase.AddressPlaceUseCase
import ngi.transjogja.apppublic.domain.usecase.PtisUseCase
import ngi.transjogja.apppublic.presentation.base.BaseViewModel
import ngi.transjogja.apppublic.util.Resource
import timber.log.Timber

class DirectionViewModel @Inject constructor(
    private val ptisUseCase: PtisUseCase,
    private val addressPlaceUseCase: AddressPlaceUseCase
) : BaseViewModel() {

    /**
     * These handles let the next call cancel the request still running, so a stale result cannot
     * arrive after a newer one.
     */
    private var addressByKeywordJob: Job? = null
    private var addressByLatLngJob: Job? = null
    private var ptisByBusStopJob: Job? = null
    private var recommendRouteJob: Job? = null

    /**
     * A default Channel is rendezvous, so send suspends until a collector receives, and each value
     * reaches only one collector.
     */
    private val _addressByKeyword = Channel<Resource<ArrayList<AddressPlaceEntity>>>()
    val addressByKeyword = _addressByKeyword.receiveAsFlow()

    private val _addressByLatLng = Channel<Resource<AddressPlaceEntity>>()
    val addressByLatLng = _addressByLatLng.receiveAsFlow()

    /**
     * This StateFlow replays its latest value to new collectors and holds Loading until the use
     * case first emits.
     */
    private var _getAddressPlace =
        MutableStateFlow<Resource<ArrayList<AddressPlaceEntity>>>(Resource.Loading())
    val getAddressPlace = _getAddressPlace.asStateFlow()

    private var _addressPlaceInsert = Channel<Resource<Boolean>>()
    val addressPlaceInsert = _addressPlaceInsert.receiveAsFlow()

    private var _recommendRoute =
        MutableStateFlow<Resource<ArrayList<RecommendRouteDto>>>(Resource.Loading())
    val recommendRoute = _recommendRoute.asStateFlow()

    private val _ptisByBusStop = Channel<Resource<AnyListResponse<BusGps>>>()
    val ptisByBusStop = _ptisByBusStop.receiveAsFlow()

    fun addressByKeyword(keyword: String) {
        try {
            if (addressByKeywordJob != null && addressByKeywordJob!!.isActive) {
                addressByKeywordJob?.cancel()
            }

            addressByKeywordJob = viewModelScope.launch {
                // Acts as a debounce: a call made during this wait cancels the job, so for "ma"
                // then "mal" typed within a second only "mal" is searched.
                delay(1000)
                addressPlaceUseCase.addressByKeyword(keyword).collect {
                    _addressByKeyword.send(it)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun addressByLatLngCancel() {
        try {
            if (addressByLatLngJob != null && addressByLatLngJob!!.isActive) {
                addressByLatLngJob?.cancel()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun addressByLatLng(lat: Double?, lng: Double?) {
        // Cancelling first means only the coordinates from the most recent call produce a result.
        addressByLatLngCancel()

        addressByLatLngJob = viewModelScope.launch {
            addressPlaceUseCase.addressByLatLng(lat, lng).collect {
                _addressByLatLng.send(it)
            }
        }
    }

    fun getAddressPlace() {

        // No Job is kept here, so each call adds another collector that writes into the same
        // StateFlow.
        addressPlaceUseCase.getAddressPlace().onEach {
            _getAddressPlace.value = it
        }.launchIn(viewModelScope)
    }

    fun addressPlaceInsert(data: AddressPlaceEntity) {
        // Each insert is collected separately, and its results reach the channel in the order they
        // are sent.
        addressPlaceUseCase.addressPlaceInsert(data).onEach {
            _addressPlaceInsert.send(it)
        }.launchIn(viewModelScope)
    }

    fun recommendRoute(osLat: String, osLng: String, nsLat: String, nsLng: String) {
        // The job is not checked before cancel, because the safe call skips null and cancelling a
        // finished job has no effect.
        recommendRouteJob?.cancel()
        recommendRouteJob = ptisUseCase.recommendRoute(osLat, osLng, nsLat, nsLng).onEach {
            _recommendRoute.value = it
        }.launchIn(viewModelScope)
    }

    fun ptisByBusStop(id: String) {
        if (ptisByBusStopJob != null && ptisByBusStopJob!!.isActive) {
            ptisByBusStopJob?.cancel()
        }
        // The previous stop's query was cancelled above, so results for a stop the user left are
        // not sent.
        ptisByBusStopJob = viewModelScope.launch {
            ptisUseCase.ptisByBusStop(id).collect {
                _ptisByBusStop.send(it)
            }
        }
    }
}
