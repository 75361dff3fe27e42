/*
 * Loads the home screen's sections from HomeUseCase: banner images, the social-media guide,
 * features and running text. Each section is exposed as a read-only StateFlow of Resource that
 * starts at Loading. Each loader launches a collection in viewModelScope and copies every emission
 * into its state. For banner, guide and feature, it also sets a flag in HomeUiState once a
 * non-Loading result arrives. The screen calls viewState() to start whatever has not succeeded
 * yet, and onRefresh() to reset the flags and reload.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.data.db.entity.BannerImageEntity
import ngi.transjogja.apppublic.data.db.entity.SocialMediaEntity
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.data.remote.dto.FeatureHome
import ngi.transjogja.apppublic.domain.usecase.HomeUseCase
import ngi.transjogja.apppublic.domain.usecase.MainUseCase
import ngi.transjogja.apppublic.util.Resource
import timber.log.Timber

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeUseCase: HomeUseCase,
    private val mainUseCase: MainUseCase,
    private val userStore: UserStore,
) : ViewModel() {

    private val _viewState = MutableStateFlow(HomeUiState())
    val viewState = _viewState.asStateFlow()

    //guide
    private val _guideSocialMedia = MutableStateFlow<Resource<ArrayList<SocialMediaEntity>>>(Resource.Loading())
    private val guideSocialMedia = _guideSocialMedia.asStateFlow()
    fun getGuideSocialMedia() = guideSocialMedia
    private fun guideSocialMedia() = homeUseCase.guideSocialMedia().onEach {
        _guideSocialMedia.value = it
        // The flag is set on both success and error, so it records that loading finished, not that
        // it succeeded.
        if (it !is Resource.Loading) _viewState.update { state -> state.copy(isSocialMedia = true) }
    }.launchIn(viewModelScope)

    //banner
    private val _bannerImage = MutableStateFlow<Resource<List<BannerImageEntity>>>(Resource.Loading())
    private val bannerImage = _bannerImage.asStateFlow()
    fun getBannerImage() = bannerImage
    private fun bannerImage() = homeUseCase.bannerImage().onEach {
        _bannerImage.value = it
        if (it !is Resource.Loading) _viewState.update { state -> state.copy(isBanner = true) }

    }.launchIn(viewModelScope)

    //search hint
    internal val _textHintSearch = Channel<String?>()
    private val textHintSearch = _textHintSearch.receiveAsFlow()
    fun getTextHintSearch() = textHintSearch
    private var textHintSearchJob: Job? = null
    /**
     * Restarts the hint rotation: for hints [a, b] it sends a after 5 s and b after 10 s, then
     * stops. A rotation that is still running is cancelled first, so two loops never interleave.
     */
    private fun textHintSearch(value: List<String?>) = try {
        textHintSearchJob.apply {
            if (this != null) if (this.isActive) this.cancel()
        }
        textHintSearchJob = viewModelScope.launch {
            for (v in value) {
                delay(5000)
                _textHintSearch.send(v)
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    private val _runningText = MutableStateFlow<Resource<ArrayList<String?>>>(Resource.Loading())
    private fun runningText() = homeUseCase.runningText().onEach {
        _runningText.value = it
        // Empty or failed results leave any running rotation untouched.
        if (it is Resource.Success && it.data.isNotEmpty()) {
            textHintSearch(it.data)
        }
    }.launchIn(viewModelScope)

    /*feature*/
    private val _feature = MutableStateFlow<Resource<Pair<String, ArrayList<FeatureHome>>>>(Resource.Loading())
    private val feature = _feature.asStateFlow()
    fun getFeature() = feature

    private fun feature() = homeUseCase.feature().onEach {
        _feature.value = it
        if (it !is Resource.Loading) _viewState.update { state -> state.copy(isFeature = true) }
    }.launchIn(viewModelScope)

    /*feature Sub*/
    private val _featureSub = MutableStateFlow<Resource<ArrayList<FeatureHome>>>(Resource.Loading())
    private val featureSub = _featureSub.asStateFlow()
    fun getFeatureSub() = featureSub
    private var featureSubJob: Job? = null

    fun featureSub(parentId: String) {
        // Each call replaces the previous collection that writes into the same state.
        featureSubJob?.cancel()
        featureSubJob = homeUseCase.featureSub(parentId).onEach {
            _featureSub.value = it
        }.launchIn(viewModelScope)
    }

    /*function*/
    fun viewState() {
        // Only sources not already in Success are started, so calling this again reloads just what
        // failed or is still loading.
        if (_runningText.value !is Resource.Success) runningText()
        if (bannerImage.value !is Resource.Success) bannerImage()
        if (guideSocialMedia.value !is Resource.Success) guideSocialMedia()
        if (feature.value !is Resource.Success) feature()

    }

    fun onRefresh() {
        // A fresh HomeUiState clears the isBanner, isSocialMedia and isFeature flags until the
        // reloaded sources report again; running text is not reloaded here.
        _viewState.value = HomeUiState()
        run {
            bannerImage()
            guideSocialMedia()
            feature()
        }
    }

    fun inAppsReview() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the stored count once and writes it plus one, so 2 becomes 3.
            userStore.inAppsReview(userStore.inAppsReview.first() + 1)
        }
    }

    /**
     * Emissions are ignored; the collection only drives the request, and the returned Job lets the
     * caller cancel it.
     */
    fun bannerUserClick(bannerId: String) = mainUseCase.bannerUserClick(bannerId).onEach {
    }.launchIn(viewModelScope)
}
