/*
 * Builds a MainRepository for Dagger from two remote APIs, MainApi and GpsApi, through
 * RepositoryModule.provideMainRepository. get asks both providers each time it is called and
 * passes their values to the static provideMainRepository, which other code can also call
 * directly. Both create overloads feed the same constructor; the javax overload wraps its
 * providers for Dagger first.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.remote.api.GpsApi;
import ngi.transjogja.apppublic.data.remote.api.MainApi;
import ngi.transjogja.apppublic.domain.repository.MainRepository;

/**
 * Supplies MainRepository from RepositoryModule.provideMainRepository, asking each provider again
 * on every get.
 */
public final class RepositoryModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<GpsApi> gpsApiProvider;

  public RepositoryModule_ProvideMainRepositoryFactory(Provider<MainApi> mainApiProvider,
      Provider<GpsApi> gpsApiProvider) {
    this.mainApiProvider = mainApiProvider;
    this.gpsApiProvider = gpsApiProvider;
  }

  @Override
  public MainRepository get() {
    // The main api provider is asked before the gps one, and a throw from either stops the call
    // before the module runs.
    return provideMainRepository(mainApiProvider.get(), gpsApiProvider.get());
  }

  public static RepositoryModule_ProvideMainRepositoryFactory create(
      javax.inject.Provider<MainApi> mainApiProvider,
      javax.inject.Provider<GpsApi> gpsApiProvider) {
    // Each javax.inject.Provider is wrapped by Providers.asDaggerProvider to match the
    // constructor's Dagger Provider parameters.
    return new RepositoryModule_ProvideMainRepositoryFactory(Providers.asDaggerProvider(mainApiProvider), Providers.asDaggerProvider(gpsApiProvider));
  }

  public static RepositoryModule_ProvideMainRepositoryFactory create(
      Provider<MainApi> mainApiProvider, Provider<GpsApi> gpsApiProvider) {
    return new RepositoryModule_ProvideMainRepositoryFactory(mainApiProvider, gpsApiProvider);
  }

  public static MainRepository provideMainRepository(MainApi mainApi, GpsApi gpsApi) {
    // A null from the module makes checkNotNullFromProvides throw, so callers never receive a null
    // repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMainRepository(mainApi, gpsApi));
  }
}
