// Stand-in for Google's credential provider from Play services (androidx.credentials:credentials-play-services-auth),
// which needs Google Play services on the device. The device's Google account is the one that a setting names
// (system property stub.signin.account or env STUB_SIGNIN_ACCOUNT: "e-mail", "e-mail,Name" or "e-mail,Name,photo URL").
// A Google ID request shows an account chooser: choosing the account answers with its credential, dismissing the
// chooser with "cancelled"; with no account set, the answer is "no credential". The ID token is an unsigned JWT
// carrying sub, email, name and picture.
package androidx.credentials.playservices

import android.app.AlertDialog
import android.content.Context
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.UUID
import java.util.concurrent.Executor
import org.json.JSONObject

class CredentialProviderPlayServicesImpl(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {

    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val account = (System.getProperty("stub.signin.account") ?: System.getenv("STUB_SIGNIN_ACCOUNT"))
            ?.split(',')?.map { it.trim() }?.takeIf { it[0].isNotEmpty() }
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        if (account == null || option == null) {
            executor.execute { callback.onError(NoCredentialException("No Google account is set on this device")) }
            return
        }
        val email = account[0]
        val name = account.getOrNull(1) ?: email.substringBefore('@')
        val claims = JSONObject()
            .put("sub", UUID.nameUUIDFromBytes(email.toByteArray()).toString())
            .put("email", email)
            .put("name", name)
            .put("aud", option.serverClientId)
        account.getOrNull(2)?.let { claims.put("picture", it) }
        val idToken = listOf(JSONObject().put("alg", "none").toString(), claims.toString())
            .joinToString(".", postfix = ".") {
                Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            }
        val credential = GoogleIdTokenCredential.Builder()
            .setId(email)
            .setIdToken(idToken)
            .setDisplayName(name)
            .build()
        AlertDialog.Builder(context)
            .setTitle("Choose an account")
            .setItems(arrayOf("$name\n$email")) { _, _ -> executor.execute { callback.onResult(GetCredentialResponse(credential)) } }
            .setOnCancelListener { executor.execute { callback.onError(GetCredentialCancellationException("The account chooser was dismissed")) } }
            .show()
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException()) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        executor.execute { callback.onResult(null) }
    }
}

/** Carries the manifest meta-data through which androidx.credentials finds the provider above. */
class CredentialProviderMetadataHolder : android.app.Service() {
    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
