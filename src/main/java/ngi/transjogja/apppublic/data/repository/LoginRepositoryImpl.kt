/*
 * Sends a sign-in to MainApi with the user's email, name, uid, FCM token and photo URL, and
 * returns the user record as a DataResponse.
 */
package ngi.transjogja.apppublic.data.repository

import javax.inject.Inject
import ngi.transjogja.apppublic.data.remote.api.MainApi
import ngi.transjogja.apppublic.data.remote.dto.UserDto
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.domain.repository.LoginRepository

class LoginRepositoryImpl @Inject constructor(
    private val api: MainApi
) : LoginRepository {
    override suspend fun userLogin(
        email: String,
        name: String,
        uid: String,
        fcm: String,
        photoUrl: String
    ): DataResponse<UserDto> {
        // Arguments go to MainApi.userLogin in the order email, name, uid, photoUrl, fcm, which
        // differs from this method's own parameter order.
        return api.userLogin(email, name, uid, photoUrl, fcm) as DataResponse<UserDto>
    }
}
