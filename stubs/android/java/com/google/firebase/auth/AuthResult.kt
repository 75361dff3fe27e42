// Stand-in for Firebase Authentication's com.google.firebase.auth.AuthResult (firebase-auth).
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
