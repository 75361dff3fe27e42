/*
 * Contract for app-wide remote calls. It covers updating a user's fcm value, checking for an app
 * update, and fetching pop-up banners. It also records banner clicks and retrieves the banner
 * tracking list.
 */
package ngi.transjogja.apppublic.domain.repository

import ngi.transjogja.apppublic.data.remote.dto.PopUpBanner
import ngi.transjogja.apppublic.data.remote.response.AnyResponse
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse

interface MainRepository {
    suspend fun updateFcm(userId: String, fcm: String): DefaultResponse
    suspend fun updateApp(): AnyResponse
    /**
     * event is a plain string, and no allowed values are fixed here.
     */
    suspend fun popUpBanner(userId: String, event: String): DataResponse<PopUpBanner>
    suspend fun bannerUserClick(userId: String, bannerId: String): DefaultResponse
    suspend fun popUpBannerTracking(userId: String): ListResponse<PopUpBanner>
}
