/*
 * Abstract RoomDatabase subclass whose six accessors each return the DAO for one table group:
 * social media, running text, bus stops, routes, banner images and address places.
 */
package ngi.transjogja.apppublic.data.db

import androidx.room.RoomDatabase
import ngi.transjogja.apppublic.data.db.dao.AddressPlaceDao
import ngi.transjogja.apppublic.data.db.dao.BannerImageDao
import ngi.transjogja.apppublic.data.db.dao.BusStopDao
import ngi.transjogja.apppublic.data.db.dao.RouteDao
import ngi.transjogja.apppublic.data.db.dao.RunningTextDao
import ngi.transjogja.apppublic.data.db.dao.SocialMediaDao

abstract class RoomDB : RoomDatabase() {
    /**
     * These accessors are abstract, so a concrete subclass must supply each DAO implementation.
     */
    abstract fun socialMediaDao() : SocialMediaDao
    abstract fun runningTextDao() : RunningTextDao
    abstract fun busStopDao() : BusStopDao
    abstract fun routeDao() : RouteDao
    abstract fun bannerImageDao() : BannerImageDao
    abstract fun addressPlaceDao() : AddressPlaceDao
}
