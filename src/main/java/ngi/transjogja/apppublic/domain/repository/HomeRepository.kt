/*
 * Contract for home screen content. Remote calls fetch banners, social media guides, top-level
 * features and sub-features by parent id. Banner images, social media and running text each have a
 * local store with insert, delete-all and a Flow read.
 */
package ngi.transjogja.apppublic.domain.repository

import kotlinx.coroutines.flow.Flow

import ngi.transjogja.apppublic.data.db.entity.BannerImageEntity
import ngi.transjogja.apppublic.data.db.entity.RunningTextEntity
import ngi.transjogja.apppublic.data.db.entity.SocialMediaEntity
import ngi.transjogja.apppublic.data.remote.dto.BannerHome
import ngi.transjogja.apppublic.data.remote.dto.FeatureHome
import ngi.transjogja.apppublic.data.remote.response.AnyListResponse
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse

interface HomeRepository {
    suspend fun bannerHome(): DataResponse<BannerHome>
    /**
     * Returns items already typed as SocialMediaEntity, the same type socialMediaInsert takes.
     */
    suspend fun guideSocialMedia(): AnyListResponse<SocialMediaEntity>
    suspend fun feature(userId: String, language: String): AnyListResponse<FeatureHome>
    /**
     * Sub-features are fetched by parentId and come in a ListResponse, unlike the AnyListResponse
     * returned for top-level features.
     */
    suspend fun featureSub(userId: String, parentId: String, language: String): ListResponse<FeatureHome>
    suspend fun bannerImageInsert(data: List<BannerImageEntity>)
    suspend fun bannerImageDelete()
    suspend fun getBannerImage(): Flow<List<BannerImageEntity>>
    suspend fun socialMediaInsert(data: List<SocialMediaEntity>)
    suspend fun socialMediaDelete()
    suspend fun getSocialMedia(): Flow<List<SocialMediaEntity>>
    /**
     * Running text is handled only by a local store here; no remote fetch for it is declared.
     */
    suspend fun runningTextInsert(data: List<RunningTextEntity>)
    suspend fun runningTextDelete()
    suspend fun getRunningText(): Flow<List<RunningTextEntity>>
}
