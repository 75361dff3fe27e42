/*
 * Supplies FeatureAdapter instances to Dagger by reading a Context from the held provider each
 * time get() runs. newInstance is the plain constructor call that get() routes through.
 */
package ngi.transjogja.apppublic.presentation.nav.home.component.feature;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FeatureAdapter_Factory implements Factory<FeatureAdapter> {
  private final Provider<Context> contextProvider;

  public FeatureAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeatureAdapter get() {
    // The Context is fetched at each call rather than once in the constructor, so whether adapters
    // share one Context depends on how that provider is scoped.
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider in Dagger's own Provider type, so both create overloads yield
   * the same kind of factory.
   */
  public static FeatureAdapter_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new FeatureAdapter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static FeatureAdapter_Factory create(Provider<Context> contextProvider) {
    return new FeatureAdapter_Factory(contextProvider);
  }

  public static FeatureAdapter newInstance(Context context) {
    return new FeatureAdapter(context);
  }
}
