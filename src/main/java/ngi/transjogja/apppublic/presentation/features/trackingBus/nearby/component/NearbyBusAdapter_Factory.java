/*
 * Builds NearbyBusAdapter instances for Dagger. The factory stores a Context provider, and each
 * get() call takes a Context from it and passes it to newInstance, which calls the adapter's
 * constructor.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NearbyBusAdapter_Factory implements Factory<NearbyBusAdapter> {
  private final Provider<Context> contextProvider;

  public NearbyBusAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NearbyBusAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * This overload accepts a javax.inject provider and wraps it with Providers.asDaggerProvider, so
   * both create paths store the same Provider type.
   */
  public static NearbyBusAdapter_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new NearbyBusAdapter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static NearbyBusAdapter_Factory create(Provider<Context> contextProvider) {
    return new NearbyBusAdapter_Factory(contextProvider);
  }

  public static NearbyBusAdapter newInstance(Context context) {
    return new NearbyBusAdapter(context);
  }
}
