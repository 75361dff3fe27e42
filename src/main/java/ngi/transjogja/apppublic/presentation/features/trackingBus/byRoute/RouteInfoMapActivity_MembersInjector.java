/*
 * Fills six fields of a RouteInfoMapActivity: user store, loading dialog, GPS utilities, tracking
 * info window, bus adapter and bus stop adapter. Each create overload returns an injector holding
 * one provider per field. injectMembers then takes one value from each provider and writes it
 * through the matching static inject method. Those methods assign the activity's fields directly,
 * so the fields must stay non-private, and each method can be called alone to set one dependency.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute;

import android.app.AlertDialog;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import javax.inject.Named;

import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.bus.BusAdapter;
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.stop.BusStopAdapter;
import ngi.transjogja.apppublic.util.gps.GpsUtils;
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindow;

public final class RouteInfoMapActivity_MembersInjector implements MembersInjector<RouteInfoMapActivity> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<AlertDialog> loadingProvider;

  private final Provider<GpsUtils> gpsUtilsProvider;

  private final Provider<TrackingInfoWindow> trackingInfoWindowProvider;

  private final Provider<BusAdapter> busAdapterProvider;

  private final Provider<BusStopAdapter> busStopAdapterProvider;

  /**
   * Parameters are positional. All six provider types are distinct, so passing two of them in the
   * wrong order fails at compile time rather than at run time.
   */
  public RouteInfoMapActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<AlertDialog> loadingProvider, Provider<GpsUtils> gpsUtilsProvider,
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<BusAdapter> busAdapterProvider, Provider<BusStopAdapter> busStopAdapterProvider) {
    this.userStoreProvider = userStoreProvider;
    this.loadingProvider = loadingProvider;
    this.gpsUtilsProvider = gpsUtilsProvider;
    this.trackingInfoWindowProvider = trackingInfoWindowProvider;
    this.busAdapterProvider = busAdapterProvider;
    this.busStopAdapterProvider = busStopAdapterProvider;
  }

  /**
   * Keeps the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public static MembersInjector<RouteInfoMapActivity> create(Provider<UserStore> userStoreProvider,
      Provider<AlertDialog> loadingProvider, Provider<GpsUtils> gpsUtilsProvider,
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<BusAdapter> busAdapterProvider, Provider<BusStopAdapter> busStopAdapterProvider) {
    return new RouteInfoMapActivity_MembersInjector(userStoreProvider, loadingProvider, gpsUtilsProvider, trackingInfoWindowProvider, busAdapterProvider, busStopAdapterProvider);
  }

  /**
   * javax.inject overload: each of the six providers is wrapped with Providers.asDaggerProvider
   * before the constructor runs.
   */
  public static MembersInjector<RouteInfoMapActivity> create(
      javax.inject.Provider<UserStore> userStoreProvider,
      javax.inject.Provider<AlertDialog> loadingProvider,
      javax.inject.Provider<GpsUtils> gpsUtilsProvider,
      javax.inject.Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      javax.inject.Provider<BusAdapter> busAdapterProvider,
      javax.inject.Provider<BusStopAdapter> busStopAdapterProvider) {
    return new RouteInfoMapActivity_MembersInjector(Providers.asDaggerProvider(userStoreProvider), Providers.asDaggerProvider(loadingProvider), Providers.asDaggerProvider(gpsUtilsProvider), Providers.asDaggerProvider(trackingInfoWindowProvider), Providers.asDaggerProvider(busAdapterProvider), Providers.asDaggerProvider(busStopAdapterProvider));
  }

  /**
   * Sets the six fields in a fixed order. If one provider throws, the fields before it are already
   * assigned and the rest stay unset. Calling this again on the same activity replaces every field
   * with newly fetched values.
   */
  @Override
  public void injectMembers(RouteInfoMapActivity instance) {
    injectUserStore(instance, userStoreProvider.get());
    injectLoading(instance, loadingProvider.get());
    injectGpsUtils(instance, gpsUtilsProvider.get());
    injectTrackingInfoWindow(instance, trackingInfoWindowProvider.get());
    injectBusAdapter(instance, busAdapterProvider.get());
    injectBusStopAdapter(instance, busStopAdapterProvider.get());
  }

  public static void injectUserStore(RouteInfoMapActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  /**
   * Qualified so the dialog comes from the AlertDialog binding named dialogLoading.
   */
  @Named("dialogLoading")
  public static void injectLoading(RouteInfoMapActivity instance, AlertDialog loading) {
    instance.loading = loading;
  }

  public static void injectGpsUtils(RouteInfoMapActivity instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }

  public static void injectTrackingInfoWindow(RouteInfoMapActivity instance,
      TrackingInfoWindow trackingInfoWindow) {
    instance.trackingInfoWindow = trackingInfoWindow;
  }

  public static void injectBusAdapter(RouteInfoMapActivity instance, BusAdapter busAdapter) {
    instance.busAdapter = busAdapter;
  }

  public static void injectBusStopAdapter(RouteInfoMapActivity instance,
      BusStopAdapter busStopAdapter) {
    instance.busStopAdapter = busStopAdapter;
  }
}
