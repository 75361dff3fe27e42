/*
 * Contract for sending user feedback and listing the feedback a user has sent.
 */
package ngi.transjogja.apppublic.domain.repository

import ngi.transjogja.apppublic.data.remote.dto.Feedback
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse

interface FeedbackRepository {
    /**
     * fileBase64 is nullable, so a submission may carry no attachment; when present, the file
     * travels as Base64 text.
     */
    suspend fun feedback(userId: String, email: String, title: String, desc: String, busName: String, fileBase64: String?): DefaultResponse
    suspend fun feedbackList(userId: String): ListResponse<Feedback>
}
