/*
 * Builds the Room database for six cached tables (route, bus_stop, banner_image, running_text,
 * social_media, address_place) and hands out their DAOs. When Room opens the database it asks
 * createOpenDelegate for a delegate: a fresh file gets its tables from createAllTables, and an
 * existing file is checked by onValidateSchema, which compares each table's actual layout with the
 * layout expected here. The same six table names are passed to the invalidation tracker and to
 * clearAllTables, so adding or renaming a table means changing every one of those lists, plus
 * createAllTables, dropAllTables and onValidateSchema. Each DAO is built lazily around this
 * database instance.
 */
package ngi.transjogja.apppublic.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import ngi.transjogja.apppublic.data.db.dao.AddressPlaceDao
import ngi.transjogja.apppublic.data.db.dao.AddressPlaceDao_Impl
import ngi.transjogja.apppublic.data.db.dao.BannerImageDao
import ngi.transjogja.apppublic.data.db.dao.BannerImageDao_Impl
import ngi.transjogja.apppublic.data.db.dao.BusStopDao
import ngi.transjogja.apppublic.data.db.dao.BusStopDao_Impl
import ngi.transjogja.apppublic.data.db.dao.RouteDao
import ngi.transjogja.apppublic.data.db.dao.RouteDao_Impl
import ngi.transjogja.apppublic.data.db.dao.RunningTextDao
import ngi.transjogja.apppublic.data.db.dao.RunningTextDao_Impl
import ngi.transjogja.apppublic.data.db.dao.SocialMediaDao
import ngi.transjogja.apppublic.data.db.dao.SocialMediaDao_Impl

/**
 * Room implementation of RoomDB; every abstract DAO getter and schema hook of the base class is
 * answered here, and the hooks are called by the base class rather than by app code.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RoomDB_Impl : RoomDB() {
  /**
   * Each DAO is created on first request and then reused, because Kotlin's default lazy is
   * synchronized and caches its value; every later routeDao() call on this database returns the
   * same RouteDao_Impl. The five fields below follow the same pattern.
   */
  private val _routeDao: Lazy<RouteDao> = lazy {
    RouteDao_Impl(this)
  }

  private val _busStopDao: Lazy<BusStopDao> = lazy {
    BusStopDao_Impl(this)
  }

  private val _bannerImageDao: Lazy<BannerImageDao> = lazy {
    BannerImageDao_Impl(this)
  }

  private val _runningTextDao: Lazy<RunningTextDao> = lazy {
    RunningTextDao_Impl(this)
  }

  private val _socialMediaDao: Lazy<SocialMediaDao> = lazy {
    SocialMediaDao_Impl(this)
  }

  private val _addressPlaceDao: Lazy<AddressPlaceDao> = lazy {
    AddressPlaceDao_Impl(this)
  }

  /**
   * Called by the base class while it sets up the database; the returned delegate drives creating,
   * opening, migrating and validating the SQLite file.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The 9 is the schema version. The first hash is the same value that createAllTables writes
    // into room_master_table, so a stored hash can be matched against this build's schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(9,
        "662e80231f69a83e6c5718196938f7a4", "77af785b2c8bfb680f85cd406b2831bc") {
      // Runs only for a new database file. IF NOT EXISTS keeps a repeated call from failing on
      // tables that are already there.
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // The route id is an INTEGER primary key and the only NOT NULL column; number and the
        // remaining text columns may hold NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `route` (`id` INTEGER NOT NULL, `number` INTEGER, `corridor` TEXT, `toward` TEXT, `origin` TEXT, `pref` TEXT, `color` TEXT, `pointsA` TEXT, `pointsB` TEXT, `ops` TEXT, `totalBus` TEXT, `totalStop` TEXT, PRIMARY KEY(`id`))")
        // bus_stop uses a TEXT primary key, and lat and lng are stored as TEXT rather than REAL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bus_stop` (`id` TEXT NOT NULL, `name` TEXT, `corridor` TEXT, `origin` TEXT, `toward` TEXT, `lat` TEXT, `lng` TEXT, `points` TEXT, `color` TEXT, `corridors` TEXT, `colors` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `banner_image` (`id` INTEGER NOT NULL, `image` TEXT, `redirect` TEXT, `isWebView` INTEGER, `bannerOrder` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `running_text` (`id` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `social_media` (`id` INTEGER NOT NULL, `url` TEXT, `icon` TEXT, PRIMARY KEY(`id`))")
        // address_place is the only table whose columns are all NOT NULL, and its primary key is a
        // REAL. Two places therefore collide only when their id doubles are exactly equal, and an
        // insert that leaves any column null fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `address_place` (`id` REAL NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `millis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // This table holds the schema hash in one row, and INSERT OR REPLACE overwrites that row
        // instead of adding a second one when the statement runs again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '662e80231f69a83e6c5718196938f7a4')")
      }

      // Drops the six data tables and leaves room_master_table in place; the base class calls this
      // when it rebuilds the schema.
      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `route`")
        connection.execSQL("DROP TABLE IF EXISTS `bus_stop`")
        connection.execSQL("DROP TABLE IF EXISTS `banner_image`")
        connection.execSQL("DROP TABLE IF EXISTS `running_text`")
        connection.execSQL("DROP TABLE IF EXISTS `social_media`")
        connection.execSQL("DROP TABLE IF EXISTS `address_place`")
      }

      // Starts change tracking on the opened connection so that observers of the tables named in
      // createInvalidationTracker are notified after writes.
      public override fun onOpen(connection: SQLiteConnection): Unit {
        internalInitInvalidationTracker(connection)
      }

      // Removes any FTS sync triggers before a migration runs.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // The hooks that follow are empty, so creating a database and finishing a migration run no
      // extra statements.
      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // Checks the tables one at a time in a fixed order (route, bus_stop, banner_image,
      // running_text, social_media, address_place) and returns on the first mismatch, so a message
      // never reports more than one table. Each block builds the expected TableInfo, reads the
      // live one and compares them with equals.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsRoute: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, SQL type, not-null flag and primary-key position. Here id
        // is INTEGER, not null, and first in the key; the other route columns pass false and 0
        // because they are nullable and not part of the key.
        _columnsRoute.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsRoute.put("number", TableInfo.Column("number", "INTEGER", false, 0, null, 1))
        _columnsRoute.put("corridor", TableInfo.Column("corridor", "TEXT", false, 0, null, 1))
        _columnsRoute.put("toward", TableInfo.Column("toward", "TEXT", false, 0, null, 1))
        _columnsRoute.put("origin", TableInfo.Column("origin", "TEXT", false, 0, null, 1))
        _columnsRoute.put("pref", TableInfo.Column("pref", "TEXT", false, 0, null, 1))
        _columnsRoute.put("color", TableInfo.Column("color", "TEXT", false, 0, null, 1))
        _columnsRoute.put("pointsA", TableInfo.Column("pointsA", "TEXT", false, 0, null, 1))
        _columnsRoute.put("pointsB", TableInfo.Column("pointsB", "TEXT", false, 0, null, 1))
        _columnsRoute.put("ops", TableInfo.Column("ops", "TEXT", false, 0, null, 1))
        _columnsRoute.put("totalBus", TableInfo.Column("totalBus", "TEXT", false, 0, null, 1))
        _columnsRoute.put("totalStop", TableInfo.Column("totalStop", "TEXT", false, 0, null, 1))
        // Foreign keys and indices are expected to be empty, so an index added to the live table
        // makes validation fail just as a column change does.
        val _foreignKeysRoute: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoute: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoute: TableInfo = TableInfo("route", _columnsRoute, _foreignKeysRoute,
            _indicesRoute)
        // Reads the table's real columns, foreign keys and indices from the open connection so
        // they can be compared with the expected layout.
        val _existingRoute: TableInfo = read(connection, "route")
        // Any difference in a column's name, type, nullability or key position makes this check
        // fail, so entity changes need a version bump and a migration.
        if (!_infoRoute.equals(_existingRoute)) {
          // The failure message names the table and its entity class, followed by the expected and
          // the found TableInfo strings, so the two layouts can be compared side by side.
          return RoomOpenDelegate.ValidationResult(false, """
              |route(ngi.transjogja.apppublic.data.db.entity.RouteEntity).
              | Expected:
              |""".trimMargin() + _infoRoute + """
              |
              | Found:
              |""".trimMargin() + _existingRoute)
        }
        val _columnsBusStop: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBusStop.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsBusStop.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsBusStop.put("corridor", TableInfo.Column("corridor", "TEXT", false, 0, null, 1))
        _columnsBusStop.put("origin", TableInfo.Column("origin", "TEXT", false, 0, null, 1))
        _columnsBusStop.put("toward", TableInfo.Column("toward", "TEXT", false, 0, null, 1))
        _columnsBusStop.put("lat", TableInfo.Column("lat", "TEXT", false, 0, null, 1))
        _columnsBusStop.put("lng", TableInfo.Column("lng", "TEXT", false, 0, null, 1))
        _columnsBusStop.put("points", TableInfo.Column("points", "TEXT", false, 0, null, 1))
        _columnsBusStop.put("color", TableInfo.Column("color", "TEXT", false, 0, null, 1))
        _columnsBusStop.put("corridors", TableInfo.Column("corridors", "TEXT", false, 0, null, 1))
        _columnsBusStop.put("colors", TableInfo.Column("colors", "TEXT", false, 0, null, 1))
        val _foreignKeysBusStop: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBusStop: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBusStop: TableInfo = TableInfo("bus_stop", _columnsBusStop, _foreignKeysBusStop,
            _indicesBusStop)
        val _existingBusStop: TableInfo = read(connection, "bus_stop")
        if (!_infoBusStop.equals(_existingBusStop)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |bus_stop(ngi.transjogja.apppublic.data.db.entity.BusStopEntity).
              | Expected:
              |""".trimMargin() + _infoBusStop + """
              |
              | Found:
              |""".trimMargin() + _existingBusStop)
        }
        val _columnsBannerImage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBannerImage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsBannerImage.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsBannerImage.put("redirect", TableInfo.Column("redirect", "TEXT", false, 0, null, 1))
        _columnsBannerImage.put("isWebView", TableInfo.Column("isWebView", "INTEGER", false, 0,
            null, 1))
        _columnsBannerImage.put("bannerOrder", TableInfo.Column("bannerOrder", "INTEGER", false, 0,
            null, 1))
        val _foreignKeysBannerImage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBannerImage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBannerImage: TableInfo = TableInfo("banner_image", _columnsBannerImage,
            _foreignKeysBannerImage, _indicesBannerImage)
        val _existingBannerImage: TableInfo = read(connection, "banner_image")
        if (!_infoBannerImage.equals(_existingBannerImage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |banner_image(ngi.transjogja.apppublic.data.db.entity.BannerImageEntity).
              | Expected:
              |""".trimMargin() + _infoBannerImage + """
              |
              | Found:
              |""".trimMargin() + _existingBannerImage)
        }
        val _columnsRunningText: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRunningText.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsRunningText.put("text", TableInfo.Column("text", "TEXT", false, 0, null, 1))
        val _foreignKeysRunningText: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRunningText: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRunningText: TableInfo = TableInfo("running_text", _columnsRunningText,
            _foreignKeysRunningText, _indicesRunningText)
        val _existingRunningText: TableInfo = read(connection, "running_text")
        if (!_infoRunningText.equals(_existingRunningText)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |running_text(ngi.transjogja.apppublic.data.db.entity.RunningTextEntity).
              | Expected:
              |""".trimMargin() + _infoRunningText + """
              |
              | Found:
              |""".trimMargin() + _existingRunningText)
        }
        val _columnsSocialMedia: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSocialMedia.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSocialMedia.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsSocialMedia.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, 1))
        val _foreignKeysSocialMedia: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSocialMedia: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSocialMedia: TableInfo = TableInfo("social_media", _columnsSocialMedia,
            _foreignKeysSocialMedia, _indicesSocialMedia)
        val _existingSocialMedia: TableInfo = read(connection, "social_media")
        if (!_infoSocialMedia.equals(_existingSocialMedia)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |social_media(ngi.transjogja.apppublic.data.db.entity.SocialMediaEntity).
              | Expected:
              |""".trimMargin() + _infoSocialMedia + """
              |
              | Found:
              |""".trimMargin() + _existingSocialMedia)
        }
        val _columnsAddressPlace: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The expected types here mirror the CREATE statement above: REAL id, lat and lng, TEXT
        // name and address, INTEGER millis, all marked not null. Changing one side without the
        // other breaks validation on every open.
        _columnsAddressPlace.put("id", TableInfo.Column("id", "REAL", true, 1, null, 1))
        _columnsAddressPlace.put("lat", TableInfo.Column("lat", "REAL", true, 0, null, 1))
        _columnsAddressPlace.put("lng", TableInfo.Column("lng", "REAL", true, 0, null, 1))
        _columnsAddressPlace.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsAddressPlace.put("address", TableInfo.Column("address", "TEXT", true, 0, null, 1))
        _columnsAddressPlace.put("millis", TableInfo.Column("millis", "INTEGER", true, 0, null, 1))
        val _foreignKeysAddressPlace: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAddressPlace: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAddressPlace: TableInfo = TableInfo("address_place", _columnsAddressPlace,
            _foreignKeysAddressPlace, _indicesAddressPlace)
        val _existingAddressPlace: TableInfo = read(connection, "address_place")
        if (!_infoAddressPlace.equals(_existingAddressPlace)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |address_place(ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity).
              | Expected:
              |""".trimMargin() + _infoAddressPlace + """
              |
              | Found:
              |""".trimMargin() + _existingAddressPlace)
        }
        // Reached only after all six tables have matched; a null message signals success.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Both maps are empty because none of the tables has a shadow table and no views are declared;
   * the tracker watches only the six names passed here.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "route", "bus_stop",
        "banner_image", "running_text", "social_media", "address_place")
  }

  /**
   * Deletes the rows of all six tables through the base class. The false flag matches the empty
   * foreign-key sets, so no foreign-key handling is requested.
   */
  public override fun clearAllTables(): Unit {
    super.performClear(false, "route", "bus_stop", "banner_image", "running_text", "social_media",
        "address_place")
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation says it needs, so the
   * base class can check that the required converters were supplied when the database was built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val __typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    __typeConvertersMap.put(RouteDao::class, RouteDao_Impl.getRequiredConverters())
    __typeConvertersMap.put(BusStopDao::class, BusStopDao_Impl.getRequiredConverters())
    __typeConvertersMap.put(BannerImageDao::class, BannerImageDao_Impl.getRequiredConverters())
    __typeConvertersMap.put(RunningTextDao::class, RunningTextDao_Impl.getRequiredConverters())
    __typeConvertersMap.put(SocialMediaDao::class, SocialMediaDao_Impl.getRequiredConverters())
    __typeConvertersMap.put(AddressPlaceDao::class, AddressPlaceDao_Impl.getRequiredConverters())
    return __typeConvertersMap
  }

  /**
   * No auto-migration specs are required, so this always returns an empty set.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  public override
      /**
       * Returns an empty list because no auto-migrations are declared; moving between schema
       * versions relies on migrations supplied elsewhere or on the builder's fallback setting.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter below reads its lazy field, which builds the DAO on the first call and returns the
   * cached instance afterward.
   */
  public override fun routeDao(): RouteDao = _routeDao.value

  public override fun busStopDao(): BusStopDao = _busStopDao.value

  public override fun bannerImageDao(): BannerImageDao = _bannerImageDao.value

  public override fun runningTextDao(): RunningTextDao = _runningTextDao.value

  public override fun socialMediaDao(): SocialMediaDao = _socialMediaDao.value

  public override fun addressPlaceDao(): AddressPlaceDao = _addressPlaceDao.value
}
