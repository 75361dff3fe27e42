/*
 * Fills four fields of an AllBusActivity: user store, loading dialog, GPS utilities and tracking
 * info window. A create overload keeps one provider per field. injectMembers pulls a value from
 * each provider and writes it through the static inject methods, which can also be called one at a
 * time. The fields are assigned directly, so they must stay non-private and reachable from this
 * package.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all;

import android.app.AlertDialog;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import javax.inject.Named;

import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.util.gps.GpsUtils;
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindow;

public final class AllBusActivity_MembersInjector implements MembersInjector<AllBusActivity> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<AlertDialog> loadingProvider;

  private final Provider<GpsUtils> gpsUtilsProvider;

  private final Provider<TrackingInfoWindow> trackingInfoWindowProvider;

  public AllBusActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<AlertDialog> loadingProvider, Provider<GpsUtils> gpsUtilsProvider,
      Provider<TrackingInfoWindow> trackingInfoWindowProvider) {
    this.userStoreProvider = userStoreProvider;
    this.loadingProvider = loadingProvider;
    this.gpsUtilsProvider = gpsUtilsProvider;
    this.trackingInfoWindowProvider = trackingInfoWindowProvider;
  }

  /**
   * Stores the Dagger providers as given, so nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<AllBusActivity> create(Provider<UserStore> userStoreProvider,
      Provider<AlertDialog> loadingProvider, Provider<GpsUtils> gpsUtilsProvider,
      Provider<TrackingInfoWindow> trackingInfoWindowProvider) {
    return new AllBusActivity_MembersInjector(userStoreProvider, loadingProvider, gpsUtilsProvider, trackingInfoWindowProvider);
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider before building
   * the injector.
   */
  public static MembersInjector<AllBusActivity> create(
      javax.inject.Provider<UserStore> userStoreProvider,
      javax.inject.Provider<AlertDialog> loadingProvider,
      javax.inject.Provider<GpsUtils> gpsUtilsProvider,
      javax.inject.Provider<TrackingInfoWindow> trackingInfoWindowProvider) {
    return new AllBusActivity_MembersInjector(Providers.asDaggerProvider(userStoreProvider), Providers.asDaggerProvider(loadingProvider), Providers.asDaggerProvider(gpsUtilsProvider), Providers.asDaggerProvider(trackingInfoWindowProvider));
  }

  /**
   * Fields are set in this order. If a provider's get() throws, the fields set before it keep
   * their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(AllBusActivity instance) {
    injectUserStore(instance, userStoreProvider.get());
    injectLoading(instance, loadingProvider.get());
    injectGpsUtils(instance, gpsUtilsProvider.get());
    injectTrackingInfoWindow(instance, trackingInfoWindowProvider.get());
  }

  public static void injectUserStore(AllBusActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  /**
   * The qualifier marks that the loading dialog comes from the AlertDialog binding named
   * dialogLoading, not from an unqualified AlertDialog.
   */
  @Named("dialogLoading")
  public static void injectLoading(AllBusActivity instance, AlertDialog loading) {
    instance.loading = loading;
  }

  public static void injectGpsUtils(AllBusActivity instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }

  public static void injectTrackingInfoWindow(AllBusActivity instance,
      TrackingInfoWindow trackingInfoWindow) {
    instance.trackingInfoWindow = trackingInfoWindow;
  }
}
