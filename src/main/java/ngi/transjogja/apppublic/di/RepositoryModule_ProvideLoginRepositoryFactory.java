/*
 * Builds a LoginRepository for Dagger by passing the MainApi from its provider to
 * RepositoryModule.provideLoginRepository on every get. Both create overloads end in the one
 * constructor; the javax overload wraps its provider first.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.remote.api.MainApi;
import ngi.transjogja.apppublic.domain.repository.LoginRepository;

/**
 * Supplies LoginRepository from RepositoryModule.provideLoginRepository, asking each provider again
 * on every get.
 */
public final class RepositoryModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final Provider<MainApi> apiProvider;

  public RepositoryModule_ProvideLoginRepositoryFactory(Provider<MainApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginRepository get() {
    // The api provider is asked again on each call, and nothing is kept between calls.
    return provideLoginRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideLoginRepositoryFactory create(
      javax.inject.Provider<MainApi> apiProvider) {
    // Providers.asDaggerProvider adapts the javax.inject.Provider so it fits the constructor's
    // Dagger Provider type.
    return new RepositoryModule_ProvideLoginRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static RepositoryModule_ProvideLoginRepositoryFactory create(
      Provider<MainApi> apiProvider) {
    return new RepositoryModule_ProvideLoginRepositoryFactory(apiProvider);
  }

  public static LoginRepository provideLoginRepository(MainApi api) {
    // If the module returns null, checkNotNullFromProvides throws rather than returning it.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLoginRepository(api));
  }
}
