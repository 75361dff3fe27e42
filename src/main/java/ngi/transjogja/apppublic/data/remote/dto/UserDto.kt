/*
 * Gson shape of a mobile user record; every field is nullable, and UserDto.toUser fills in
 * defaults for missing values.
 */
package ngi.transjogja.apppublic.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UserDto(
    val id: String?,
    @SerializedName("user_mobile_email")
    val email: String?,
    @SerializedName("user_mobile_name")
    val name: String?,
    @SerializedName("user_mobile_photo")
    val photo: String?,
    @SerializedName("created_at")
    val registered: String?
)
