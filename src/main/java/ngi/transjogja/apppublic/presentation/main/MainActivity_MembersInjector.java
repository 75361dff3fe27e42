/*
 * Fills the userStore and gpsUtils fields of an already created MainActivity. The injector keeps
 * one provider per field. injectMembers fetches a value from each provider and hands it to the
 * matching static setter. Because the setters are public and static, a caller can also assign a
 * single field directly without using the providers.
 */
package ngi.transjogja.apppublic.presentation.main;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.util.gps.GpsUtils;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<GpsUtils> gpsUtilsProvider;

  public MainActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<GpsUtils> gpsUtilsProvider) {
    this.userStoreProvider = userStoreProvider;
    this.gpsUtilsProvider = gpsUtilsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<UserStore> userStoreProvider,
      Provider<GpsUtils> gpsUtilsProvider) {
    return new MainActivity_MembersInjector(userStoreProvider, gpsUtilsProvider);
  }

  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<UserStore> userStoreProvider,
      javax.inject.Provider<GpsUtils> gpsUtilsProvider) {
    return new MainActivity_MembersInjector(Providers.asDaggerProvider(userStoreProvider), Providers.asDaggerProvider(gpsUtilsProvider));
  }

  /**
   * Fields are set in a fixed order, userStore first and then gpsUtils. If the first provider
   * throws, gpsUtils is left unassigned.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectUserStore(instance, userStoreProvider.get());
    injectGpsUtils(instance, gpsUtilsProvider.get());
  }

  /**
   * Writes the field directly, so MainActivity's userStore must be visible to this class in the
   * same package and cannot be private.
   */
  public static void injectUserStore(MainActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectGpsUtils(MainActivity instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }
}
