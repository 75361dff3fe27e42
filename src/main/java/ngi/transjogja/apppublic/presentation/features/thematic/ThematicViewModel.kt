/*
 * Holds two state flows that the UI observes, both starting as Loading. Calling
 * thematic(categoryId) or thematicCategory() collects the matching use-case flow in viewModelScope
 * and copies each emitted Resource into its flow. Nothing is fetched until one of these methods is
 * called.
 */
package ngi.transjogja.apppublic.presentation.features.thematic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ngi.transjogja.apppublic.data.remote.dto.Thematic
import ngi.transjogja.apppublic.data.remote.dto.ThematicCategory
import ngi.transjogja.apppublic.domain.usecase.ThematicUseCase
import ngi.transjogja.apppublic.util.Resource

class ThematicViewModel @Inject constructor(private val thematicUseCase: ThematicUseCase) :
    ViewModel() {
    /**
     * Starting as Loading means an observer sees a loading state before the first emission
     * arrives.
     */
    private val _thematic: MutableStateFlow<Resource<ArrayList<Thematic>>> =
        MutableStateFlow(Resource.Loading())
    val thematic: StateFlow<Resource<ArrayList<Thematic>>> = _thematic.asStateFlow()

    private val _thematicCategory: MutableStateFlow<Resource<ArrayList<ThematicCategory>>> =
        MutableStateFlow(Resource.Loading())
    val thematicCategory: StateFlow<Resource<ArrayList<ThematicCategory>>> =
        _thematicCategory.asStateFlow()

    /**
     * Each call starts another collection in viewModelScope, and every emitted Resource replaces
     * the current value of _thematic.
     */
    fun thematic(categoryId: String) {
        thematicUseCase(categoryId).onEach {
            _thematic.value = it
        }.launchIn(viewModelScope)
    }

    /**
     * The collection stops when viewModelScope is cancelled as the ViewModel is cleared.
     */
    fun thematicCategory() {
        thematicUseCase.category().onEach {
            _thematicCategory.value = it
        }.launchIn(viewModelScope)
    }
}
