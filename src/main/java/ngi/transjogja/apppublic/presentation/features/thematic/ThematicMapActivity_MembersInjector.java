/*
 * Sets three fields on a ThematicMapActivity. injectMembers pulls a loading AlertDialog, a
 * GpsUtils and a ThematicInfoWindow from their providers, in that order, and passes each to a
 * static method that assigns the matching field. Every call to injectMembers asks each provider
 * again, so whether the activity gets shared or new objects depends on those providers.
 */
package ngi.transjogja.apppublic.presentation.features.thematic;

import android.app.AlertDialog;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import javax.inject.Named;

import ngi.transjogja.apppublic.util.gps.GpsUtils;
import ngi.transjogja.apppublic.util.view.infoWindow.ThematicInfoWindow;

public final class ThematicMapActivity_MembersInjector implements MembersInjector<ThematicMapActivity> {
  private final Provider<AlertDialog> loadingProvider;

  private final Provider<GpsUtils> gpsUtilsProvider;

  private final Provider<ThematicInfoWindow> thematicInfoWindowProvider;

  public ThematicMapActivity_MembersInjector(Provider<AlertDialog> loadingProvider,
      Provider<GpsUtils> gpsUtilsProvider, Provider<ThematicInfoWindow> thematicInfoWindowProvider) {
    this.loadingProvider = loadingProvider;
    this.gpsUtilsProvider = gpsUtilsProvider;
    this.thematicInfoWindowProvider = thematicInfoWindowProvider;
  }

  public static MembersInjector<ThematicMapActivity> create(Provider<AlertDialog> loadingProvider,
      Provider<GpsUtils> gpsUtilsProvider, Provider<ThematicInfoWindow> thematicInfoWindowProvider) {
    return new ThematicMapActivity_MembersInjector(loadingProvider, gpsUtilsProvider, thematicInfoWindowProvider);
  }

  /**
   * Wraps each javax.inject provider; the arguments must stay in the constructor's loading, GPS,
   * info window order or the field types will not match.
   */
  public static MembersInjector<ThematicMapActivity> create(
      javax.inject.Provider<AlertDialog> loadingProvider,
      javax.inject.Provider<GpsUtils> gpsUtilsProvider,
      javax.inject.Provider<ThematicInfoWindow> thematicInfoWindowProvider) {
    return new ThematicMapActivity_MembersInjector(Providers.asDaggerProvider(loadingProvider), Providers.asDaggerProvider(gpsUtilsProvider), Providers.asDaggerProvider(thematicInfoWindowProvider));
  }

  /**
   * The order here only decides which provider is asked first, because no setter reads another
   * field.
   */
  @Override
  public void injectMembers(ThematicMapActivity instance) {
    injectLoading(instance, loadingProvider.get());
    injectGpsUtils(instance, gpsUtilsProvider.get());
    injectThematicInfoWindow(instance, thematicInfoWindowProvider.get());
  }

  /**
   * The qualifier picks the AlertDialog bound under "dialogLoading" rather than any other
   * AlertDialog binding.
   */
  @Named("dialogLoading")
  public static void injectLoading(ThematicMapActivity instance, AlertDialog loading) {
    instance.loading = loading;
  }

  public static void injectGpsUtils(ThematicMapActivity instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }

  public static void injectThematicInfoWindow(ThematicMapActivity instance,
      ThematicInfoWindow thematicInfoWindow) {
    instance.thematicInfoWindow = thematicInfoWindow;
  }
}
