/*
 * Constructs MainViewModel for Dagger from a MainUseCase and a UserStore. The constructor only
 * stores the two providers and does not call them. Each get() call asks both providers for a value
 * and passes the values to newInstance, which calls the view model's constructor with mainUseCase
 * first and userStore second.
 */
package ngi.transjogja.apppublic.presentation.main;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.domain.usecase.MainUseCase;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainUseCase> mainUseCaseProvider;

  private final Provider<UserStore> userStoreProvider;

  public MainViewModel_Factory(Provider<MainUseCase> mainUseCaseProvider,
      Provider<UserStore> userStoreProvider) {
    this.mainUseCaseProvider = mainUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Provider arguments are evaluated left to right. If either provider throws, no view model is
   * built and the exception leaves get().
   */
  @Override
  public MainViewModel get() {
    return newInstance(mainUseCaseProvider.get(), userStoreProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider. The result is
   * the same kind of factory as the other create overload.
   */
  public static MainViewModel_Factory create(
      javax.inject.Provider<MainUseCase> mainUseCaseProvider,
      javax.inject.Provider<UserStore> userStoreProvider) {
    return new MainViewModel_Factory(Providers.asDaggerProvider(mainUseCaseProvider), Providers.asDaggerProvider(userStoreProvider));
  }

  public static MainViewModel_Factory create(Provider<MainUseCase> mainUseCaseProvider,
      Provider<UserStore> userStoreProvider) {
    return new MainViewModel_Factory(mainUseCaseProvider, userStoreProvider);
  }

  public static MainViewModel newInstance(MainUseCase mainUseCase, UserStore userStore) {
    return new MainViewModel(mainUseCase, userStore);
  }
}
