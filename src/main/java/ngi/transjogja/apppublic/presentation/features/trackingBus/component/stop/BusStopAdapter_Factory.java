/*
 * Creates BusStopAdapter objects for injection, taking a Context from the held provider on each
 * get() call and building a new adapter through newInstance.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.component.stop;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BusStopAdapter_Factory implements Factory<BusStopAdapter> {
  private final Provider<Context> contextProvider;

  public BusStopAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BusStopAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static BusStopAdapter_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new BusStopAdapter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static BusStopAdapter_Factory create(Provider<Context> contextProvider) {
    return new BusStopAdapter_Factory(contextProvider);
  }

  /**
   * Callers that already hold a Context can use this to build the adapter without a provider, and
   * get() routes through it as well.
   */
  public static BusStopAdapter newInstance(Context context) {
    return new BusStopAdapter(context);
  }
}
