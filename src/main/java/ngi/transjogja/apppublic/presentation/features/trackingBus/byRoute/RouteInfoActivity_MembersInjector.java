/*
 * Fills the GPS utilities and route info adapter fields of a RouteInfoActivity. injectMembers
 * fetches one value from each stored provider, GPS first, and writes it straight into the
 * activity's field, so both fields must be non-private.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.component.RouteInfoAdapter;
import ngi.transjogja.apppublic.util.gps.GpsUtils;

public final class RouteInfoActivity_MembersInjector implements MembersInjector<RouteInfoActivity> {
  private final Provider<GpsUtils> gpsUtilsProvider;

  private final Provider<RouteInfoAdapter> routeInfoAdapterProvider;

  public RouteInfoActivity_MembersInjector(Provider<GpsUtils> gpsUtilsProvider,
      Provider<RouteInfoAdapter> routeInfoAdapterProvider) {
    this.gpsUtilsProvider = gpsUtilsProvider;
    this.routeInfoAdapterProvider = routeInfoAdapterProvider;
  }

  public static MembersInjector<RouteInfoActivity> create(Provider<GpsUtils> gpsUtilsProvider,
      Provider<RouteInfoAdapter> routeInfoAdapterProvider) {
    return new RouteInfoActivity_MembersInjector(gpsUtilsProvider, routeInfoAdapterProvider);
  }

  /**
   * javax.inject overload: wraps both providers with Providers.asDaggerProvider, then builds the
   * same injector as the other create.
   */
  public static MembersInjector<RouteInfoActivity> create(
      javax.inject.Provider<GpsUtils> gpsUtilsProvider,
      javax.inject.Provider<RouteInfoAdapter> routeInfoAdapterProvider) {
    return new RouteInfoActivity_MembersInjector(Providers.asDaggerProvider(gpsUtilsProvider), Providers.asDaggerProvider(routeInfoAdapterProvider));
  }

  /**
   * Each injection calls each provider's get() once. A second call on the same activity overwrites
   * both fields.
   */
  @Override
  public void injectMembers(RouteInfoActivity instance) {
    injectGpsUtils(instance, gpsUtilsProvider.get());
    injectRouteInfoAdapter(instance, routeInfoAdapterProvider.get());
  }

  public static void injectGpsUtils(RouteInfoActivity instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }

  /**
   * Static, so the field can be set alone without a full injection pass.
   */
  public static void injectRouteInfoAdapter(RouteInfoActivity instance,
      RouteInfoAdapter routeInfoAdapter) {
    instance.routeInfoAdapter = routeInfoAdapter;
  }
}
