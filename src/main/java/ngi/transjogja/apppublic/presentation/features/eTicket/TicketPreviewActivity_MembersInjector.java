/*
 * Injects a TicketPreviewActivity with a UserStore and the dialog qualified as dialogLoading,
 * reading both from providers kept as final fields. The two create overloads differ only in
 * provider type. javax.inject providers are first wrapped with Providers.asDaggerProvider.
 */
package ngi.transjogja.apppublic.presentation.features.eTicket;

import android.app.AlertDialog;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import javax.inject.Named;

import ngi.transjogja.apppublic.data.preference.UserStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketPreviewActivity_MembersInjector implements MembersInjector<TicketPreviewActivity> {
  private final Provider<UserStore> userStoreProvider;

  // Must yield the AlertDialog bound as dialogLoading, matching the Named qualifier on
  // injectLoading.
  private final Provider<AlertDialog> loadingProvider;

  public TicketPreviewActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<AlertDialog> loadingProvider) {
    this.userStoreProvider = userStoreProvider;
    this.loadingProvider = loadingProvider;
  }

  public static MembersInjector<TicketPreviewActivity> create(
      Provider<UserStore> userStoreProvider, Provider<AlertDialog> loadingProvider) {
    return new TicketPreviewActivity_MembersInjector(userStoreProvider, loadingProvider);
  }

  public static MembersInjector<TicketPreviewActivity> create(
      javax.inject.Provider<UserStore> userStoreProvider,
      javax.inject.Provider<AlertDialog> loadingProvider) {
    return new TicketPreviewActivity_MembersInjector(Providers.asDaggerProvider(userStoreProvider), Providers.asDaggerProvider(loadingProvider));
  }

  @Override
  public void injectMembers(TicketPreviewActivity instance) {
    // Each injectMembers call fetches values from both providers in this order, store before
    // dialog.
    injectUserStore(instance, userStoreProvider.get());
    injectLoading(instance, loadingProvider.get());
  }

  // Static and direct, so code that already holds a UserStore can set the field without any
  // provider.
  public static void injectUserStore(TicketPreviewActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  @Named("dialogLoading")
  public static void injectLoading(TicketPreviewActivity instance, AlertDialog loading) {
    instance.loading = loading;
  }
}
