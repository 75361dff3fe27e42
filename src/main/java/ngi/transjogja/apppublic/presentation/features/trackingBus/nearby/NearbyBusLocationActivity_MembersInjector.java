/*
 * Fills the four injected fields of NearbyBusLocationActivity. injectMembers pulls one value from
 * each stored provider, in the order user store, GPS helper, tracking info window, adapter, and
 * hands each to a static setter that assigns the field directly on the activity. These fields must
 * therefore be reachable from this package. The create overloads accept either provider type and
 * wrap javax.inject providers, so the constructor always gets dagger.internal ones.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.component.NearbyBusAdapter;
import ngi.transjogja.apppublic.util.gps.GpsUtils;
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindow;

public final class NearbyBusLocationActivity_MembersInjector implements MembersInjector<NearbyBusLocationActivity> {
  private final Provider<UserStore> userStoreProvider;

  /**
   * This provider is the only one this injector has beyond those of the by-stop variant. Its value
   * ends up in the activity's gpsUtils field.
   */
  private final Provider<GpsUtils> gpsUtilsProvider;

  private final Provider<TrackingInfoWindow> trackingInfoWindowProvider;

  private final Provider<NearbyBusAdapter> nearbyBusAdapterProvider;

  public NearbyBusLocationActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<GpsUtils> gpsUtilsProvider, Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<NearbyBusAdapter> nearbyBusAdapterProvider) {
    this.userStoreProvider = userStoreProvider;
    this.gpsUtilsProvider = gpsUtilsProvider;
    this.trackingInfoWindowProvider = trackingInfoWindowProvider;
    this.nearbyBusAdapterProvider = nearbyBusAdapterProvider;
  }

  public static MembersInjector<NearbyBusLocationActivity> create(
      Provider<UserStore> userStoreProvider, Provider<GpsUtils> gpsUtilsProvider,
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<NearbyBusAdapter> nearbyBusAdapterProvider) {
    return new NearbyBusLocationActivity_MembersInjector(userStoreProvider, gpsUtilsProvider, trackingInfoWindowProvider, nearbyBusAdapterProvider);
  }

  public static MembersInjector<NearbyBusLocationActivity> create(
      javax.inject.Provider<UserStore> userStoreProvider,
      javax.inject.Provider<GpsUtils> gpsUtilsProvider,
      javax.inject.Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      javax.inject.Provider<NearbyBusAdapter> nearbyBusAdapterProvider) {
    // Each of the four javax.inject providers is wrapped separately. The argument order must match
    // the constructor, or values would land in the wrong fields.
    return new NearbyBusLocationActivity_MembersInjector(Providers.asDaggerProvider(userStoreProvider), Providers.asDaggerProvider(gpsUtilsProvider), Providers.asDaggerProvider(trackingInfoWindowProvider), Providers.asDaggerProvider(nearbyBusAdapterProvider));
  }

  @Override
  public void injectMembers(NearbyBusLocationActivity instance) {
    // Each provider is asked for a value at injection time, not at construction. A provider that
    // fails here leaves the fields that come after it unset.
    injectUserStore(instance, userStoreProvider.get());
    injectGpsUtils(instance, gpsUtilsProvider.get());
    injectTrackingInfoWindow(instance, trackingInfoWindowProvider.get());
    injectNearbyBusAdapter(instance, nearbyBusAdapterProvider.get());
  }

  public static void injectUserStore(NearbyBusLocationActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  /**
   * Plain field assignment with no null check, so a null passed here is stored as is.
   */
  public static void injectGpsUtils(NearbyBusLocationActivity instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }

  public static void injectTrackingInfoWindow(NearbyBusLocationActivity instance,
      TrackingInfoWindow trackingInfoWindow) {
    instance.trackingInfoWindow = trackingInfoWindow;
  }

  public static void injectNearbyBusAdapter(NearbyBusLocationActivity instance,
      NearbyBusAdapter nearbyBusAdapter) {
    instance.nearbyBusAdapter = nearbyBusAdapter;
  }
}
