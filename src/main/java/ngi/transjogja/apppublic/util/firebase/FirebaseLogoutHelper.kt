/*
 * Signs the user out of Firebase, then clears stored sign-in credential state through the Android
 * Credential Manager, using the application context injected by Hilt.
 */
package ngi.transjogja.apppublic.util.firebase

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.ClearCredentialException
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class FirebaseLogoutHelper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    suspend fun clearCredential() {
        try {
            // Firebase sign-out runs first, so a later credential-clearing failure still leaves
            // Firebase signed out; both failure kinds are only logged, never rethrown to the
            // caller.
            Firebase.auth.signOut()
            val credentialManager = CredentialManager.create(context)
            val clearRequest = ClearCredentialStateRequest()
            credentialManager.clearCredentialState(clearRequest)
        } catch (e: ClearCredentialException) {
            Timber.w(e)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
