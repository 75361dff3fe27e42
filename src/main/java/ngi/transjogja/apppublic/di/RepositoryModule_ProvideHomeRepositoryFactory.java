/*
 * Builds a HomeRepository for Dagger by passing a remote MainApi and three local DAOs to
 * RepositoryModule.provideHomeRepository. The four providers are stored as given, and get asks
 * each one for a value before handing the results to the static provideHomeRepository, which other
 * code can also call directly. Both create overloads end in the same constructor; the javax
 * overload first adapts each provider to Dagger's type. Nothing is cached here, so each get
 * returns whatever the module method returns for that call.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.db.dao.BannerImageDao;
import ngi.transjogja.apppublic.data.db.dao.RunningTextDao;
import ngi.transjogja.apppublic.data.db.dao.SocialMediaDao;
import ngi.transjogja.apppublic.data.remote.api.MainApi;
import ngi.transjogja.apppublic.domain.repository.HomeRepository;

/**
 * Supplies HomeRepository from RepositoryModule.provideHomeRepository, asking each provider again
 * on every get.
 */
public final class RepositoryModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  /**
   * The four providers are read on every get, never once at construction, so a provider that
   * changes what it returns is asked again each time.
   */
  private final Provider<MainApi> apiProvider;

  private final Provider<SocialMediaDao> socialMediaDaoProvider;

  private final Provider<BannerImageDao> bannerImageDaoProvider;

  private final Provider<RunningTextDao> runningTextDaoProvider;

  public RepositoryModule_ProvideHomeRepositoryFactory(Provider<MainApi> apiProvider,
      Provider<SocialMediaDao> socialMediaDaoProvider,
      Provider<BannerImageDao> bannerImageDaoProvider,
      Provider<RunningTextDao> runningTextDaoProvider) {
    this.apiProvider = apiProvider;
    this.socialMediaDaoProvider = socialMediaDaoProvider;
    this.bannerImageDaoProvider = bannerImageDaoProvider;
    this.runningTextDaoProvider = runningTextDaoProvider;
  }

  @Override
  public HomeRepository get() {
    // The providers are asked in parameter order: api, social media, banner image, running text.
    // If one of them throws, the module method is never reached.
    return provideHomeRepository(apiProvider.get(), socialMediaDaoProvider.get(), bannerImageDaoProvider.get(), runningTextDaoProvider.get());
  }

  public static RepositoryModule_ProvideHomeRepositoryFactory create(
      javax.inject.Provider<MainApi> apiProvider,
      javax.inject.Provider<SocialMediaDao> socialMediaDaoProvider,
      javax.inject.Provider<BannerImageDao> bannerImageDaoProvider,
      javax.inject.Provider<RunningTextDao> runningTextDaoProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider to Dagger's Provider, so one
    // constructor serves both overloads.
    return new RepositoryModule_ProvideHomeRepositoryFactory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(socialMediaDaoProvider), Providers.asDaggerProvider(bannerImageDaoProvider), Providers.asDaggerProvider(runningTextDaoProvider));
  }

  public static RepositoryModule_ProvideHomeRepositoryFactory create(Provider<MainApi> apiProvider,
      Provider<SocialMediaDao> socialMediaDaoProvider,
      Provider<BannerImageDao> bannerImageDaoProvider,
      Provider<RunningTextDao> runningTextDaoProvider) {
    return new RepositoryModule_ProvideHomeRepositoryFactory(apiProvider, socialMediaDaoProvider, bannerImageDaoProvider, runningTextDaoProvider);
  }

  public static HomeRepository provideHomeRepository(MainApi api, SocialMediaDao socialMediaDao,
      BannerImageDao bannerImageDao, RunningTextDao runningTextDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // repository is never handed out.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHomeRepository(api, socialMediaDao, bannerImageDao, runningTextDao));
  }
}
