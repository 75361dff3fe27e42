package ngi.transjogja.apppublic.presentation.features.trackingBus

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.dto.PopUpBanner
import ngi.transjogja.apppublic.data.remote.request.BusGpsRequest
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.domain.model.Route
import ngi.transjogja.apppublic.domain.usecase.GpsUseCase
import ngi.transjogja.apppublic.domain.usecase.MainUseCase
import ngi.transjogja.apppublic.domain.usecase.SocketUseCase
import ngi.transjogja.apppublic.presentation.base.BaseViewModel
import ngi.transjogja.apppublic.presentation.features.trackingBus.state.TrackingBusState
import ngi.transjogja.apppublic.util.Resource
import timber.log.Timber

class TrackingBusViewModel @Inject constructor(
    private val gpsUseCase: GpsUseCase,
    private val socketUseCase: SocketUseCase,
    private val mainUseCase: MainUseCase,
    private val userStore: UserStore
) : BaseViewModel() {

    /**
     * Holds the loading flags for routes, bus stops and bus search; each loader updates only its
     * own flag through copy().
     */
    private val _loadingState = MutableStateFlow(TrackingBusState())
    val loadingState = _loadingState.asStateFlow()

    private val _routes = MutableStateFlow<Resource<ArrayList<Route>>>(Resource.Loading())
    val routes = _routes.asStateFlow()

    private val _routesLocale = MutableStateFlow<Resource<ArrayList<Route>>>(Resource.Loading())
    val routesLocale = _routesLocale.asStateFlow()

    /**
     * Rendezvous channel: each filter result goes to a single collector, and send suspends until
     * the UI receives it.
     */
    private var _filteredRoute = Channel<ArrayList<Route>>()
    val filteredRoute = _filteredRoute.receiveAsFlow()

    private var _busStops = MutableStateFlow<Resource<ArrayList<BusStop>>>(Resource.Loading())
    val busStops = _busStops.asStateFlow()

    private val _findBus = MutableStateFlow<Resource<ArrayList<BusGps>>>(Resource.Loading())
    val findBus = _findBus.asStateFlow()


    private var _busStopByRoute = MutableStateFlow<Resource<ArrayList<BusStop>>>(Resource.Loading())
    val busStopByRoute = _busStopByRoute.asStateFlow()

    private val _findBusByRoute = MutableStateFlow<Resource<ArrayList<BusGps>>>(Resource.Loading())
    val findBusByRoute = _findBusByRoute.asStateFlow()

    private val _isPopUp = MutableStateFlow(true)
    val isPopUp = _isPopUp.asStateFlow()

    private val _popUpBannerTracking =
        MutableStateFlow<Resource<List<PopUpBanner>>>(Resource.Loading())
    val popUpBannerTracking = _popUpBannerTracking.asStateFlow()


    /**
     * Replaces the whole state, so any flags set by running loaders are overwritten.
     */
    fun loadingState(value: TrackingBusState) {
        viewModelScope.launch {
            _loadingState.value = value
        }
    }

    /**
     * Each call starts another collector in viewModelScope alongside any earlier ones, and all of
     * them write to _routes.
     */
    fun routes() {
        try {
            gpsUseCase
                .routes()
                .onEach {
                    if (it is Resource.Loading) {
                        _loadingState.value = _loadingState.value.copy(routesLoading = true)
                    }
                    if (it is Resource.Error) {
                        _loadingState.value = _loadingState.value.copy(routesLoading = false)
                    }
                    _routes.value = it
                }
                .launchIn(viewModelScope)
        } catch (e: Throwable) {
            Timber.e(e)
            e.message.toString()
            _loadingState.value = TrackingBusState()
        }
    }

    fun routesLocale() {
        gpsUseCase
            .routesLocale()
            .onEach {
                _routesLocale.value = it
            }
            .launchIn(viewModelScope)
    }

    /**
     * Nothing is sent unless routesLocale already holds a Success, so routesLocale() must have
     * loaded first.
     */
    fun filteredRoute(query: String) {
        viewModelScope.launch {
            val value = routesLocale.value
            if (value is Resource.Success) {
                // Case-insensitive match on the corridor or on "origin > toward"; query "ke"
                // matches origin "Terminal" toward "Kentungan". An empty query keeps every route.
                val filtered = value.data
                    .filter {
                        it.corridor.lowercase().contains(query.lowercase()) || "${it.origin} > ${it.toward}".lowercase()
                            .contains(query.lowercase())
                    }
                _filteredRoute.send(ArrayList(filtered))
            }
        }
    }

    fun busStops() {
        gpsUseCase
            .busStops()
            .onEach {
                if (it is Resource.Loading) {
                    _loadingState.value = _loadingState.value.copy(busStopLoading = true)
                }
                if (it is Resource.Error) {
                    _loadingState.value = _loadingState.value.copy(busStopLoading = false)
                }
                _busStops.value = it
            }
            .launchIn(viewModelScope)
    }

    fun findBus() {
        socketUseCase
            .findBus(BusGpsRequest())
            .onEach {
                if (it is Resource.Loading) {
                    _loadingState.value = _loadingState.value.copy(findBusLoading = true)
                }
                if (it is Resource.Error) {
                    _loadingState.value = _loadingState.value.copy(findBusLoading = false)
                }
                _findBus.value = it
            }
            .launchIn(viewModelScope)
    }

    fun busStopByRoute(corridor: String, origin: String, toward: String) {
        gpsUseCase
            .busStopByRoute(corridor, origin, toward)
            .onEach {
                _busStopByRoute.value = it
            }
            .launchIn(viewModelScope)
    }

    fun findBusByRoute(data: BusGpsRequest) {
        socketUseCase
            .findBusByRoute(data)
            .onEach {
                _findBusByRoute.value = it
            }
            .launchIn(viewModelScope)
    }

    fun inAppsReview() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the stored count once and writes it back plus one, e.g. 2 becomes 3.
            userStore.inAppsReview(userStore.inAppsReview.first().toInt() + 1)
        }
    }

    fun popUpBannerTracking() {
        mainUseCase.popUpBannerTracking()
            .onEach {
                _popUpBannerTracking.value = it
                // The pop-up flag starts true and is cleared on the first successful banner load;
                // nothing shown here sets it back to true.
                if (it is Resource.Success) {
                    _isPopUp.value = false
                }
            }
            .launchIn(viewModelScope)
    }

}
