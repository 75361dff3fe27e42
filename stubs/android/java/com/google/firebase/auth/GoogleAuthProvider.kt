// Stand-in for Firebase Authentication's com.google.firebase.auth.GoogleAuthProvider (firebase-auth).
package com.google.firebase.auth

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    /**
     * Here both tokens may be null, whereas Firebase's getCredential throws
     * IllegalArgumentException when neither is given.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential(PROVIDER_ID, idToken, accessToken)
}
