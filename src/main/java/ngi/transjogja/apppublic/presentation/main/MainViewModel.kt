package ngi.transjogja.apppublic.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.data.remote.dto.PopUpBanner
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.domain.usecase.MainUseCase
import ngi.transjogja.apppublic.util.Resource

/**
 * Shared by MainActivity and its tab fragments (through activityViewModels), so the refresh flags
 * set by the activity are read by the fragments.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val mainUseCase: MainUseCase,
    private val userStore: UserStore
) : ViewModel() {

    private val _updateApp = MutableStateFlow<Resource<Boolean>>(Resource.Loading())
    val updateApp: StateFlow<Resource<Boolean>> = _updateApp.asStateFlow()

    private val _updateFcm = MutableStateFlow<Resource<DefaultResponse>>(Resource.Loading())

    /**
     * Starts true and is set to false only after the banner loads successfully, so the banner is
     * shown once.
     */
    private val _isPopUp = MutableStateFlow(true)
    val isPopUp: StateFlow<Boolean> = _isPopUp.asStateFlow()
    private val _popUpBanner = MutableStateFlow<Resource<PopUpBanner>>(Resource.Loading())
    val popUpBanner: StateFlow<Resource<PopUpBanner>> = _popUpBanner.asStateFlow()

    /**
     * Starts true and is set to false once the review was asked for, so it is asked once.
     */
    private val _isAppsReview = MutableStateFlow(true)
    val isAppsReview: StateFlow<Boolean> = _isAppsReview.asStateFlow()
    private val _inAppsReview = MutableStateFlow<Resource<Boolean>>(Resource.Loading())
    val inAppsReview: StateFlow<Resource<Boolean>> = _inAppsReview.asStateFlow()

    private val isRefreshMyTicket = MutableStateFlow(false)
    private val isRefreshAstraPay = MutableStateFlow(false)

    fun isRefreshMyTicket(): StateFlow<Boolean> = isRefreshMyTicket.asStateFlow()
    fun isRefreshMyTicket(value: Boolean) {
        isRefreshMyTicket.value = value
    }

    fun isRefreshAstraPay(): StateFlow<Boolean> = isRefreshAstraPay.asStateFlow()
    fun isRefreshAstraPay(value: Boolean) {
        isRefreshAstraPay.value = value
    }

    /**
     * Called on every resume. The update check runs each time; the banner and the FCM token (only
     * when logged in) are sent until they once succeed.
     */
    fun viewState(isLogin: Boolean) {
        updateApp()
        if (_popUpBanner.value !is Resource.Success) popUpBanner()
        if (isLogin && _updateFcm.value !is Resource.Success) updateFcm()
        if (_isAppsReview.value) inAppsReview()
    }

    private fun updateApp() = mainUseCase.updateApp().onEach {
        _updateApp.value = it
    }.launchIn(viewModelScope)

    private fun updateFcm() = mainUseCase.updateFcm().onEach {
        _updateFcm.value = it
    }.launchIn(viewModelScope)

    private fun popUpBanner() = mainUseCase.popUpBanner("home").onEach {
        _popUpBanner.value = it
        // Loading and error results leave isPopUp unchanged.
        if (it is Resource.Success) _isPopUp.value = false
    }.launchIn(viewModelScope)

    /**
     * The screens count each finished feature in userStore.inAppsReview; the review is asked for
     * once that count reaches IN_APPS_REVIEW_COUNT.
     */
    private fun inAppsReview() = viewModelScope.launch {
        val isReview = userStore.inAppsReview.first() >= IN_APPS_REVIEW_COUNT
        _inAppsReview.value = Resource.Success(isReview)
        if (isReview) _isAppsReview.value = false
    }

    companion object {
        const val IN_APPS_REVIEW_COUNT = 3
    }
}
