/*
 * Fetches the news list through NewsRepository as a cold Flow of Resource states: Loading first,
 * then Success with the list or Error.
 */
package ngi.transjogja.apppublic.domain.usecase

import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import ngi.transjogja.apppublic.data.remote.dto.News
import ngi.transjogja.apppublic.domain.repository.NewsRepository
import ngi.transjogja.apppublic.util.Resource

class NewsUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: NewsRepository,
) {
    operator fun invoke(): Flow<Resource<ArrayList<News>>> = flow {
        emit(Resource.Loading())

        val response = repository.news()

        // Only status 1 is treated as success; other statuses emit the server's message.
        if (response.status == 1) {
            // Anything that is not an ArrayList falls back to an empty list
            val news = (response.data as? ArrayList<News>) ?: ArrayList()
            emit(Resource.Success(news))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        // Exceptions from repository.news() become an Error whose text comes from
        // ErrorMessageUseCase.
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }
}
