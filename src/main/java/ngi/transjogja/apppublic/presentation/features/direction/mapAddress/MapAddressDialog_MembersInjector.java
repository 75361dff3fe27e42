/*
 * Injects a GpsUtils into the gpsUtils field of a MapAddressDialog, taking it from a provider
 * stored at construction.
 */
package ngi.transjogja.apppublic.presentation.features.direction.mapAddress;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.util.gps.GpsUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapAddressDialog_MembersInjector implements MembersInjector<MapAddressDialog> {
  private final Provider<GpsUtils> gpsUtilsProvider;

  public MapAddressDialog_MembersInjector(Provider<GpsUtils> gpsUtilsProvider) {
    this.gpsUtilsProvider = gpsUtilsProvider;
  }

  public static MembersInjector<MapAddressDialog> create(Provider<GpsUtils> gpsUtilsProvider) {
    return new MapAddressDialog_MembersInjector(gpsUtilsProvider);
  }

  // Overload for javax.inject providers; it wraps the provider so the injector always holds
  // Dagger's Provider type.
  public static MembersInjector<MapAddressDialog> create(
      javax.inject.Provider<GpsUtils> gpsUtilsProvider) {
    return new MapAddressDialog_MembersInjector(Providers.asDaggerProvider(gpsUtilsProvider));
  }

  @Override
  public void injectMembers(MapAddressDialog instance) {
    // The provider is called once per injectMembers call, so injecting the same dialog twice
    // replaces the field with whatever the provider returns the second time.
    injectGpsUtils(instance, gpsUtilsProvider.get());
  }

  // Assigns the field directly, which requires gpsUtils to be accessible from this package.
  public static void injectGpsUtils(MapAddressDialog instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }
}
