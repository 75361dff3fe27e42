/*
 * Fills five fields of a DirectionDetailActivity: a UserStore, a TrackingInfoWindow, a BusAdapter
 * and two direction adapters. The provider for each is fixed at construction. injectMembers asks
 * each provider for one value in turn and passes it to that field's static setter. The setters are
 * public and static, so other code can assign a single field without a provider.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.presentation.features.direction.detail.component.BusStopDirectionAdapter;
import ngi.transjogja.apppublic.presentation.features.direction.detail.component.DirectionDetailHeaderAdapter;
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.bus.BusAdapter;
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindow;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DirectionDetailActivity_MembersInjector implements MembersInjector<DirectionDetailActivity> {
  // Each provider field is final and set once in the constructor; injectMembers reads all of them
  // on every call.
  private final Provider<UserStore> userStoreProvider;

  private final Provider<TrackingInfoWindow> trackingInfoWindowProvider;

  private final Provider<BusAdapter> busAdapterProvider;

  private final Provider<DirectionDetailHeaderAdapter> directionDetailHeaderAdapterProvider;

  private final Provider<BusStopDirectionAdapter> busStopDirectionAdapterProvider;

  public DirectionDetailActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<BusAdapter> busAdapterProvider,
      Provider<DirectionDetailHeaderAdapter> directionDetailHeaderAdapterProvider,
      Provider<BusStopDirectionAdapter> busStopDirectionAdapterProvider) {
    this.userStoreProvider = userStoreProvider;
    this.trackingInfoWindowProvider = trackingInfoWindowProvider;
    this.busAdapterProvider = busAdapterProvider;
    this.directionDetailHeaderAdapterProvider = directionDetailHeaderAdapterProvider;
    this.busStopDirectionAdapterProvider = busStopDirectionAdapterProvider;
  }

  // Parameter order matches the constructor: user store, info window, bus adapter, header adapter,
  // bus stop adapter.
  public static MembersInjector<DirectionDetailActivity> create(
      Provider<UserStore> userStoreProvider, Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<BusAdapter> busAdapterProvider,
      Provider<DirectionDetailHeaderAdapter> directionDetailHeaderAdapterProvider,
      Provider<BusStopDirectionAdapter> busStopDirectionAdapterProvider) {
    // Each call builds a new injector around the given providers.
    return new DirectionDetailActivity_MembersInjector(userStoreProvider, trackingInfoWindowProvider, busAdapterProvider, directionDetailHeaderAdapterProvider, busStopDirectionAdapterProvider);
  }

  public static MembersInjector<DirectionDetailActivity> create(
      javax.inject.Provider<UserStore> userStoreProvider,
      javax.inject.Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      javax.inject.Provider<BusAdapter> busAdapterProvider,
      javax.inject.Provider<DirectionDetailHeaderAdapter> directionDetailHeaderAdapterProvider,
      javax.inject.Provider<BusStopDirectionAdapter> busStopDirectionAdapterProvider) {
    // Wraps each javax.inject provider into Dagger's Provider type, keeping the argument order, so
    // both overloads yield the same injector.
    return new DirectionDetailActivity_MembersInjector(Providers.asDaggerProvider(userStoreProvider), Providers.asDaggerProvider(trackingInfoWindowProvider), Providers.asDaggerProvider(busAdapterProvider), Providers.asDaggerProvider(directionDetailHeaderAdapterProvider), Providers.asDaggerProvider(busStopDirectionAdapterProvider));
  }

  @Override
  public void injectMembers(DirectionDetailActivity instance) {
    // Fields are set in declaration order, user store first and bus stop adapter last. If a
    // provider's get throws, the fields after it keep their previous values.
    injectUserStore(instance, userStoreProvider.get());
    injectTrackingInfoWindow(instance, trackingInfoWindowProvider.get());
    injectBusAdapter(instance, busAdapterProvider.get());
    injectDirectionDetailHeaderAdapter(instance, directionDetailHeaderAdapterProvider.get());
    injectBusStopDirectionAdapter(instance, busStopDirectionAdapterProvider.get());
  }

  public static void injectUserStore(DirectionDetailActivity instance, UserStore userStore) {
    // Assigns the field directly, so userStore and the other four target fields must stay
    // non-private and visible within this package.
    instance.userStore = userStore;
  }

  public static void injectTrackingInfoWindow(DirectionDetailActivity instance,
      TrackingInfoWindow trackingInfoWindow) {
    instance.trackingInfoWindow = trackingInfoWindow;
  }

  public static void injectBusAdapter(DirectionDetailActivity instance, BusAdapter busAdapter) {
    instance.busAdapter = busAdapter;
  }

  public static void injectDirectionDetailHeaderAdapter(DirectionDetailActivity instance,
      DirectionDetailHeaderAdapter directionDetailHeaderAdapter) {
    // No null check is made, so whatever the provider returns, including null, is stored.
    instance.directionDetailHeaderAdapter = directionDetailHeaderAdapter;
  }

  public static void injectBusStopDirectionAdapter(DirectionDetailActivity instance,
      BusStopDirectionAdapter busStopDirectionAdapter) {
    // This is the last field set by injectMembers; once that call returns, all five fields hold
    // provider values.
    instance.busStopDirectionAdapter = busStopDirectionAdapter;
  }
}
