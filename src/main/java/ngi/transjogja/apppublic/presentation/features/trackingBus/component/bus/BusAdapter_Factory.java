/*
 * Supplies BusAdapter objects to the injection graph. get() asks the stored Context provider for a
 * context on every call and hands it to newInstance, so no adapter is cached here.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.component.bus;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BusAdapter_Factory implements Factory<BusAdapter> {
  private final Provider<Context> contextProvider;

  public BusAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BusAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the javax.inject provider into the dagger.internal type, so both create overloads store
   * the same kind of provider.
   */
  public static BusAdapter_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new BusAdapter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static BusAdapter_Factory create(Provider<Context> contextProvider) {
    return new BusAdapter_Factory(contextProvider);
  }

  public static BusAdapter newInstance(Context context) {
    return new BusAdapter(context);
  }
}
