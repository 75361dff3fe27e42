/*
 * Fills FeedbackAddFragment's loading field with an AlertDialog. injectMembers pulls a dialog from
 * the stored provider and passes it to injectLoading, which assigns the field directly.
 */
package ngi.transjogja.apppublic.presentation.features.feedback.tab;

import android.app.AlertDialog;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import javax.inject.Named;

public final class FeedbackAddFragment_MembersInjector implements MembersInjector<FeedbackAddFragment> {
  private final Provider<AlertDialog> loadingProvider;

  public FeedbackAddFragment_MembersInjector(Provider<AlertDialog> loadingProvider) {
    this.loadingProvider = loadingProvider;
  }

  public static MembersInjector<FeedbackAddFragment> create(
      Provider<AlertDialog> loadingProvider) {
    return new FeedbackAddFragment_MembersInjector(loadingProvider);
  }

  /**
   * Converts a javax.inject provider to Dagger's Provider type before building the injector.
   */
  public static MembersInjector<FeedbackAddFragment> create(
      javax.inject.Provider<AlertDialog> loadingProvider) {
    return new FeedbackAddFragment_MembersInjector(Providers.asDaggerProvider(loadingProvider));
  }

  @Override
  public void injectMembers(FeedbackAddFragment instance) {
    injectLoading(instance, loadingProvider.get());
  }

  /**
   * The qualifier names the dialogLoading binding, so the dialog comes from that qualified
   * AlertDialog binding rather than from an unqualified one.
   */
  @Named("dialogLoading")
  public static void injectLoading(FeedbackAddFragment instance, AlertDialog loading) {
    instance.loading = loading;
  }
}
