/*
 * Builds BusStopDirectionAdapter instances from a Context provider. get pulls a Context and hands
 * it to newInstance, which alone calls the adapter constructor.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusStopDirectionAdapter_Factory implements Factory<BusStopDirectionAdapter> {
  private final Provider<Context> contextProvider;

  public BusStopDirectionAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BusStopDirectionAdapter get() {
    // A Context is requested from the provider on every get, so each adapter is built with
    // whatever the provider returns at that time.
    return newInstance(contextProvider.get());
  }

  public static BusStopDirectionAdapter_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider into Dagger's Provider type.
    return new BusStopDirectionAdapter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static BusStopDirectionAdapter_Factory create(Provider<Context> contextProvider) {
    return new BusStopDirectionAdapter_Factory(contextProvider);
  }

  public static BusStopDirectionAdapter newInstance(Context context) {
    return new BusStopDirectionAdapter(context);
  }
}
