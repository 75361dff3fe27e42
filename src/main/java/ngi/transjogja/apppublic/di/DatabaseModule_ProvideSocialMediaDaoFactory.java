/*
 * Supplies a SocialMediaDao to the dependency graph by passing the RoomDB from its provider to
 * DatabaseModule.INSTANCE each time get() is called, refusing a null result.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.db.RoomDB;
import ngi.transjogja.apppublic.data.db.dao.SocialMediaDao;

public final class DatabaseModule_ProvideSocialMediaDaoFactory implements Factory<SocialMediaDao> {
  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideSocialMediaDaoFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SocialMediaDao get() {
    // The RoomDB is resolved on each call; this factory caches neither the database nor the DAO.
    return provideSocialMediaDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideSocialMediaDaoFactory create(
      javax.inject.Provider<RoomDB> dbProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider so both create overloads yield
    // the same factory.
    return new DatabaseModule_ProvideSocialMediaDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static DatabaseModule_ProvideSocialMediaDaoFactory create(Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideSocialMediaDaoFactory(dbProvider);
  }

  public static SocialMediaDao provideSocialMediaDao(RoomDB db) {
    // The module is reached through its static INSTANCE; a null DAO throws via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSocialMediaDao(db));
  }
}
