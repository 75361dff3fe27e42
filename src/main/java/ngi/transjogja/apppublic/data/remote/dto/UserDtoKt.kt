/*
 * Builds a domain User from a UserDto, substituting placeholders for missing fields.
 */
@file:JvmName("UserDtoKt")

package ngi.transjogja.apppublic.data.remote.dto

import ngi.transjogja.apppublic.domain.model.User

fun UserDto.toUser(): User {
    // A null id gives "0", and a null or empty email or name gives an Unknown label;
    // photo.toString() turns a null photo into "null".
    return User(
        id ?: "0",
        if (email != null && email.isNotEmpty()) email else "Email Unknown",
        if (name != null && name.isNotEmpty()) name else "Name Unknown",
        photo.toString(),
        registered ?: "-"
    )
}
