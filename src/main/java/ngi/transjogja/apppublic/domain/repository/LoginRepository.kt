/*
 * Contract for signing a user in with email, name, uid, fcm and photo URL, returning one UserDto.
 */
package ngi.transjogja.apppublic.domain.repository

import ngi.transjogja.apppublic.data.remote.dto.UserDto
import ngi.transjogja.apppublic.data.remote.response.DataResponse

interface LoginRepository {
    suspend fun userLogin(email: String, name: String, uid: String, fcm: String, photoUrl: String): DataResponse<UserDto>
}
