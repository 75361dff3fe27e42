/*
 * Builds FeedbackAdapter instances from a Context provider. On each call, get() asks the provider
 * for a Context and passes it to newInstance, so each call makes a new adapter.
 */
package ngi.transjogja.apppublic.presentation.features.feedback.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FeedbackAdapter_Factory implements Factory<FeedbackAdapter> {
  private final Provider<Context> contextProvider;

  public FeedbackAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the javax.inject provider as Dagger's Provider, so both create overloads yield the same
   * factory.
   */
  public static FeedbackAdapter_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new FeedbackAdapter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static FeedbackAdapter_Factory create(Provider<Context> contextProvider) {
    return new FeedbackAdapter_Factory(contextProvider);
  }

  public static FeedbackAdapter newInstance(Context context) {
    return new FeedbackAdapter(context);
  }
}
