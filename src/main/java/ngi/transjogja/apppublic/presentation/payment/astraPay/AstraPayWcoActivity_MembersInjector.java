/*
 * Supplies AstraPayWcoActivity's loading dialog. injectMembers takes one AlertDialog from the
 * provider and passes it to the static injectLoading, which writes it into the activity. There are
 * two create factories: one takes a Dagger Provider and the other a javax.inject Provider. The
 * javax one is wrapped by Providers.asDaggerProvider, so the stored field is always a Dagger
 * Provider.
 */
package ngi.transjogja.apppublic.presentation.payment.astraPay;

import android.app.AlertDialog;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import javax.inject.Named;

/**
 * Sets AstraPayWcoActivity.loading by direct assignment, so that field must not be private.
 */
public final class AstraPayWcoActivity_MembersInjector implements MembersInjector<AstraPayWcoActivity> {
  private final Provider<AlertDialog> loadingProvider;

  public AstraPayWcoActivity_MembersInjector(Provider<AlertDialog> loadingProvider) {
    this.loadingProvider = loadingProvider;
  }

  public static MembersInjector<AstraPayWcoActivity> create(Provider<AlertDialog> loadingProvider) {
    return new AstraPayWcoActivity_MembersInjector(loadingProvider);
  }

  public static MembersInjector<AstraPayWcoActivity> create(
      javax.inject.Provider<AlertDialog> loadingProvider) {
    return new AstraPayWcoActivity_MembersInjector(Providers.asDaggerProvider(loadingProvider));
  }

  @Override
  public void injectMembers(AstraPayWcoActivity instance) {
    // Calls get() once per injection, so whether two activities share one dialog depends on the
    // binding's scope, not on this class.
    injectLoading(instance, loadingProvider.get());
  }

  /**
   * The qualifier matches ActivityModule's dialogLoading binding, the activity's loading dialog.
   */
  @Named("dialogLoading")
  public static void injectLoading(AstraPayWcoActivity instance, AlertDialog loading) {
    instance.loading = loading;
  }
}
