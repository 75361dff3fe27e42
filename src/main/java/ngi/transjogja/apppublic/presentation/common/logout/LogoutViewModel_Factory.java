/*
 * Creates LogoutViewModel objects for Dagger from four providers: AddressPlaceUseCase, UserStore,
 * UserPrefs and FirebaseLogoutHelper. get() reads each provider in field order and hands the
 * results to newInstance, which calls the LogoutViewModel constructor with the same argument
 * order. The two create overloads differ only in whether the providers come in as javax.inject or
 * Dagger types.
 */
package ngi.transjogja.apppublic.presentation.common.logout;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserPrefs;
import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.domain.usecase.AddressPlaceUseCase;
import ngi.transjogja.apppublic.util.firebase.FirebaseLogoutHelper;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<FirebaseLogoutHelper> firebaseLogoutHelperProvider;

  /**
   * The constructor only stores the providers and resolves nothing, so no dependency is created
   * until get() runs.
   */
  public LogoutViewModel_Factory(Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider,
      Provider<UserStore> userStoreProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<FirebaseLogoutHelper> firebaseLogoutHelperProvider) {
    this.addressPlaceUseCaseProvider = addressPlaceUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.firebaseLogoutHelperProvider = firebaseLogoutHelperProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Each call asks all four providers for values and builds a new view model. Any sharing of the
    // underlying objects comes from how the providers are scoped.
    return newInstance(addressPlaceUseCaseProvider.get(), userStoreProvider.get(), userPrefsProvider.get(), firebaseLogoutHelperProvider.get());
  }

  public static LogoutViewModel_Factory create(
      javax.inject.Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider,
      javax.inject.Provider<UserStore> userStoreProvider,
      javax.inject.Provider<UserPrefs> userPrefsProvider,
      javax.inject.Provider<FirebaseLogoutHelper> firebaseLogoutHelperProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so that the single
    // constructor can take it.
    return new LogoutViewModel_Factory(Providers.asDaggerProvider(addressPlaceUseCaseProvider), Providers.asDaggerProvider(userStoreProvider), Providers.asDaggerProvider(userPrefsProvider), Providers.asDaggerProvider(firebaseLogoutHelperProvider));
  }

  public static LogoutViewModel_Factory create(
      Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider,
      Provider<UserStore> userStoreProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<FirebaseLogoutHelper> firebaseLogoutHelperProvider) {
    return new LogoutViewModel_Factory(addressPlaceUseCaseProvider, userStoreProvider, userPrefsProvider, firebaseLogoutHelperProvider);
  }

  /**
   * The argument order must match LogoutViewModel's constructor, because the four dependencies are
   * passed straight through.
   */
  public static LogoutViewModel newInstance(AddressPlaceUseCase addressPlaceUseCase,
      UserStore userStore, UserPrefs userPrefs, FirebaseLogoutHelper firebaseLogoutHelper) {
    return new LogoutViewModel(addressPlaceUseCase, userStore, userPrefs, firebaseLogoutHelper);
  }
}
