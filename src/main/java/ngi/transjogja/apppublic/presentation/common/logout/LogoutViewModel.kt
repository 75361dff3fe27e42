/*
 * Logs the user out by clearing the stored credential, both preference stores and the saved
 * address places, in that order. The UI sees Loading, then either Success or Error, as one-shot
 * events on the logout flow.
 */
package ngi.transjogja.apppublic.presentation.common.logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.data.preference.UserPrefs
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.domain.usecase.AddressPlaceUseCase
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.firebase.FirebaseLogoutHelper

class LogoutViewModel @Inject constructor(
    private val addressPlaceUseCase: AddressPlaceUseCase,
    private val userStore: UserStore,
    private val userPrefs: UserPrefs,
    private val firebaseLogoutHelper: FirebaseLogoutHelper
) : ViewModel(){
    /**
     * Because this is a buffered channel exposed through receiveAsFlow, each event reaches a
     * single collector once and is never replayed. Events sent before the UI starts collecting
     * wait in the buffer.
     */
    private val _logout: Channel<Resource<Boolean>> = Channel(Channel.BUFFERED)
    val logout: Flow<Resource<Boolean>> = _logout.receiveAsFlow()
    fun logout() {
        viewModelScope.launch {
            _logout.send(Resource.Loading())
            // The steps run one after another. If one throws, the steps after it are skipped and
            // Error is sent, so data cleared before the failing step stays cleared.
            try {
                firebaseLogoutHelper.clearCredential()
                userPrefs.clear()
                userStore.clear()
                addressPlaceUseCase.addressPlaceDelete()
                _logout.send(Resource.Success(true))
            } catch (_: Exception) {
                _logout.send(Resource.Error("Failed Logout"))
            }
        }
    }
}
