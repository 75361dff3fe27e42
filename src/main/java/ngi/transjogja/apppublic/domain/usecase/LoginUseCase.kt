/*
 * Logs a user in through LoginRepository and reports progress as a cold Flow of Resource states:
 * Loading first, then one Success or Error. On a successful response, the returned DTO is mapped
 * to a User and saved to both UserPrefs and UserStore before Success is emitted. Nothing runs
 * until the flow is collected.
 */
package ngi.transjogja.apppublic.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import ngi.transjogja.apppublic.data.preference.TokenPrefs
import ngi.transjogja.apppublic.data.preference.UserPrefs
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.data.remote.dto.UserDto
import ngi.transjogja.apppublic.data.remote.dto.toUser
import ngi.transjogja.apppublic.domain.model.User
import ngi.transjogja.apppublic.domain.repository.LoginRepository
import ngi.transjogja.apppublic.util.Resource

class LoginUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: LoginRepository,
    private val userPrefs: UserPrefs,
    private val tokenPrefs: TokenPrefs,
    private val userStore: UserStore,
) {
    operator fun invoke(
        email: String,
        name: String,
        uid: String,
        photoUrl: String
    ): Flow<Resource<User>> = flow {
        emit(Resource.Loading())

        val response = repository.userLogin(
            email,
            name,
            uid,
            tokenPrefs.fcm.toString(),
            photoUrl
        )

        // Only status 1 counts as success; any other status emits the server's message as the
        // error.
        if (response.status == 1) {
            if (response.data != null) {
                // If data is not a UserDto, the cast throws and the catch below turns it into an
                // Error.
                val user = (response.data as UserDto).toUser()
                userPrefs.setUser(user)
                // Both stores are written before Success, so collectors reacting to it can already
                // read the saved user.
                userStore.setUser(user)
                emit(Resource.Success(user))
            } else {
                emit(Resource.Error("User Not Found"))
            }
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        // Catches exceptions thrown upstream, including from the repository, the cast and either
        // store write, after Loading has been emitted.
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }
}
