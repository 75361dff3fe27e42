/*
 * Wraps home-screen repository calls in flows of Resource states that always begin with Loading.
 * When the remote response status is 1, social media and banner data are stored in local tables.
 * Collectors then receive those tables, not the response itself. On exceptions, both flows first
 * replay any cached rows and then emit an Error built by ErrorMessageUseCase. The feature flows
 * pass remote lists through without caching.
 */
package ngi.transjogja.apppublic.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import ngi.transjogja.apppublic.data.db.entity.BannerImageEntity
import ngi.transjogja.apppublic.data.db.entity.SocialMediaEntity
import ngi.transjogja.apppublic.data.preference.UserPrefs
import ngi.transjogja.apppublic.data.remote.dto.FeatureHome
import ngi.transjogja.apppublic.domain.repository.HomeRepository
import ngi.transjogja.apppublic.extension.getLanguageCode
import ngi.transjogja.apppublic.util.Resource
import timber.log.Timber
import javax.inject.Inject

class HomeUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: HomeRepository,
    private val userPrefs: UserPrefs,
) {
    fun guideSocialMedia(): Flow<Resource<ArrayList<SocialMediaEntity>>> = flow {
        emit(Resource.Loading())
        val response = repository.guideSocialMedia()
        // Any status other than 1 emits the server message as an Error and leaves the cache and
        // preferences unchanged.
        if (response.status == 1) {
            // Old rows are deleted before the insert, so the cache holds only the latest response,
            // and a null data list leaves it empty.
            repository.socialMediaDelete()
            response.data?.let { repository.socialMediaInsert(it) }
            userPrefs.faqUrl(response.faqUrl)
            userPrefs.offlineMapUrl(response.offlineMapUrl)
            userPrefs.csUrl(response.csUrl)
            // Emits a Success for each list the local query produces, with a non-ArrayList result
            // replaced by an empty list.
            emitAll(repository.getSocialMedia().map {
                Resource.Success(
                    it as? ArrayList<SocialMediaEntity> ?: arrayListOf()
                )
            })
        } else
            emit(Resource.Error(response.message))
    }.catch {
        // Catch handles upstream exceptions such as network failures, and a non-empty cache is
        // emitted as Success before the Error, so collectors see both in that order.
        try {
            val socialMedia = repository.getSocialMedia().first()
            if (socialMedia.isNotEmpty())
                emit(Resource.Success(socialMedia as? ArrayList<SocialMediaEntity> ?: arrayListOf()))
        } catch (e: Exception) {
            Timber.e(e)
        }
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    fun bannerImage(): Flow<Resource<List<BannerImageEntity>>> = flow {
        emit(Resource.Loading())
        val response = repository.bannerHome()
        if (response.status == 1) {
            repository.bannerImageDelete()
            response.data?.bannerImage?.let { repository.bannerImageInsert(it) }
            // Running text is refilled in the same pass, and this is the only place in this class
            // that writes the table runningText observes.
            repository.runningTextDelete()
            response.data?.runningText?.let { repository.runningTextInsert(it) }
            emitAll(repository.getBannerImage().map { Resource.Success(it) })
        } else
            emit(Resource.Error(response.message))
    }.catch {
        try {
            val bannerImage = repository.getBannerImage().first()
            if (bannerImage.isNotEmpty()) emit(Resource.Success(bannerImage))
        } catch (e: Exception) {
            Timber.e(e)
        }
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    fun runningText(): Flow<Resource<ArrayList<String?>>> = flow {
        emit(Resource.Loading())
        emitAll(repository.getRunningText().map {
            // Example: rows with texts "A" and "B" give [A, B, null], and no rows give an empty
            // list.
            val data = it.map { running ->
                return@map running.text
            }.toMutableList() as ArrayList<String?>
            // A non-empty list gets one extra null entry at the end
            if (it.isNotEmpty()) data.add(null)
            return@map Resource.Success(data)
        })
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    fun feature(): Flow<Resource<Pair<String, ArrayList<FeatureHome>>>> = flow {
        emit(Resource.Loading())
        val response = repository.feature(userPrefs.userId.toString(), getLanguageCode())
        if (response.status == 1) {
            // A null title becomes an empty string, and data that is null or not an ArrayList
            // becomes an empty list.
            val title = response.title ?: ""
            val listFeature =
                response.data as? ArrayList<FeatureHome> ?: arrayListOf()
            emit(Resource.Success(Pair(title, listFeature)))
        } else
            emit(Resource.Error(response.message))
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    fun featureSub(parentId: String): Flow<Resource<ArrayList<FeatureHome>>> = flow {
        emit(Resource.Loading())
        // Sends the user id, parentId and current language code, and stores nothing locally.
        val response =
            repository.featureSub(userPrefs.userId.toString(), parentId, getLanguageCode())
        if (response.status == 1) {
            val listFeature =
                response.data as? ArrayList<FeatureHome> ?: arrayListOf()
            emit(Resource.Success(listFeature))
        } else
            emit(Resource.Error(response.message))
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }
}
