/*
 * Fills two fields of a DirectionListActivity, trackingInfoWindow and directionRouteAdapter, from
 * providers stored when the injector is constructed. Both create overloads end in the same
 * constructor. The javax.inject variant first wraps its providers with Providers.asDaggerProvider.
 * injectMembers asks each provider for a value on every call and passes it to a static setter,
 * which writes straight to the activity's field. Those fields must therefore be reachable from
 * this package.
 */
package ngi.transjogja.apppublic.presentation.features.direction.list;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.presentation.features.direction.list.component.DirectionRouteAdapter;
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindow;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DirectionListActivity_MembersInjector implements MembersInjector<DirectionListActivity> {
  private final Provider<TrackingInfoWindow> trackingInfoWindowProvider;

  private final Provider<DirectionRouteAdapter> directionRouteAdapterProvider;

  public DirectionListActivity_MembersInjector(
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<DirectionRouteAdapter> directionRouteAdapterProvider) {
    this.trackingInfoWindowProvider = trackingInfoWindowProvider;
    this.directionRouteAdapterProvider = directionRouteAdapterProvider;
  }

  public static MembersInjector<DirectionListActivity> create(
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<DirectionRouteAdapter> directionRouteAdapterProvider) {
    return new DirectionListActivity_MembersInjector(trackingInfoWindowProvider, directionRouteAdapterProvider);
  }

  public static MembersInjector<DirectionListActivity> create(
      javax.inject.Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      javax.inject.Provider<DirectionRouteAdapter> directionRouteAdapterProvider) {
    return new DirectionListActivity_MembersInjector(Providers.asDaggerProvider(trackingInfoWindowProvider), Providers.asDaggerProvider(directionRouteAdapterProvider));
  }

  @Override
  public void injectMembers(DirectionListActivity instance) {
    // Order is fixed: the info window is fetched and assigned before the adapter provider is
    // asked, so if the adapter provider throws, the first field is already set.
    injectTrackingInfoWindow(instance, trackingInfoWindowProvider.get());
    injectDirectionRouteAdapter(instance, directionRouteAdapterProvider.get());
  }

  // Static so a caller that already holds a TrackingInfoWindow can set the field without going
  // through a provider.
  public static void injectTrackingInfoWindow(DirectionListActivity instance,
      TrackingInfoWindow trackingInfoWindow) {
    instance.trackingInfoWindow = trackingInfoWindow;
  }

  public static void injectDirectionRouteAdapter(DirectionListActivity instance,
      DirectionRouteAdapter directionRouteAdapter) {
    instance.directionRouteAdapter = directionRouteAdapter;
  }
}
