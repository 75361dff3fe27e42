/*
 * Builds a PtisRepository for Dagger from a PtisApi, not the MainApi the sibling repositories
 * take, by calling RepositoryModule.providePtisRepository on every get. Both create overloads lead
 * to the one constructor.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.remote.api.PtisApi;
import ngi.transjogja.apppublic.domain.repository.PtisRepository;

/**
 * Supplies PtisRepository from RepositoryModule.providePtisRepository, asking each provider again
 * on every get.
 */
public final class RepositoryModule_ProvidePtisRepositoryFactory implements Factory<PtisRepository> {
  private final Provider<PtisApi> apiProvider;

  public RepositoryModule_ProvidePtisRepositoryFactory(Provider<PtisApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PtisRepository get() {
    // The PtisApi provider is asked again on each get, and the result is not stored.
    return providePtisRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvidePtisRepositoryFactory create(
      javax.inject.Provider<PtisApi> apiProvider) {
    // Providers.asDaggerProvider turns the javax.inject.Provider into the Dagger Provider the
    // constructor takes.
    return new RepositoryModule_ProvidePtisRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static RepositoryModule_ProvidePtisRepositoryFactory create(
      Provider<PtisApi> apiProvider) {
    return new RepositoryModule_ProvidePtisRepositoryFactory(apiProvider);
  }

  public static PtisRepository providePtisRepository(PtisApi api) {
    // A null return from the module is rejected by checkNotNullFromProvides with an exception.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePtisRepository(api));
  }
}
