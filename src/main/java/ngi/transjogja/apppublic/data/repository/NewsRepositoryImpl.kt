/*
 * Fetches the news list from MainApi and returns it typed as a ListResponse of News, with no
 * caching.
 */
package ngi.transjogja.apppublic.data.repository

import javax.inject.Inject
import ngi.transjogja.apppublic.data.remote.api.MainApi
import ngi.transjogja.apppublic.data.remote.dto.News
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import ngi.transjogja.apppublic.domain.repository.NewsRepository

class NewsRepositoryImpl @Inject constructor(
    private val api: MainApi
) : NewsRepository {
    override suspend fun news(): ListResponse<News> {
        // The cast checks only the ListResponse class, so the News element type is trusted.
        return api.news() as ListResponse<News>
    }
}
