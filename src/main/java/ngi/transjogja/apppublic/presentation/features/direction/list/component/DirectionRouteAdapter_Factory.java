/*
 * Builds DirectionRouteAdapter instances for the dependency graph, each from a Context taken from
 * the stored provider at the moment get is called.
 */
package ngi.transjogja.apppublic.presentation.features.direction.list.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DirectionRouteAdapter_Factory implements Factory<DirectionRouteAdapter> {
  private final Provider<Context> contextProvider;

  public DirectionRouteAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // The context is read here rather than in the constructor, so each get call asks the provider
  // again.
  @Override
  public DirectionRouteAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static DirectionRouteAdapter_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new DirectionRouteAdapter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DirectionRouteAdapter_Factory create(Provider<Context> contextProvider) {
    return new DirectionRouteAdapter_Factory(contextProvider);
  }

  // Skips providers entirely; the caller supplies the Context directly.
  public static DirectionRouteAdapter newInstance(Context context) {
    return new DirectionRouteAdapter(context);
  }
}
