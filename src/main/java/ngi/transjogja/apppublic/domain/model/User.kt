/*
 * Immutable user record that Android can pass between components as a Parcelable; id defaults to
 * "0" when omitted.
 */
package ngi.transjogja.apppublic.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    val id: String = "0",
    val email: String,
    val name: String,
    val imageUri: String,
    val registered: String
): Parcelable
