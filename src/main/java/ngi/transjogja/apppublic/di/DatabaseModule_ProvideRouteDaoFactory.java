/*
 * Supplies a RouteDao to the dependency graph. get() asks its provider for the RoomDB and passes
 * it to DatabaseModule.INSTANCE, which must return non-null.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.db.RoomDB;
import ngi.transjogja.apppublic.data.db.dao.RouteDao;

public final class DatabaseModule_ProvideRouteDaoFactory implements Factory<RouteDao> {
  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideRouteDaoFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RouteDao get() {
    // Each get() resolves the database again; any sharing of one RoomDB depends on how the
    // provider is scoped.
    return provideRouteDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideRouteDaoFactory create(
      javax.inject.Provider<RoomDB> dbProvider) {
    // This overload adapts a javax.inject provider with Providers.asDaggerProvider and otherwise
    // matches the one below.
    return new DatabaseModule_ProvideRouteDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static DatabaseModule_ProvideRouteDaoFactory create(Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideRouteDaoFactory(dbProvider);
  }

  public static RouteDao provideRouteDao(RoomDB db) {
    // A null return from the module is rejected with a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRouteDao(db));
  }
}
