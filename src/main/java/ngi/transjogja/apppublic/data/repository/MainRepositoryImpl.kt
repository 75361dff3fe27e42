/*
 * Groups app-level calls split over two APIs. GpsApi answers the app update check. MainApi handles
 * the FCM token, the pop-up banner, banner click reporting and banner tracking. Every method makes
 * a single call.
 */
package ngi.transjogja.apppublic.data.repository

import javax.inject.Inject
import ngi.transjogja.apppublic.data.remote.api.GpsApi
import ngi.transjogja.apppublic.data.remote.api.MainApi
import ngi.transjogja.apppublic.data.remote.dto.PopUpBanner
import ngi.transjogja.apppublic.data.remote.response.AnyResponse
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import ngi.transjogja.apppublic.domain.repository.MainRepository

/**
 * The two APIs are kept as separate fields, so each method picks which backend it reaches.
 */
class MainRepositoryImpl @Inject constructor(
    private val mainApi: MainApi,
    private val gpsApi: GpsApi

) : MainRepository {
    /**
     * The !! here, and in updateFcm and bannerUserClick, throws NullPointerException on a null
     * reply rather than returning null.
     */
    override suspend fun updateApp(): AnyResponse {
        return gpsApi.updateApp()!!
    }

    override suspend fun updateFcm(userId: String, fcm: String): DefaultResponse {
        return mainApi.updateFcm(userId, fcm)!!
    }

    /**
     * The cast checks only the DataResponse class; the PopUpBanner argument is erased at runtime.
     */
    override suspend fun popUpBanner(userId: String, event: String): DataResponse<PopUpBanner> {
        return mainApi.popUpBanner(userId, event) as DataResponse<PopUpBanner>
    }

    override suspend fun bannerUserClick(userId: String, bannerId: String): DefaultResponse {
        return mainApi.bannerUserClick(userId, bannerId)!!
    }

    override suspend fun popUpBannerTracking(userId: String): ListResponse<PopUpBanner> {
        return mainApi.popUpBannerTracking(userId) as ListResponse<PopUpBanner>
    }
}
