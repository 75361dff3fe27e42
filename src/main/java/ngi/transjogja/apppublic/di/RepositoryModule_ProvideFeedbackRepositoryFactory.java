/*
 * Builds the FeedbackRepository for Dagger from a MainApi. get asks apiProvider for the API on
 * every call and passes it to the static provideFeedbackRepository. That method calls
 * RepositoryModule.INSTANCE and, through checkNotNullFromProvides, rejects a null result with a
 * NullPointerException.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.remote.api.MainApi;
import ngi.transjogja.apppublic.domain.repository.FeedbackRepository;

/**
 * Supplies FeedbackRepository from RepositoryModule.provideFeedbackRepository, asking each provider
 * again on every get.
 */
public final class RepositoryModule_ProvideFeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  private final Provider<MainApi> apiProvider;

  public RepositoryModule_ProvideFeedbackRepositoryFactory(Provider<MainApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedbackRepository get() {
    // Nothing is cached here: each get goes back to apiProvider.
    return provideFeedbackRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideFeedbackRepositoryFactory create(
      javax.inject.Provider<MainApi> apiProvider) {
    // Adapts a javax.inject provider to Dagger's Provider before storing it.
    return new RepositoryModule_ProvideFeedbackRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static RepositoryModule_ProvideFeedbackRepositoryFactory create(
      Provider<MainApi> apiProvider) {
    return new RepositoryModule_ProvideFeedbackRepositoryFactory(apiProvider);
  }

  /**
   * The static entry point applies the same module call and null check for callers that already
   * hold a MainApi.
   */
  public static FeedbackRepository provideFeedbackRepository(MainApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFeedbackRepository(api));
  }
}
