/*
 * Supplies a BannerImageDao to the dependency graph. Each get() fetches the RoomDB from its
 * provider and passes it to DatabaseModule.INSTANCE, and a null result throws.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.db.RoomDB;
import ngi.transjogja.apppublic.data.db.dao.BannerImageDao;

public final class DatabaseModule_ProvideBannerImageDaoFactory implements Factory<BannerImageDao> {
  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideBannerImageDaoFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BannerImageDao get() {
    // The RoomDB is obtained per call, so this factory keeps no reference to a database of its
    // own.
    return provideBannerImageDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideBannerImageDaoFactory create(
      javax.inject.Provider<RoomDB> dbProvider) {
    // Providers.asDaggerProvider converts the javax.inject provider so both overloads build the
    // same factory.
    return new DatabaseModule_ProvideBannerImageDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static DatabaseModule_ProvideBannerImageDaoFactory create(Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideBannerImageDaoFactory(dbProvider);
  }

  public static BannerImageDao provideBannerImageDao(RoomDB db) {
    // The module is reached through its static INSTANCE, so no module object is passed in, unlike
    // the ActivityModule factories.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBannerImageDao(db));
  }
}
