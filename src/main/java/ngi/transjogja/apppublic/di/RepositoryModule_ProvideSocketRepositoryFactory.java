/*
 * Builds a SocketRepository for Dagger by passing a SocketApi to
 * RepositoryModule.provideSocketRepository each time get is called. Nothing is cached, and both
 * create overloads, javax or Dagger provider, end in the same constructor.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.remote.api.SocketApi;
import ngi.transjogja.apppublic.domain.repository.SocketRepository;

/**
 * Supplies SocketRepository from RepositoryModule.provideSocketRepository, asking each provider
 * again on every get.
 */
public final class RepositoryModule_ProvideSocketRepositoryFactory implements Factory<SocketRepository> {
  private final Provider<SocketApi> apiProvider;

  public RepositoryModule_ProvideSocketRepositoryFactory(Provider<SocketApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SocketRepository get() {
    // The SocketApi provider is asked on every get, so each repository comes from a fresh request
    // to it.
    return provideSocketRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideSocketRepositoryFactory create(
      javax.inject.Provider<SocketApi> apiProvider) {
    // Providers.asDaggerProvider wraps the javax.inject.Provider so it fits the constructor's
    // Dagger Provider type.
    return new RepositoryModule_ProvideSocketRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static RepositoryModule_ProvideSocketRepositoryFactory create(
      Provider<SocketApi> apiProvider) {
    return new RepositoryModule_ProvideSocketRepositoryFactory(apiProvider);
  }

  public static SocketRepository provideSocketRepository(SocketApi api) {
    // If the module returns null, checkNotNullFromProvides throws instead of passing null on.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSocketRepository(api));
  }
}
