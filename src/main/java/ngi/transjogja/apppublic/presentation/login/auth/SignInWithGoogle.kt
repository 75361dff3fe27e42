/*
 * Signs a user in with Google through Credential Manager, then exchanges the returned Google ID
 * token for a Firebase session. Every outcome is reported to LoginViewModel.firebaseAuth as a
 * Resource: Loading, Error or Success. invoke checks connectivity, posts Loading and signs out any
 * current Firebase user. It then requests a credential inside the caller's coroutine and passes it
 * to handleSignIn, which validates and parses it and hands the token to firebaseAuthWithGoogle for
 * the asynchronous Firebase step. The credential request is built once per instance and reused on
 * each call.
 */
package ngi.transjogja.apppublic.presentation.login.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.presentation.login.LoginViewModel
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.network.isConnected
import timber.log.Timber

class SignInWithGoogle(
    private val context: Context,
    private val viewModel: LoginViewModel
) {

    private val credentialManager = CredentialManager.create(context)
    /**
     * Filtering is off, so every Google account on the device is offered, not only accounts that
     * already authorized the app; the server client ID becomes the audience of the issued ID
     * token.
     */
    private val googleIdOption = GetGoogleIdOption.Builder()
        .setFilterByAuthorizedAccounts(false)
        .setServerClientId(context.getString(R.string.web_client_id))
        .build()

    private val googleSignRequest = GetCredentialRequest.Builder()
        .addCredentialOption(googleIdOption)
        .build()

    /**
     * Entry point. The nullable launcher selects the fallback used when the device has no Google
     * credential: open the add-account screen, or post an error.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        startAccountIntentLauncher: ActivityResultLauncher<Intent>?
    ) {
        if (context.isConnected()) {
            viewModel.firebaseAuth(Resource.Loading())
            try {
                val auth = Firebase.auth
                // Clears any existing Firebase session so the user reported later comes from the
                // account picked in this attempt.
                if (auth.currentUser != null) {
                    auth.signOut()
                }
                // getCredential suspends, so the outer try only covers work before and at launch;
                // failures from the request itself are caught by the inner handlers.
                coroutineScope.launch {
                    try {
                        val result: GetCredentialResponse = credentialManager.getCredential(
                            context = context,
                            request = googleSignRequest
                        )
                        handleSignIn(result.credential)
                    } catch (e: NoCredentialException) {
                        Timber.e(e)
                        if (startAccountIntentLauncher == null) {
                            viewModel.firebaseAuth(Resource.Error(context.resources.getString(R.string.google_credential_failed)))
                        } else {
                            try {
                                // On this path no Resource is posted after Loading; only a failure
                                // to start the intent reports an error.
                                startAccountIntentLauncher.launch(getAddGoogleAccountIntent())
                            } catch (e: Exception) {
                                Timber.e(e)
                                e.message.toString()
                                viewModel.firebaseAuth(Resource.Error(context.resources.getString(R.string.unexpected_credential_google)))
                            }
                        }
                    } catch (e: GetCredentialException) {
                        Timber.e(e)
                        // The type string may differ between platform versions, so also match on the suffix
                        if (e.type == "android.credentials.GetCredentialException.TYPE_USER_CANCELED"
                            || e.type.contains("TYPE_USER_CANCELED")
                        ) {
                            viewModel.firebaseAuth(Resource.Error(context.resources.getString(R.string.signin_cancelled)))
                        } else {
                            viewModel.firebaseAuth(Resource.Error(context.resources.getString(R.string.google_credential_failed)))
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        viewModel.firebaseAuth(Resource.Error(context.resources.getString(R.string.unexpected_credential_google)))
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                e.message.toString()
                viewModel.firebaseAuth(Resource.Error(context.resources.getString(R.string.error_message_apps)))
            }
        } else {
            viewModel.firebaseAuth(Resource.Error(context.resources.getString(R.string.no_internet_connection)))
        }
    }

    private fun getAddGoogleAccountIntent(): Intent {
        // Opens the system add-account screen, limited by EXTRA_ACCOUNT_TYPES to the Google
        // account type.
        val intent = Intent(android.provider.Settings.ACTION_ADD_ACCOUNT)
        intent.putExtra(android.provider.Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google"))
        return intent
    }

    private fun handleSignIn(credential: Credential) {
        // Only a CustomCredential of the Google ID token type is accepted; any other credential
        // type is reported as an invalid token without parsing.
        if (credential is CustomCredential &&
            credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            try {
                // createFrom reads the credential's data bundle and throws
                // GoogleIdTokenParsingException if the data is malformed.
                val googleIdTokenCredential =
                    GoogleIdTokenCredential.createFrom(credential.data)
                val googleToken = googleIdTokenCredential.idToken
                firebaseAuthWithGoogle(googleToken)
            } catch (e: GoogleIdTokenParsingException) {
                Timber.e(e)
                viewModel.firebaseAuth(Resource.Error(context.getString(R.string.invalid_google_id_token)))
            } catch (e: Exception) {
                Timber.e(e)
                viewModel.firebaseAuth(Resource.Error(context.getString(R.string.unexpected_credential_google)))
            }
        } else {
            viewModel.firebaseAuth(Resource.Error(context.getString(R.string.invalid_google_id_token)))
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String?) {
        val firebaseAuth = Firebase.auth
        // Null access token because only the Google ID token is exchanged with Firebase.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Success is reported only with a non-null user; a successful task that leaves
                    // currentUser null is turned into an error.
                    val firebaseUser: FirebaseUser? = firebaseAuth.currentUser
                    if (firebaseUser == null) {
                        viewModel.firebaseAuth(Resource.Error(context.resources.getString(R.string.cant_get_data_google_account)))
                    } else
                        viewModel.firebaseAuth(Resource.Success(firebaseUser))
                } else if (!task.isCanceled) {
                    viewModel.firebaseAuth(Resource.Error(context.resources.getString(R.string.google_signin_failed)))
                }
            }
            .addOnCanceledListener {
                viewModel.firebaseAuth(Resource.Error(context.resources.getString(R.string.signin_cancelled)))
            }
    }
}
