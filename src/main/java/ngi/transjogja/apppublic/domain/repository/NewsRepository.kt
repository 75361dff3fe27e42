/*
 * Contract for fetching the news list in one remote call.
 */
package ngi.transjogja.apppublic.domain.repository

import ngi.transjogja.apppublic.data.remote.dto.News
import ngi.transjogja.apppublic.data.remote.response.ListResponse

interface NewsRepository {
    suspend fun news(): ListResponse<News>
}
