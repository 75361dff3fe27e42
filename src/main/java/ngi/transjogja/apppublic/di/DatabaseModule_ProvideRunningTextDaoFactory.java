/*
 * Supplies a RunningTextDao to the dependency graph. The RoomDB comes from a provider on each
 * get(), and DatabaseModule.INSTANCE builds the DAO from it, with null rejected.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.db.RoomDB;
import ngi.transjogja.apppublic.data.db.dao.RunningTextDao;

public final class DatabaseModule_ProvideRunningTextDaoFactory implements Factory<RunningTextDao> {
  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideRunningTextDaoFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RunningTextDao get() {
    // The database is requested only when a DAO is needed, so building the factory does not touch
    // the database.
    return provideRunningTextDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideRunningTextDaoFactory create(
      javax.inject.Provider<RoomDB> dbProvider) {
    // The javax.inject provider is wrapped by Providers.asDaggerProvider so the stored field has a
    // single provider type.
    return new DatabaseModule_ProvideRunningTextDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static DatabaseModule_ProvideRunningTextDaoFactory create(Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideRunningTextDaoFactory(dbProvider);
  }

  public static RunningTextDao provideRunningTextDao(RoomDB db) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRunningTextDao(db));
  }
}
