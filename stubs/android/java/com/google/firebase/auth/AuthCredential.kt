// Stand-in for Firebase Authentication's com.google.firebase.auth.AuthCredential (firebase-auth): the tokens
// a sign-in provider issued.
package com.google.firebase.auth

class AuthCredential internal constructor(val provider: String, val idToken: String?, val accessToken: String?)
