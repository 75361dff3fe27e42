/*
 * Builds a ThematicRepository for Dagger by passing the MainApi from its provider to
 * RepositoryModule.provideThematicRepository on every get. The class caches nothing, and both
 * create overloads feed the single constructor.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.remote.api.MainApi;
import ngi.transjogja.apppublic.domain.repository.ThematicRepository;

/**
 * Supplies ThematicRepository from RepositoryModule.provideThematicRepository, asking each provider
 * again on every get.
 */
public final class RepositoryModule_ProvideThematicRepositoryFactory implements Factory<ThematicRepository> {
  private final Provider<MainApi> apiProvider;

  public RepositoryModule_ProvideThematicRepositoryFactory(Provider<MainApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ThematicRepository get() {
    // The api provider is asked again on each call; whether the same MainApi comes back depends on
    // that provider.
    return provideThematicRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideThematicRepositoryFactory create(
      javax.inject.Provider<MainApi> apiProvider) {
    // The javax.inject.Provider is adapted with Providers.asDaggerProvider so one constructor
    // accepts both kinds.
    return new RepositoryModule_ProvideThematicRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static RepositoryModule_ProvideThematicRepositoryFactory create(
      Provider<MainApi> apiProvider) {
    return new RepositoryModule_ProvideThematicRepositoryFactory(apiProvider);
  }

  public static ThematicRepository provideThematicRepository(MainApi api) {
    // checkNotNullFromProvides turns a null module result into an exception.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideThematicRepository(api));
  }
}
