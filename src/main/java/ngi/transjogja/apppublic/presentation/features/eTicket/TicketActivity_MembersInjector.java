/*
 * Supplies a TicketActivity with its UserPrefs and a loading AlertDialog. When injectMembers runs,
 * it pulls one value from each stored provider and assigns them to the activity's fields in that
 * order.
 */
package ngi.transjogja.apppublic.presentation.features.eTicket;

import android.app.AlertDialog;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import javax.inject.Named;

import ngi.transjogja.apppublic.data.preference.UserPrefs;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketActivity_MembersInjector implements MembersInjector<TicketActivity> {
  private final Provider<UserPrefs> userPrefsProvider;

  // Must supply the dialog bound under the name dialogLoading, not just any AlertDialog binding,
  // as the Named qualifier on injectLoading records.
  private final Provider<AlertDialog> loadingProvider;

  public TicketActivity_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<AlertDialog> loadingProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.loadingProvider = loadingProvider;
  }

  public static MembersInjector<TicketActivity> create(Provider<UserPrefs> userPrefsProvider,
      Provider<AlertDialog> loadingProvider) {
    return new TicketActivity_MembersInjector(userPrefsProvider, loadingProvider);
  }

  public static MembersInjector<TicketActivity> create(
      javax.inject.Provider<UserPrefs> userPrefsProvider,
      javax.inject.Provider<AlertDialog> loadingProvider) {
    return new TicketActivity_MembersInjector(Providers.asDaggerProvider(userPrefsProvider), Providers.asDaggerProvider(loadingProvider));
  }

  @Override
  public void injectMembers(TicketActivity instance) {
    // Prefs are set first; if the dialog provider then throws, the activity keeps its prefs but
    // gets no loading field.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectLoading(instance, loadingProvider.get());
  }

  public static void injectUserPrefs(TicketActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  // The qualifier records which binding fills the field; the setter itself assigns whatever dialog
  // it is given.
  @Named("dialogLoading")
  public static void injectLoading(TicketActivity instance, AlertDialog loading) {
    instance.loading = loading;
  }
}
