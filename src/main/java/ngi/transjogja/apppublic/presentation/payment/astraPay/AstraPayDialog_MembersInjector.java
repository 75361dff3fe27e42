/*
 * Fills AstraPayDialog's loading field. injectMembers asks the provider for an AlertDialog on each
 * call and assigns it through injectLoading. The create overloads take Dagger's Provider directly
 * or adapt a javax.inject Provider through Providers.asDaggerProvider.
 */
package ngi.transjogja.apppublic.presentation.payment.astraPay;

import android.app.AlertDialog;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import javax.inject.Named;

/**
 * Sets AstraPayDialog.loading by direct assignment, so that field must not be private.
 */
public final class AstraPayDialog_MembersInjector implements MembersInjector<AstraPayDialog> {
  private final Provider<AlertDialog> loadingProvider;

  public AstraPayDialog_MembersInjector(Provider<AlertDialog> loadingProvider) {
    this.loadingProvider = loadingProvider;
  }

  public static MembersInjector<AstraPayDialog> create(Provider<AlertDialog> loadingProvider) {
    return new AstraPayDialog_MembersInjector(loadingProvider);
  }

  public static MembersInjector<AstraPayDialog> create(
      javax.inject.Provider<AlertDialog> loadingProvider) {
    return new AstraPayDialog_MembersInjector(Providers.asDaggerProvider(loadingProvider));
  }

  @Override
  public void injectMembers(AstraPayDialog instance) {
    // One get() per injected dialog. Whether the same AlertDialog comes back depends on the
    // binding's scope.
    injectLoading(instance, loadingProvider.get());
  }

  /**
   * The qualifier matches ActivityModule's dialogLoading binding, the activity's loading dialog.
   */
  @Named("dialogLoading")
  public static void injectLoading(AstraPayDialog instance, AlertDialog loading) {
    instance.loading = loading;
  }
}
