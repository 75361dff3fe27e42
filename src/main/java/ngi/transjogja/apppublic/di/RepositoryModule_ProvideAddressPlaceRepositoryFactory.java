/*
 * Builds the AddressPlaceRepository for Dagger from a MainApi and an AddressPlaceDao. get asks
 * both providers for a value on every call, api first, and passes them to the static
 * provideAddressPlaceRepository. That method calls RepositoryModule.INSTANCE and uses
 * checkNotNullFromProvides to turn a null result into a NullPointerException. Which create
 * overload applies depends only on whether the providers are javax.inject ones.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.db.dao.AddressPlaceDao;
import ngi.transjogja.apppublic.data.remote.api.MainApi;
import ngi.transjogja.apppublic.domain.repository.AddressPlaceRepository;

/**
 * Supplies AddressPlaceRepository from RepositoryModule.provideAddressPlaceRepository, asking each
 * provider again on every get.
 */
public final class RepositoryModule_ProvideAddressPlaceRepositoryFactory implements Factory<AddressPlaceRepository> {
  private final Provider<MainApi> apiProvider;

  private final Provider<AddressPlaceDao> addressPlaceDaoProvider;

  public RepositoryModule_ProvideAddressPlaceRepositoryFactory(Provider<MainApi> apiProvider,
      Provider<AddressPlaceDao> addressPlaceDaoProvider) {
    this.apiProvider = apiProvider;
    this.addressPlaceDaoProvider = addressPlaceDaoProvider;
  }

  @Override
  public AddressPlaceRepository get() {
    // The API and the DAO are fetched anew on each get, so this factory caches nothing itself.
    return provideAddressPlaceRepository(apiProvider.get(), addressPlaceDaoProvider.get());
  }

  public static RepositoryModule_ProvideAddressPlaceRepositoryFactory create(
      javax.inject.Provider<MainApi> apiProvider,
      javax.inject.Provider<AddressPlaceDao> addressPlaceDaoProvider) {
    // Both providers are wrapped separately, and the api provider stays first, as in the
    // constructor.
    return new RepositoryModule_ProvideAddressPlaceRepositoryFactory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(addressPlaceDaoProvider));
  }

  public static RepositoryModule_ProvideAddressPlaceRepositoryFactory create(
      Provider<MainApi> apiProvider, Provider<AddressPlaceDao> addressPlaceDaoProvider) {
    return new RepositoryModule_ProvideAddressPlaceRepositoryFactory(apiProvider, addressPlaceDaoProvider);
  }

  /**
   * Static, so a caller holding both dependencies can build the repository without a factory and
   * still gets the null check.
   */
  public static AddressPlaceRepository provideAddressPlaceRepository(MainApi api,
      AddressPlaceDao addressPlaceDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAddressPlaceRepository(api, addressPlaceDao));
  }
}
