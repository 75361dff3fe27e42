/*
 * Each method wraps one MainRepository call in a cold flow that emits Loading first, then Success
 * when the response status equals 1, or Error with the server message otherwise. The user id, and
 * for FCM updates the stored token, are read from preferences each time a flow is collected and
 * passed as strings. Any exception thrown inside a flow, including from the repository call, is
 * caught and turned into an Error whose text comes from ErrorMessageUseCase.
 */
package ngi.transjogja.apppublic.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import ngi.transjogja.apppublic.data.preference.TokenPrefs
import ngi.transjogja.apppublic.data.preference.UserPrefs
import ngi.transjogja.apppublic.data.remote.dto.PopUpBanner
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.domain.repository.MainRepository
import ngi.transjogja.apppublic.util.Resource

class MainUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: MainRepository,
    private val userPrefs: UserPrefs,
    private val tokenPrefs: TokenPrefs
) {

    fun updateApp(): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        val response = repository.updateApp()

        // A null code counts as 0 here, so a missing value yields false.
        if (response.status == 1) {
            // true when the server's version code is above 46
            emit(Resource.Success((response.code ?: 0) > 46))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase(it)))
    }

    fun updateFcm(): Flow<Resource<DefaultResponse>> = flow {
        emit(Resource.Loading())
        val response =
            repository.updateFcm(userPrefs.userId.toString(), tokenPrefs.fcm.toString())

        if (response.status == 1) {
            emit(Resource.Success(response))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase(it)))
    }

    fun popUpBanner(event: String): Flow<Resource<PopUpBanner>> = flow {
        emit(Resource.Loading())
        val response =
            repository.popUpBanner(userPrefs.userId.toString(), event)

        if (response.status == 1) {
            // A null data throws at this point, and the catch below turns that into an Error
            // emission.
            emit(Resource.Success(response.data!!))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase(it)))
    }

    fun bannerUserClick(bannerId: String): Flow<Resource<DefaultResponse>> = flow {
        emit(Resource.Loading())
        val response =
            repository.bannerUserClick(userPrefs.userId.toString(), bannerId)

        if (response.status == 1) {
            emit(Resource.Success(response))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase(it)))
    }

    fun popUpBannerTracking(): Flow<Resource<List<PopUpBanner>>> = flow {
        emit(Resource.Loading())
        val response = repository.popUpBannerTracking(userPrefs.userId.toString())

        if (response.status == 1) {
            // The safe cast passes only an ArrayList, so null or any other list type falls back to
            // an empty list instead of an error.
            val data = response.data as? ArrayList
            emit(Resource.Success(data ?: emptyList()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase(it)))
    }
}
