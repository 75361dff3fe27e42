package ngi.transjogja.apppublic.presentation.payment.astraPay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import ngi.transjogja.apppublic.data.remote.dto.AstraPay
import ngi.transjogja.apppublic.data.remote.response.AnyDataResponse
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.domain.usecase.AstraPayUseCase
import ngi.transjogja.apppublic.util.Resource

@HiltViewModel
class AstraPayViewModel @Inject constructor(
    private val astraPayUseCase: AstraPayUseCase
) : ViewModel() {

    /**
     * Held, so the profile screen can tell whether a profile is already loaded.
     */
    private val _astraPayProfile = MutableStateFlow<Resource<AnyDataResponse<AstraPay>>>(Resource.Loading())
    val astraPayProfile: StateFlow<Resource<AnyDataResponse<AstraPay>>> = _astraPayProfile.asStateFlow()

    /**
     * first is the connected flag and second the balance.
     */
    private val _astraPayIsConnected = MutableStateFlow<Pair<Boolean, String?>>(Pair(false, null))
    val astraPayIsConnected: StateFlow<Pair<Boolean, String?>> = _astraPayIsConnected.asStateFlow()

    /**
     * Channels hand each connect, disconnect or status result to one collector once and do not
     * replay it, so a reopened dialog does not act on an old result.
     */
    private val _astraPayConnect = Channel<Resource<AnyDataResponse<AstraPay>>>()
    val astraPayConnect = _astraPayConnect.receiveAsFlow()

    private val _astraPayDisconnect = Channel<Resource<DefaultResponse>>()
    val astraPayDisconnect = _astraPayDisconnect.receiveAsFlow()

    private val _astraPayPaymentStatus = Channel<Resource<DefaultResponse>>()
    val astraPayPaymentStatus = _astraPayPaymentStatus.receiveAsFlow()

    fun astraPayProfile() {
        astraPayUseCase.astraPayProfile().onEach {
            _astraPayProfile.value = it
        }.launchIn(viewModelScope)
    }

    fun astraPayConnect() {
        astraPayUseCase.astraPayConnect().onEach {
            _astraPayConnect.send(it)
        }.launchIn(viewModelScope)
    }

    fun astraPayDisconnect() {
        astraPayUseCase.astraPayDisconnect().onEach {
            _astraPayDisconnect.send(it)
        }.launchIn(viewModelScope)
    }

    fun astraPayPaymentStatus(orderId: String) {
        astraPayUseCase.astraPayPaymentStatus(orderId).onEach {
            _astraPayPaymentStatus.send(it)
        }.launchIn(viewModelScope)
    }

    /**
     * reset also drops the held profile (on logout), so the next login loads it again.
     */
    fun astraPayIsConnected(status: Boolean, balance: String? = null, reset: Boolean = false) {
        _astraPayIsConnected.value = Pair(status, balance)
        if (reset) _astraPayProfile.value = Resource.Loading()
    }

    /**
     * The held profile is marked unlinked (status 2, no balance), so showing it again does not
     * mark the wallet connected.
     */
    fun setAstraPayAfterDisconnect() {
        val profile = _astraPayProfile.value
        if (profile is Resource.Success) {
            _astraPayProfile.value = Resource.Success(profile.data.copy(status = 2, data = null))
        }
    }
}
