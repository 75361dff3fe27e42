// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here serves:
// a plain sign-in that takes the Google ID token the login hands it, reads the account from the token's
// claims (sub, email, name, picture) and keeps that user as signed in until signOut. The token's signature
// is not checked here, as only Google's servers could.
package com.google.firebase.auth

import android.util.Base64
import androidx.core.net.toUri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import org.json.JSONObject

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = try {
        val claims = JSONObject(
            String(Base64.decode(requireNotNull(credential.idToken).split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        )
        val user = FirebaseUser(
            uid = claims.getString("sub"),
            email = claims.optString("email").ifEmpty { null },
            displayName = claims.optString("name").ifEmpty { null },
            photoUrl = claims.optString("picture").ifEmpty { null }?.toUri(),
        )
        currentUser = user
        Tasks.forResult(AuthResult(user))
    } catch (e: Exception) {
        Tasks.forException(IllegalArgumentException("invalid Google ID token", e))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

val Firebase.auth: FirebaseAuth get() = FirebaseAuth.getInstance()
