/*
 * Supplies bus stop data to the AR shelter screen: calling busStops() pipes the GPS use case's
 * Resource stream into a private mutable flow, exposed read-only.
 */
package ngi.transjogja.apppublic.presentation.features.ar

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.domain.usecase.GpsUseCase
import ngi.transjogja.apppublic.presentation.base.BaseViewModel
import ngi.transjogja.apppublic.util.Resource

class ArShelterViewModel @Inject constructor(private val gpsUseCase: GpsUseCase) : BaseViewModel() {

    /**
     * Starts as Loading, so collectors see a value before busStops() is first called.
     */
    private var _busStops: MutableStateFlow<Resource<ArrayList<BusStop>>> =
        MutableStateFlow(Resource.Loading())
    val busStops: StateFlow<Resource<ArrayList<BusStop>>> = _busStops.asStateFlow()

    /**
     * Each call starts another collection in viewModelScope, and each emitted Resource replaces
     * the current value.
     */
    fun busStops(){
        gpsUseCase.busStopsLocale()
            .onEach { _busStops.value = it }
            .launchIn(viewModelScope)
    }
}
