/*
 * Supplies a BusStopDao to the dependency graph by passing the RoomDB from its provider to
 * DatabaseModule.INSTANCE on each get() call, rejecting a null result.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.db.RoomDB;
import ngi.transjogja.apppublic.data.db.dao.BusStopDao;

public final class DatabaseModule_ProvideBusStopDaoFactory implements Factory<BusStopDao> {
  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideBusStopDaoFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BusStopDao get() {
    // The database is pulled on demand each time a DAO is requested.
    return provideBusStopDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideBusStopDaoFactory create(
      javax.inject.Provider<RoomDB> dbProvider) {
    // The javax.inject form of the provider is adapted with Providers.asDaggerProvider before it
    // is stored.
    return new DatabaseModule_ProvideBusStopDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static DatabaseModule_ProvideBusStopDaoFactory create(Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideBusStopDaoFactory(dbProvider);
  }

  public static BusStopDao provideBusStopDao(RoomDB db) {
    // checkNotNullFromProvides turns a null DAO from the module into a NullPointerException at the
    // point of provision.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBusStopDao(db));
  }
}
