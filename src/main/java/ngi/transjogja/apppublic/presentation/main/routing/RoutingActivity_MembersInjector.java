/*
 * Assigns the userStore field of an existing RoutingActivity. On each call, injectMembers takes a
 * value from the stored provider and passes it to the static injectUserStore, which writes the
 * field directly.
 */
package ngi.transjogja.apppublic.presentation.main.routing;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserStore;

public final class RoutingActivity_MembersInjector implements MembersInjector<RoutingActivity> {
  private final Provider<UserStore> userStoreProvider;

  public RoutingActivity_MembersInjector(Provider<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<RoutingActivity> create(Provider<UserStore> userStoreProvider) {
    return new RoutingActivity_MembersInjector(userStoreProvider);
  }

  /**
   * The javax.inject overload wraps its provider with Providers.asDaggerProvider, so the
   * constructor always receives a Dagger Provider.
   */
  public static MembersInjector<RoutingActivity> create(
      javax.inject.Provider<UserStore> userStoreProvider) {
    return new RoutingActivity_MembersInjector(Providers.asDaggerProvider(userStoreProvider));
  }

  @Override
  public void injectMembers(RoutingActivity instance) {
    injectUserStore(instance, userStoreProvider.get());
  }

  public static void injectUserStore(RoutingActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
