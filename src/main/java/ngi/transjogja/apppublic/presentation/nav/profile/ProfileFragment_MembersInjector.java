/*
 * Fills ProfileFragment's injected field. injectMembers takes one UserStore from the provider on
 * each call and hands it to injectUserStore. The two create factories accept either Dagger's
 * Provider or a javax.inject Provider, and the latter is adapted with Providers.asDaggerProvider.
 */
package ngi.transjogja.apppublic.presentation.nav.profile;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserStore;

/**
 * Sets ProfileFragment.userStore by direct assignment, so that field must not be private.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<UserStore> userStoreProvider;

  public ProfileFragment_MembersInjector(Provider<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<UserStore> userStoreProvider) {
    return new ProfileFragment_MembersInjector(userStoreProvider);
  }

  public static MembersInjector<ProfileFragment> create(
      javax.inject.Provider<UserStore> userStoreProvider) {
    return new ProfileFragment_MembersInjector(Providers.asDaggerProvider(userStoreProvider));
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // get() is called on each injection, so whether fragments share one UserStore depends on that
    // binding's scope.
    injectUserStore(instance, userStoreProvider.get());
  }

  public static void injectUserStore(ProfileFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
