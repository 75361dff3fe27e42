// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseUser (firebase-auth): the signed-in
// account.
package com.google.firebase.auth

import android.net.Uri

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    val displayName: String?,
    val photoUrl: Uri?,
)
