/*
 * Sends user feedback through MainApi and lists a user's earlier feedback. Both methods forward
 * their arguments unchanged, in declaration order.
 */
package ngi.transjogja.apppublic.data.repository

import javax.inject.Inject
import ngi.transjogja.apppublic.data.remote.api.MainApi
import ngi.transjogja.apppublic.data.remote.dto.Feedback
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import ngi.transjogja.apppublic.domain.repository.FeedbackRepository

class FeedbackRepositoryImpl @Inject constructor(
    private val api: MainApi
) : FeedbackRepository {
    override suspend fun feedback(
        userId: String,
        email: String,
        title: String,
        desc: String,
        busName: String,
        fileBase64: String?
    ): DefaultResponse {
        // fileBase64 may be null and is passed on as is. The !! throws NullPointerException if the
        // API gives back null, so callers get either a DefaultResponse or an exception.
        return api.feedback(
            userId, email, title, desc, busName, fileBase64
        )!!
    }

    override suspend fun feedbackList(userId: String): ListResponse<Feedback> {
        // The cast narrows the API result to ListResponse; the Feedback element type is not
        // checked at runtime.
        return api.feedbackList(userId) as ListResponse<Feedback>
    }
}
