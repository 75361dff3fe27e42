/*
 * Fills a MyTicketFragment's userStore and myTicketAdapter fields from two held providers.
 * injectMembers draws one value from each provider and passes it to a static setter that writes
 * the fragment's field directly. Because of this direct write, those fields must stay non-private
 * and visible within this package.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.presentation.nav.myTicket.component.MyTicketAdapter;

public final class MyTicketFragment_MembersInjector implements MembersInjector<MyTicketFragment> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<MyTicketAdapter> myTicketAdapterProvider;

  public MyTicketFragment_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<MyTicketAdapter> myTicketAdapterProvider) {
    this.userStoreProvider = userStoreProvider;
    this.myTicketAdapterProvider = myTicketAdapterProvider;
  }

  public static MembersInjector<MyTicketFragment> create(Provider<UserStore> userStoreProvider,
      Provider<MyTicketAdapter> myTicketAdapterProvider) {
    return new MyTicketFragment_MembersInjector(userStoreProvider, myTicketAdapterProvider);
  }

  public static MembersInjector<MyTicketFragment> create(
      javax.inject.Provider<UserStore> userStoreProvider,
      javax.inject.Provider<MyTicketAdapter> myTicketAdapterProvider) {
    // Adapts both javax.inject providers to Dagger's Provider type, so either create overload
    // produces the same injector.
    return new MyTicketFragment_MembersInjector(Providers.asDaggerProvider(userStoreProvider), Providers.asDaggerProvider(myTicketAdapterProvider));
  }

  @Override
  public void injectMembers(MyTicketFragment instance) {
    // The user store is set before the adapter. Each injectMembers call asks both providers again,
    // so an unscoped binding gives the fragment a new object on every injection.
    injectUserStore(instance, userStoreProvider.get());
    injectMyTicketAdapter(instance, myTicketAdapterProvider.get());
  }

  /**
   * Static so callers can set a single field with a value they already hold, without going through
   * the providers.
   */
  public static void injectUserStore(MyTicketFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectMyTicketAdapter(MyTicketFragment instance,
      MyTicketAdapter myTicketAdapter) {
    instance.myTicketAdapter = myTicketAdapter;
  }
}
