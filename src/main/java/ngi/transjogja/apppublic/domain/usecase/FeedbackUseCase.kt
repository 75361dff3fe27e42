/*
 * Wraps FeedbackRepository calls in cold flows of Resource, one for sending feedback and one for
 * listing past feedback, with the user id taken from UserPrefs. Each flow emits Loading first. It
 * then emits Success when the response status is 1, and otherwise Error with the response's
 * message. Exceptions from upstream are caught and turned into an Error whose text comes from
 * ErrorMessageUseCase.
 */
package ngi.transjogja.apppublic.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import ngi.transjogja.apppublic.data.preference.UserPrefs
import ngi.transjogja.apppublic.data.remote.dto.Feedback
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import ngi.transjogja.apppublic.domain.repository.FeedbackRepository
import ngi.transjogja.apppublic.util.Resource
import javax.inject.Inject

class FeedbackUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: FeedbackRepository,
    private val userPrefs: UserPrefs
) {

    /**
     * Nothing runs until the flow is collected, and each collection calls the repository again.
     */
    operator fun invoke(title: String, desc: String, busName: String, fileBase64: String?): Flow<Resource<DefaultResponse>> = flow {
        emit(Resource.Loading())
        when (val response = repository.feedback(userPrefs.userId.toString(), userPrefs.email.toString(), title, desc, busName, fileBase64)){
            is DefaultResponse -> {
                // Status 1 is the only value treated as success.
                if (response.status == 1){
                    emit(Resource.Success(response))
                } else{
                    emit(Resource.Error(response.message))
                }
            }
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    fun feedbackList() : Flow<Resource<ArrayList<Feedback>>> = flow {
        emit(Resource.Loading())
        // Listing sends only the user id, not the email.
        when(val response = repository.feedbackList(userPrefs.userId.toString())){
            is ListResponse<*> -> {
                if (response.status == 1){
                    // Anything other than an ArrayList is reported as an empty list
                    emit(Resource.Success<ArrayList<Feedback>>(response.data as? ArrayList<Feedback> ?: ArrayList()))
                }
                else{
                    emit(Resource.Error(response.message))
                }
            }
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }
}
