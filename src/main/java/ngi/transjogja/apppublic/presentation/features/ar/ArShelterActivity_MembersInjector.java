/*
 * Sets the gpsUtils field of an ArShelterActivity after the activity has already been built. Each
 * injectMembers call takes the GpsUtils value from its provider.
 */
package ngi.transjogja.apppublic.presentation.features.ar;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.util.gps.GpsUtils;

public final class ArShelterActivity_MembersInjector implements MembersInjector<ArShelterActivity> {
  private final Provider<GpsUtils> gpsUtilsProvider;

  public ArShelterActivity_MembersInjector(Provider<GpsUtils> gpsUtilsProvider) {
    this.gpsUtilsProvider = gpsUtilsProvider;
  }

  public static MembersInjector<ArShelterActivity> create(Provider<GpsUtils> gpsUtilsProvider) {
    return new ArShelterActivity_MembersInjector(gpsUtilsProvider);
  }

  public static MembersInjector<ArShelterActivity> create(
      javax.inject.Provider<GpsUtils> gpsUtilsProvider) {
    // Wraps the javax.inject provider as Dagger's Provider type so that both create overloads
    // share one constructor.
    return new ArShelterActivity_MembersInjector(Providers.asDaggerProvider(gpsUtilsProvider));
  }

  @Override
  public void injectMembers(ArShelterActivity instance) {
    injectGpsUtils(instance, gpsUtilsProvider.get());
  }

  /**
   * Writes the field directly, so gpsUtils must stay non-private and visible within this package.
   */
  public static void injectGpsUtils(ArShelterActivity instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }
}
