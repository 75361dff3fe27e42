/*
 * Builds one app-wide Room database and hands out each of its DAOs as a singleton, so every class
 * that injects a DAO works against the same database instance.
 */
package ngi.transjogja.apppublic.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import ngi.transjogja.apppublic.data.db.RoomDB
import ngi.transjogja.apppublic.data.db.dao.AddressPlaceDao
import ngi.transjogja.apppublic.data.db.dao.BannerImageDao
import ngi.transjogja.apppublic.data.db.dao.BusStopDao
import ngi.transjogja.apppublic.data.db.dao.RouteDao
import ngi.transjogja.apppublic.data.db.dao.RunningTextDao
import ngi.transjogja.apppublic.data.db.dao.SocialMediaDao

@Module
object DatabaseModule {
    /**
     * When the schema version changes without a matching migration, fallbackToDestructiveMigration
     * drops and recreates the tables, so cached local data is lost rather than the app crashing.
     * The true argument also drops tables Room does not know about. The application context keeps
     * the database from holding an activity.
     */
    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context,
    ): RoomDB = Room.databaseBuilder(
        context.applicationContext,
        RoomDB::class.java,
        "db_brtnusantara"
    ).fallbackToDestructiveMigration(true).build()

    /**
     * Each DAO is taken from the singleton RoomDB, so asking for any DAO first forces
     * provideDatabase to build the database.
     */
    @Provides
    @Singleton
    fun provideRouteDao(
        db: RoomDB,
    ): RouteDao = db.routeDao()

    @Provides
    @Singleton
    fun provideBusStopDao(
        db: RoomDB,
    ): BusStopDao = db.busStopDao()

    @Provides
    @Singleton
    fun provideBannerImageDao(
        db: RoomDB,
    ): BannerImageDao = db.bannerImageDao()

    @Provides
    @Singleton
    fun provideRunningTextDao(
        db: RoomDB,
    ): RunningTextDao = db.runningTextDao()

    @Provides
    @Singleton
    fun provideSocialMediaDao(
        db: RoomDB,
    ): SocialMediaDao = db.socialMediaDao()

    @Provides
    @Singleton
    fun provideAddressPlaceDao(
        db: RoomDB,
    ): AddressPlaceDao = db.addressPlaceDao()
}
