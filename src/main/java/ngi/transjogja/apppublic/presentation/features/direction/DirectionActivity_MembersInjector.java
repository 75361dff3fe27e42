/*
 * Fills the gpsUtils field of a DirectionActivity from a GpsUtils provider that is held from
 * construction. injectMembers pulls one value and hands it to the static setter, which other code
 * can also call directly.
 */
package ngi.transjogja.apppublic.presentation.features.direction;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.util.gps.GpsUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DirectionActivity_MembersInjector implements MembersInjector<DirectionActivity> {
  private final Provider<GpsUtils> gpsUtilsProvider;

  public DirectionActivity_MembersInjector(Provider<GpsUtils> gpsUtilsProvider) {
    this.gpsUtilsProvider = gpsUtilsProvider;
  }

  public static MembersInjector<DirectionActivity> create(Provider<GpsUtils> gpsUtilsProvider) {
    return new DirectionActivity_MembersInjector(gpsUtilsProvider);
  }

  public static MembersInjector<DirectionActivity> create(
      javax.inject.Provider<GpsUtils> gpsUtilsProvider) {
    // Wraps the javax.inject provider so both create overloads end with the same Dagger provider
    // type.
    return new DirectionActivity_MembersInjector(Providers.asDaggerProvider(gpsUtilsProvider));
  }

  @Override
  public void injectMembers(DirectionActivity instance) {
    injectGpsUtils(instance, gpsUtilsProvider.get());
  }

  public static void injectGpsUtils(DirectionActivity instance, GpsUtils gpsUtils) {
    // Writes the field directly, so gpsUtils must stay non-private and reachable from this
    // package.
    instance.gpsUtils = gpsUtils;
  }
}
