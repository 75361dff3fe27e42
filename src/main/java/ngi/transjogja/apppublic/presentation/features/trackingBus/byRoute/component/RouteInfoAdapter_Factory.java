/*
 * Builds RouteInfoAdapter objects for injection: each get() call takes a Context from the stored
 * provider and passes it to newInstance, which calls the constructor, so every call yields a new
 * adapter. The two create overloads accept either provider type and wrap the javax.inject one
 * before storing it.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RouteInfoAdapter_Factory implements Factory<RouteInfoAdapter> {
  private final Provider<Context> contextProvider;

  public RouteInfoAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteInfoAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static RouteInfoAdapter_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new RouteInfoAdapter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static RouteInfoAdapter_Factory create(Provider<Context> contextProvider) {
    return new RouteInfoAdapter_Factory(contextProvider);
  }

  public static RouteInfoAdapter newInstance(Context context) {
    return new RouteInfoAdapter(context);
  }
}
