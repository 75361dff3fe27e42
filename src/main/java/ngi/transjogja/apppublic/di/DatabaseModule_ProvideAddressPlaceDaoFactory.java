/*
 * Supplies an AddressPlaceDao to the dependency graph. On each get() it takes the RoomDB from its
 * provider and passes it to the single DatabaseModule.INSTANCE, whose result must not be null.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.db.RoomDB;
import ngi.transjogja.apppublic.data.db.dao.AddressPlaceDao;

public final class DatabaseModule_ProvideAddressPlaceDaoFactory implements Factory<AddressPlaceDao> {
  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideAddressPlaceDaoFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AddressPlaceDao get() {
    // The database is resolved lazily on every get() call, not when the factory is built.
    return provideAddressPlaceDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAddressPlaceDaoFactory create(
      javax.inject.Provider<RoomDB> dbProvider) {
    // The javax.inject overload wraps its provider with Providers.asDaggerProvider so both
    // overloads hold the same provider type.
    return new DatabaseModule_ProvideAddressPlaceDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static DatabaseModule_ProvideAddressPlaceDaoFactory create(
      Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideAddressPlaceDaoFactory(dbProvider);
  }

  public static AddressPlaceDao provideAddressPlaceDao(RoomDB db) {
    // A null DAO from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAddressPlaceDao(db));
  }
}
