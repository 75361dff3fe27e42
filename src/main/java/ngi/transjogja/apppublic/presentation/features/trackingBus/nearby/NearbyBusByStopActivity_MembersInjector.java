/*
 * Fills the injected fields of NearbyBusByStopActivity. injectMembers reads one value from each of
 * the three stored providers, in the order user store, tracking info window, adapter. It passes
 * each value to a static setter that assigns the matching field directly on the activity. Because
 * the setters write the fields directly from another class, those fields cannot be private. The
 * static setters can also be called on their own to set a single field.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.component.NearbyBusAdapter;
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindow;

public final class NearbyBusByStopActivity_MembersInjector implements MembersInjector<NearbyBusByStopActivity> {
  /**
   * Every injectMembers call queries each provider again, so whether the activity shares an object
   * or gets a new one depends on the provider's binding, not on this class.
   */
  private final Provider<UserStore> userStoreProvider;

  private final Provider<TrackingInfoWindow> trackingInfoWindowProvider;

  private final Provider<NearbyBusAdapter> nearbyBusAdapterProvider;

  public NearbyBusByStopActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<NearbyBusAdapter> nearbyBusAdapterProvider) {
    this.userStoreProvider = userStoreProvider;
    this.trackingInfoWindowProvider = trackingInfoWindowProvider;
    this.nearbyBusAdapterProvider = nearbyBusAdapterProvider;
  }

  public static MembersInjector<NearbyBusByStopActivity> create(
      Provider<UserStore> userStoreProvider, Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<NearbyBusAdapter> nearbyBusAdapterProvider) {
    return new NearbyBusByStopActivity_MembersInjector(userStoreProvider, trackingInfoWindowProvider, nearbyBusAdapterProvider);
  }

  public static MembersInjector<NearbyBusByStopActivity> create(
      javax.inject.Provider<UserStore> userStoreProvider,
      javax.inject.Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      javax.inject.Provider<NearbyBusAdapter> nearbyBusAdapterProvider) {
    // Converts each javax.inject provider, so the constructor always receives dagger.internal
    // providers.
    return new NearbyBusByStopActivity_MembersInjector(Providers.asDaggerProvider(userStoreProvider), Providers.asDaggerProvider(trackingInfoWindowProvider), Providers.asDaggerProvider(nearbyBusAdapterProvider));
  }

  @Override
  public void injectMembers(NearbyBusByStopActivity instance) {
    // If this runs again on the same activity, all three fields are replaced with new provider
    // results.
    injectUserStore(instance, userStoreProvider.get());
    injectTrackingInfoWindow(instance, trackingInfoWindowProvider.get());
    injectNearbyBusAdapter(instance, nearbyBusAdapterProvider.get());
  }

  public static void injectUserStore(NearbyBusByStopActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectTrackingInfoWindow(NearbyBusByStopActivity instance,
      TrackingInfoWindow trackingInfoWindow) {
    instance.trackingInfoWindow = trackingInfoWindow;
  }

  public static void injectNearbyBusAdapter(NearbyBusByStopActivity instance,
      NearbyBusAdapter nearbyBusAdapter) {
    instance.nearbyBusAdapter = nearbyBusAdapter;
  }
}
