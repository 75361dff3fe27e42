/*
 * Backs the home screen. From MainApi it reads social media links, the banner block and the
 * feature menus. It also keeps social media, banner images and running text in three local tables,
 * each reached through its own DAO. Every local table has the same trio of getData Flow, list
 * insert and argument-free delete. The repository holds no state of its own, so the order of
 * delete and insert is left to callers. The remote social media reply is cast straight to
 * SocialMediaEntity, so the fetched items can be passed to socialMediaInsert without mapping.
 */
package ngi.transjogja.apppublic.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ngi.transjogja.apppublic.data.db.dao.BannerImageDao
import ngi.transjogja.apppublic.data.db.dao.RunningTextDao
import ngi.transjogja.apppublic.data.db.dao.SocialMediaDao
import ngi.transjogja.apppublic.data.db.entity.BannerImageEntity
import ngi.transjogja.apppublic.data.db.entity.RunningTextEntity
import ngi.transjogja.apppublic.data.db.entity.SocialMediaEntity
import ngi.transjogja.apppublic.data.remote.api.MainApi
import ngi.transjogja.apppublic.data.remote.dto.BannerHome
import ngi.transjogja.apppublic.data.remote.dto.FeatureHome
import ngi.transjogja.apppublic.data.remote.response.AnyListResponse
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import ngi.transjogja.apppublic.domain.repository.HomeRepository

class HomeRepositoryImpl @Inject constructor(
    private val api: MainApi,
    private val socialMediaDao: SocialMediaDao,
    private val bannerImageDao: BannerImageDao,
    private val runningTextDao: RunningTextDao
) : HomeRepository {
    /**
     * The cast checks only the AnyListResponse class; its SocialMediaEntity argument is erased at
     * runtime.
     */
    override suspend fun guideSocialMedia(): AnyListResponse<SocialMediaEntity> {
        return api.guideSocialMedia() as AnyListResponse<SocialMediaEntity>
    }

    override suspend fun bannerHome(): DataResponse<BannerHome> {
        return api.bannerHome() as DataResponse<BannerHome>
    }

    /**
     * Each get method returns its DAO's Flow uncollected. Data is read only when a caller collects
     * it.
     */
    override suspend fun getSocialMedia(): Flow<List<SocialMediaEntity>> {
        return socialMediaDao.getData()
    }

    override suspend fun socialMediaInsert(data: List<SocialMediaEntity>) {
        socialMediaDao.insert(data)
    }

    /**
     * Each delete takes no argument, so the rows removed are chosen by the DAO.
     */
    override suspend fun socialMediaDelete() {
        socialMediaDao.delete()
    }

    override suspend fun getBannerImage(): Flow<List<BannerImageEntity>> {
        return bannerImageDao.getData()
    }

    override suspend fun bannerImageInsert(data: List<BannerImageEntity>) {
        bannerImageDao.insert(data)
    }

    override suspend fun bannerImageDelete() {
        bannerImageDao.delete()
    }

    override suspend fun getRunningText(): Flow<List<RunningTextEntity>> {
        return runningTextDao.getData()
    }

    override suspend fun runningTextInsert(data: List<RunningTextEntity>) {
        runningTextDao.insert(data)
    }

    override suspend fun runningTextDelete() {
        runningTextDao.delete()
    }

    /**
     * This method is named feature but forwards to featureHome. userId and language are passed in
     * that order, and the reply is returned without a cast.
     */
    override suspend fun feature(userId: String, language: String): AnyListResponse<FeatureHome> {
        return api.featureHome(userId, language)
    }

    /**
     * Sub-features are requested by parentId, which sits between userId and language in the call.
     */
    override suspend fun featureSub(userId: String, parentId: String, language: String): ListResponse<FeatureHome> {
        return api.featureHomeSub(userId, parentId, language)
    }
}
