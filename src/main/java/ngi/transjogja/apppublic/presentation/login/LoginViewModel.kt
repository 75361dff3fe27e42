/*
 * Turns a Firebase sign-in result into an app login. firebaseAuth passes every result on to the
 * firebaseAuth flow. On success it first starts LoginUseCase with the user's profile, and that use
 * case's emissions go to the login flow. Both flows read from channels, so each value reaches only
 * one collector.
 */
package ngi.transjogja.apppublic.presentation.login

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseUser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.domain.model.User
import ngi.transjogja.apppublic.domain.usecase.LoginUseCase
import ngi.transjogja.apppublic.util.Resource

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase
) : ViewModel() {

    //untuk firebaseAuth
    private var _firebaseAuth = Channel<Resource<FirebaseUser>>()
    val firebaseAuth = _firebaseAuth.receiveAsFlow()

    private var _login = Channel<Resource<User>>()
    val login = _login.receiveAsFlow()

    fun firebaseAuth(state: Resource<FirebaseUser>) {
        viewModelScope.launch {
            // Only a success starts the login; any other state is just passed on. A null email,
            // name or photo URL becomes an empty string.
            if (state is Resource.Success) {
                login(
                    email = state.data.email ?: "",
                    name = state.data.displayName ?: "",
                    uid = state.data.uid,
                    photoUrl = (state.data.photoUrl ?: "").toString()
                )
            }
            // The default channel makes send suspend until a collector takes the value.
            _firebaseAuth.send(state)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun login(
        email: String,
        name: String,
        uid: String,
        photoUrl: String
    ) {
        // The flow is collected in viewModelScope, so it stops when the ViewModel is cleared.
        loginUseCase(
            email = email,
            name = name,
            uid = uid,
            photoUrl = photoUrl
        ).onEach { _login.send(it) }.launchIn(viewModelScope)
    }
}
