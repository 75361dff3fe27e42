/*
 * Creates HomeViewModel for Dagger from a HomeUseCase, a MainUseCase and a UserStore. The three
 * providers are stored at construction and are not called there. Each get() call asks all three
 * providers for a value and passes the values to newInstance, which invokes the constructor in
 * that same order.
 */
package ngi.transjogja.apppublic.presentation.nav.home;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.domain.usecase.HomeUseCase;
import ngi.transjogja.apppublic.domain.usecase.MainUseCase;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeUseCase> homeUseCaseProvider;

  private final Provider<MainUseCase> mainUseCaseProvider;

  private final Provider<UserStore> userStoreProvider;

  public HomeViewModel_Factory(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<MainUseCase> mainUseCaseProvider, Provider<UserStore> userStoreProvider) {
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.mainUseCaseProvider = mainUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Arguments are evaluated left to right. If any provider throws, no view model is built and the
   * exception propagates out of get().
   */
  @Override
  public HomeViewModel get() {
    return newInstance(homeUseCaseProvider.get(), mainUseCaseProvider.get(), userStoreProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so this overload and the one
   * below produce the same kind of factory.
   */
  public static HomeViewModel_Factory create(
      javax.inject.Provider<HomeUseCase> homeUseCaseProvider,
      javax.inject.Provider<MainUseCase> mainUseCaseProvider,
      javax.inject.Provider<UserStore> userStoreProvider) {
    return new HomeViewModel_Factory(Providers.asDaggerProvider(homeUseCaseProvider), Providers.asDaggerProvider(mainUseCaseProvider), Providers.asDaggerProvider(userStoreProvider));
  }

  public static HomeViewModel_Factory create(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<MainUseCase> mainUseCaseProvider, Provider<UserStore> userStoreProvider) {
    return new HomeViewModel_Factory(homeUseCaseProvider, mainUseCaseProvider, userStoreProvider);
  }

  public static HomeViewModel newInstance(HomeUseCase homeUseCase, MainUseCase mainUseCase,
      UserStore userStore) {
    return new HomeViewModel(homeUseCase, mainUseCase, userStore);
  }
}
