/*
 * Turns feedback use-case flows into three streams for the UI. Each submission result goes through
 * a channel, so a single collector receives it once. The latest list state is kept in a StateFlow,
 * and a Boolean StateFlow carries the request to refresh the list. Each public call starts a new
 * collection in viewModelScope, and that collection is cancelled when the view model is cleared.
 */
package ngi.transjogja.apppublic.presentation.features.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.data.remote.dto.Feedback
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.domain.usecase.FeedbackUseCase
import ngi.transjogja.apppublic.util.Resource

class FeedbackViewModel @Inject constructor(
    private val feedbackUseCase: FeedbackUseCase,
) : ViewModel() {
    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the value.
     */
    private val _feedbackChannel = Channel<Resource<DefaultResponse>>()
    val feedback: Flow<Resource<DefaultResponse>> = _feedbackChannel.receiveAsFlow()

    /**
     * Starting at Loading means collectors see a loading state before feedbackList is first
     * called.
     */
    private val _feedbackListFlow = MutableStateFlow<Resource<ArrayList<Feedback>>>(Resource.Loading())
    val feedbackList: StateFlow<Resource<ArrayList<Feedback>>> = _feedbackListFlow.asStateFlow()

    fun feedback(title: String, desc: String, busName: String, fileBase64: String?) {
        // Repeated calls are not deduplicated; each starts its own collection, and all of them
        // send into the same channel.
        feedbackUseCase(title, desc, busName, fileBase64).onEach {
            _feedbackChannel.send(it)
        }.launchIn(viewModelScope)
    }

    fun feedbackList() {
        feedbackUseCase.feedbackList().onEach { data ->
            _feedbackListFlow.value = data
        }.launchIn(viewModelScope)
    }

    /**
     * A StateFlow skips equal values, so true must be reset to false before another true is
     * delivered.
     */
    private val _onRefreshList = MutableStateFlow(false)
    val onRefreshList: StateFlow<Boolean> = _onRefreshList.asStateFlow()

    fun onRefreshList (value: Boolean) {
        viewModelScope.launch {
            _onRefreshList.value = value
        }
    }
}
