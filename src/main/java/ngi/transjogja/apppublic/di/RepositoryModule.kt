/*
 * Binds each domain repository interface to its data-layer implementation, wiring in the Retrofit
 * services from the network module and DAOs from the database module. Every binding is a
 * singleton, so all consumers of a repository share one instance along with its services and DAOs.
 * MainApi feeds seven of the eleven repositories; GpsApi serves two, and PtisApi, SocketApi and
 * AstraPayApi one each. Only the Home, GPS and address place repositories also receive DAOs.
 */
package ngi.transjogja.apppublic.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ngi.transjogja.apppublic.data.db.dao.AddressPlaceDao
import ngi.transjogja.apppublic.data.db.dao.BannerImageDao
import ngi.transjogja.apppublic.data.db.dao.BusStopDao
import ngi.transjogja.apppublic.data.db.dao.RouteDao
import ngi.transjogja.apppublic.data.db.dao.RunningTextDao
import ngi.transjogja.apppublic.data.db.dao.SocialMediaDao
import ngi.transjogja.apppublic.data.remote.api.AstraPayApi
import ngi.transjogja.apppublic.data.remote.api.GpsApi
import ngi.transjogja.apppublic.data.remote.api.MainApi
import ngi.transjogja.apppublic.data.remote.api.PtisApi
import ngi.transjogja.apppublic.data.remote.api.SocketApi
import ngi.transjogja.apppublic.data.repository.AddressPlaceRepositoryImpl
import ngi.transjogja.apppublic.data.repository.AstraPayRepositoryImpl
import ngi.transjogja.apppublic.data.repository.FeedbackRepositoryImpl
import ngi.transjogja.apppublic.data.repository.GpsRepositoryImpl
import ngi.transjogja.apppublic.data.repository.HomeRepositoryImpl
import ngi.transjogja.apppublic.data.repository.LoginRepositoryImpl
import ngi.transjogja.apppublic.data.repository.MainRepositoryImpl
import ngi.transjogja.apppublic.data.repository.NewsRepositoryImpl
import ngi.transjogja.apppublic.data.repository.PtisRepositoryImpl
import ngi.transjogja.apppublic.data.repository.SocketRepositoryImpl
import ngi.transjogja.apppublic.data.repository.ThematicRepositoryImpl
import ngi.transjogja.apppublic.domain.repository.AddressPlaceRepository
import ngi.transjogja.apppublic.domain.repository.AstraPayRepository
import ngi.transjogja.apppublic.domain.repository.FeedbackRepository
import ngi.transjogja.apppublic.domain.repository.GpsRepository
import ngi.transjogja.apppublic.domain.repository.HomeRepository
import ngi.transjogja.apppublic.domain.repository.LoginRepository
import ngi.transjogja.apppublic.domain.repository.MainRepository
import ngi.transjogja.apppublic.domain.repository.NewsRepository
import ngi.transjogja.apppublic.domain.repository.PtisRepository
import ngi.transjogja.apppublic.domain.repository.SocketRepository
import ngi.transjogja.apppublic.domain.repository.ThematicRepository

@Module
object RepositoryModule {
    /**
     * Uses only MainApi, so its calls go through the MainApi client and its MainInterceptor.
     */
    @Provides
    @Singleton
    fun provideLoginRepository(
        api: MainApi
    ): LoginRepository{
        return LoginRepositoryImpl(api)
    }

    /**
     * The only repository given two remote services, MainApi and GpsApi, whose clients use
     * different base URLs and interceptors.
     */
    @Provides
    @Singleton
    fun provideMainRepository(
        mainApi: MainApi,
        gpsApi: GpsApi
    ): MainRepository {
        return MainRepositoryImpl(mainApi, gpsApi)
    }

    /**
     * Pairs MainApi with the social media, banner image and running text DAOs, all drawn from the
     * one singleton RoomDB.
     */
    @Provides
    @Singleton
    fun provideHomeRepository(
        api: MainApi,
        socialMediaDao: SocialMediaDao,
        bannerImageDao: BannerImageDao,
        runningTextDao: RunningTextDao
    ): HomeRepository {
        return HomeRepositoryImpl(api, socialMediaDao, bannerImageDao, runningTextDao)
    }

    @Provides
    @Singleton
    fun providePtisRepository(api: PtisApi): PtisRepository {
        return PtisRepositoryImpl(api)
    }

    /**
     * SocketApi's client is the one built with SocketInterceptor, which is given UserPrefs as well
     * as TokenPrefs.
     */
    @Provides
    @Singleton
    fun provideSocketRepository(api: SocketApi): SocketRepository {
        return SocketRepositoryImpl(api)
    }

    /**
     * Combines GpsApi with the route and bus stop DAOs from the shared database.
     */
    @Provides
    @Singleton
    fun provideGpsRepository(
        api: GpsApi,
        routeDao: RouteDao,
        busStopDao: BusStopDao
    ): GpsRepository {
        return GpsRepositoryImpl(api, routeDao, busStopDao)
    }

    @Provides
    @Singleton
    fun provideFeedbackRepository(api: MainApi): FeedbackRepository {
        return FeedbackRepositoryImpl(api)
    }

    /**
     * AstraPayApi uses the same Config.mainApi() base URL and MainInterceptor as MainApi, so this
     * repository reaches the same host as the main services through its own client.
     */
    @Provides
    @Singleton
    fun provideAstraPayRepository(api: AstraPayApi): AstraPayRepository {
        return AstraPayRepositoryImpl(api)
    }

    /**
     * Combines MainApi with AddressPlaceDao from the shared database.
     */
    @Provides
    @Singleton
    fun provideAddressPlaceRepository(
        api: MainApi,
        addressPlaceDao: AddressPlaceDao
    ): AddressPlaceRepository {
        return AddressPlaceRepositoryImpl(api, addressPlaceDao)
    }

    /**
     * The news and thematic repositories both take only MainApi, so they share its single client
     * with the other MainApi repositories.
     */
    @Provides
    @Singleton
    fun provideNewsRepository(api: MainApi): NewsRepository {
        return NewsRepositoryImpl(api)
    }

    @Provides
    @Singleton
    fun provideThematicRepository(api: MainApi): ThematicRepository {
        return ThematicRepositoryImpl(api)
    }
}
