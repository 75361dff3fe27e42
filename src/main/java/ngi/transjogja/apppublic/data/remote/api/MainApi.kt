/*
 * Declares Retrofit endpoints for home content, news, feedback, address search, thematic map
 * points, login and token generation. Most paths sit under one private version prefix. The two
 * token calls use a separate literal prefix and return Call objects instead of suspending, so they
 * can run outside a coroutine. Form-encoded POSTs send the user id under a shared field name. The
 * version fields default to a string that holds the device SDK level, worked out again on each
 * call.
 */
package ngi.transjogja.apppublic.data.remote.api

import android.os.Build
import ngi.transjogja.apppublic.data.db.entity.SocialMediaEntity
import ngi.transjogja.apppublic.data.remote.dto.AddressPlaceDto
import ngi.transjogja.apppublic.data.remote.dto.BannerHome
import ngi.transjogja.apppublic.data.remote.dto.FeatureHome
import ngi.transjogja.apppublic.data.remote.dto.Feedback
import ngi.transjogja.apppublic.data.remote.dto.News
import ngi.transjogja.apppublic.data.remote.dto.PopUpBanner
import ngi.transjogja.apppublic.data.remote.dto.Thematic
import ngi.transjogja.apppublic.data.remote.dto.ThematicCategory
import ngi.transjogja.apppublic.data.remote.dto.UserDto
import ngi.transjogja.apppublic.data.remote.response.AnyListResponse
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.data.remote.response.DefaultResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import ngi.transjogja.apppublic.data.remote.response.SignatureTokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Each method maps to one path relative to the base URL of the Retrofit instance that creates it.
 * Suspend methods return the parsed wrapper, while generateSignature and generateToken return a
 * Call that the caller must execute or enqueue.
 */
interface MainApi {
    companion object {
        /**
         * Private, so only the suffixes below are visible outside; changing it moves every
         * endpoint except the two token calls, which use their own prefix.
         */
        private const val VERSION_API = "pisv1"

        // feature
        const val PATH_UPDATE_FCM = "updateFcm"
        /**
         * Public suffixes that the annotations join to the version prefix; code outside can read
         * the same strings, so renaming one changes both the route and any such use.
         */
        const val PATH_BANNER_USER = "banner_user"
        const val PATH_FEEDBACK_ADD = "aduan"
        const val PATH_FEEDBACK_LIST = "historyAduan"
        const val PATH_POPUP_BANNER = "popupBanner"
        const val PATH_POPUP_TRACKING = "popupBannerTracking"
        const val PATH_FEATURE_HOME = "homeFeature"
        const val PATH_FEATURE_HOME_SUB = "homeSubFeature"
        /**
         * Used by userLogin, whose type and version fields have defaults, so a caller supplies
         * only email, name, uid, photo URL and the fcm value.
         */
        const val PATH_AUTH_USER = "authMobileUser"
        /**
         * These two are joined to the token prefix rather than the version prefix, so they stay
         * put when the version prefix changes.
         */
        const val PATH_SIGNATURE = "signature"
        const val PATH_TOKEN = "jwt"
    }

    /**
     * Returns the AnyListResponse wrapper, while news below uses ListResponse. Both the wrapper
     * and its items are nullable, so a null body or null entries reach the caller.
     */
    @GET("$VERSION_API/infoSocmed")
    suspend fun guideSocialMedia(): AnyListResponse<SocialMediaEntity?>?

    //news
    @GET("$VERSION_API/news")
    suspend fun news(): ListResponse<News?>?

    @GET("$VERSION_API/frontBanner")
    suspend fun bannerHome(): DataResponse<BannerHome?>?

    @FormUrlEncoded
    @POST("$VERSION_API/$PATH_POPUP_BANNER")
    suspend fun popUpBanner(
        @Field("user_mobile_id") userId: String,
        @Field("event") event: String
    ): DataResponse<PopUpBanner?>?

    @FormUrlEncoded
    @POST("$VERSION_API/$PATH_POPUP_TRACKING")
    suspend fun popUpBannerTracking(
        @Field("user_mobile_id") userId: String
    ): ListResponse<PopUpBanner?>?

    //feedback / aduan
    @FormUrlEncoded
    @POST("$VERSION_API/$PATH_FEEDBACK_LIST")
    suspend fun feedbackList(
        @Field("user_mobile_id") userId: String
    ): ListResponse<Feedback?>?

    @FormUrlEncoded
    @POST("$VERSION_API/$PATH_FEEDBACK_ADD")
    suspend fun feedback(
        @Field("aduan_user_id") userId: String,
        @Field("aduan_email") email: String,
        @Field("aduan_judul") title: String,
        @Field("aduan_detail") desc: String,
        @Field("aduan_nama_bus") busName: String,
        @Field("aduan_lampiran") fileBase64: String?
    ): DefaultResponse?

    //banner
    @FormUrlEncoded
    @POST("$VERSION_API/$PATH_BANNER_USER")
    suspend fun bannerUserClick(
        @Field("user_mobile_id") userId: String,
        @Field("id_banner") bannerId: String
    ): DefaultResponse?

    @FormUrlEncoded
    @POST("$VERSION_API/addressPlace")
    suspend fun addressByKeyword(
        @Field("search") keyword: String
    ): ListResponse<AddressPlaceDto?>?

    @FormUrlEncoded
    @POST("$VERSION_API/addressPoint")
    suspend fun addressByLatLng(
        @Field("lat") lat: String,
        @Field("long") lng: String
    ): DataResponse<AddressPlaceDto?>?

    ///region update fcm
    @FormUrlEncoded
    @POST("$VERSION_API/$PATH_UPDATE_FCM")
    suspend fun updateFcm(
        @Field("user_mobile_id") userId: String,
        @Field("mobile_fcm") fcm: String,
        @Field("mobile_version") version: String = "2.4.3 - SDK ${Build.VERSION.SDK_INT}"
    ): DefaultResponse?

    //region thematic / maps special
    @GET("$VERSION_API/kategoriMaps")
    suspend fun thematicCategory(): ListResponse<ThematicCategory?>?

    @FormUrlEncoded
    @POST("$VERSION_API/pointMaps")
    suspend fun thematic(
        @Field("kategori_id") categoryId: String
    ): ListResponse<Thematic?>?

    //endregion ThematicApi

    ///region auth
    @FormUrlEncoded
    @POST("$VERSION_API/$PATH_AUTH_USER")
    suspend fun userLogin(
        @Field("mobile_email") email: String,
        @Field("mobile_name") name: String,
        @Field("mobile_uid") uid: String,
        @Field("mobile_photo") photoUrl: String,
        @Field("mobile_fcm") fcm: String,
        @Field("mobile_type") type: String = "Android",
        @Field("mobile_version") version: String = "2.4.3 - SDK ${Build.VERSION.SDK_INT}"
    ): DataResponse<UserDto?>?

    //endregion

    @FormUrlEncoded
    @POST("$VERSION_API/$PATH_FEATURE_HOME")
    suspend fun featureHome(
        @Field("user_mobile_id") userId: String,
        @Field("language") language: String
    ): AnyListResponse<FeatureHome>

    /**
     * Returns a non-null ListResponse, so an empty body makes the Retrofit suspend call throw
     * instead of returning null; featureHome above behaves the same with AnyListResponse.
     */
    @FormUrlEncoded
    @POST("$VERSION_API/$PATH_FEATURE_HOME_SUB")
    suspend fun featureHomeSub(
        @Field("user_mobile_id") userId: String,
        @Field("parent_id") parentId: String,
        @Field("language") language: String
    ): ListResponse<FeatureHome>


    // generate signature and token
    @GET("tokenencryption/$PATH_SIGNATURE")
    fun generateSignature(): Call<SignatureTokenResponse?>?

    @FormUrlEncoded
    @POST("tokenencryption/$PATH_TOKEN")
    fun generateToken(@Field("signature") signature: String): Call<SignatureTokenResponse?>?
}
