/*
 * Builds a NewsRepository for Dagger by handing the MainApi from its provider to
 * RepositoryModule.provideNewsRepository. get does this on every call and caches nothing, and both
 * create overloads reach the single constructor.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.remote.api.MainApi;
import ngi.transjogja.apppublic.domain.repository.NewsRepository;

/**
 * Supplies NewsRepository from RepositoryModule.provideNewsRepository, asking each provider again
 * on every get.
 */
public final class RepositoryModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final Provider<MainApi> apiProvider;

  public RepositoryModule_ProvideNewsRepositoryFactory(Provider<MainApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsRepository get() {
    // The provider is asked anew each time; any scoping of the result comes from outside this
    // class.
    return provideNewsRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideNewsRepositoryFactory create(
      javax.inject.Provider<MainApi> apiProvider) {
    // The javax provider is wrapped by Providers.asDaggerProvider to fit the constructor.
    return new RepositoryModule_ProvideNewsRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static RepositoryModule_ProvideNewsRepositoryFactory create(
      Provider<MainApi> apiProvider) {
    return new RepositoryModule_ProvideNewsRepositoryFactory(apiProvider);
  }

  public static NewsRepository provideNewsRepository(MainApi api) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNewsRepository(api));
  }
}
