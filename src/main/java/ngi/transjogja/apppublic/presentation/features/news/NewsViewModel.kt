/*
 * Holds the news fetch state as a StateFlow that starts in Loading. Each call to news() collects
 * the use case's flow in viewModelScope and publishes every emitted Resource to observers.
 */
package ngi.transjogja.apppublic.presentation.features.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ngi.transjogja.apppublic.data.remote.dto.News
import ngi.transjogja.apppublic.domain.usecase.NewsUseCase
import ngi.transjogja.apppublic.util.Resource

@HiltViewModel
class NewsViewModel @Inject constructor(private val newsUseCase: NewsUseCase) : ViewModel() {
    private val _news = MutableStateFlow<Resource<ArrayList<News>>>(Resource.Loading())
    val news: StateFlow<Resource<ArrayList<News>>> = _news.asStateFlow()

    fun news() {
        // Collection is tied to viewModelScope, so it stops when the view model is cleared, and
        // each emission replaces the previous state.
        newsUseCase.invoke().onEach { _news.value = it }.launchIn(viewModelScope)
    }
}
