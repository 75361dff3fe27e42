/*
 * Builds the AstraPayRepository for Dagger from one AstraPayApi. Each get asks apiProvider for the
 * API and calls the static provideAstraPayRepository. That method delegates to
 * RepositoryModule.INSTANCE and throws a NullPointerException if the module returns null.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.remote.api.AstraPayApi;
import ngi.transjogja.apppublic.domain.repository.AstraPayRepository;

/**
 * Supplies AstraPayRepository from RepositoryModule.provideAstraPayRepository, asking each provider
 * again on every get.
 */
public final class RepositoryModule_ProvideAstraPayRepositoryFactory implements Factory<AstraPayRepository> {
  private final Provider<AstraPayApi> apiProvider;

  public RepositoryModule_ProvideAstraPayRepositoryFactory(Provider<AstraPayApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AstraPayRepository get() {
    // The API is requested again on each call, because this factory stores only the provider.
    return provideAstraPayRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideAstraPayRepositoryFactory create(
      javax.inject.Provider<AstraPayApi> apiProvider) {
    // Wraps the javax.inject provider, so both overloads build an equivalent factory.
    return new RepositoryModule_ProvideAstraPayRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static RepositoryModule_ProvideAstraPayRepositoryFactory create(
      Provider<AstraPayApi> apiProvider) {
    return new RepositoryModule_ProvideAstraPayRepositoryFactory(apiProvider);
  }

  /**
   * Can be called directly with an API instance, with the same null check as get.
   */
  public static AstraPayRepository provideAstraPayRepository(AstraPayApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAstraPayRepository(api));
  }
}
