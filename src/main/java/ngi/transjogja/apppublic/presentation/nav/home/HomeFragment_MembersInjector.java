/*
 * Populates four fields of an existing HomeFragment: userStore, userPrefs, menuAdapter and
 * featureAdapter. The injector holds one provider per field. injectMembers draws a value from each
 * provider and passes it to the matching public static setter, which assigns exactly one field.
 * Because the setters take the value as an argument, a caller can also set any single field
 * without going through the providers.
 */
package ngi.transjogja.apppublic.presentation.nav.home;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserPrefs;
import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.presentation.nav.home.component.feature.FeatureAdapter;
import ngi.transjogja.apppublic.presentation.nav.home.component.menu.HomeMenuAdapter;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<HomeMenuAdapter> menuAdapterProvider;

  private final Provider<FeatureAdapter> featureAdapterProvider;

  /**
   * Only stores the four providers. Nothing is fetched from them until injectMembers runs.
   */
  public HomeFragment_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<HomeMenuAdapter> menuAdapterProvider,
      Provider<FeatureAdapter> featureAdapterProvider) {
    this.userStoreProvider = userStoreProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.menuAdapterProvider = menuAdapterProvider;
    this.featureAdapterProvider = featureAdapterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<UserStore> userStoreProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<HomeMenuAdapter> menuAdapterProvider,
      Provider<FeatureAdapter> featureAdapterProvider) {
    return new HomeFragment_MembersInjector(userStoreProvider, userPrefsProvider, menuAdapterProvider, featureAdapterProvider);
  }

  /**
   * Each javax.inject provider is wrapped by Providers.asDaggerProvider before it reaches the
   * constructor, so both create overloads yield an equivalent injector.
   */
  public static MembersInjector<HomeFragment> create(
      javax.inject.Provider<UserStore> userStoreProvider,
      javax.inject.Provider<UserPrefs> userPrefsProvider,
      javax.inject.Provider<HomeMenuAdapter> menuAdapterProvider,
      javax.inject.Provider<FeatureAdapter> featureAdapterProvider) {
    return new HomeFragment_MembersInjector(Providers.asDaggerProvider(userStoreProvider), Providers.asDaggerProvider(userPrefsProvider), Providers.asDaggerProvider(menuAdapterProvider), Providers.asDaggerProvider(featureAdapterProvider));
  }

  /**
   * Fields are filled in a fixed order: userStore, userPrefs, menuAdapter, featureAdapter. If one
   * provider throws, every field after it stays unassigned. Each call to injectMembers calls all
   * four providers again, so injecting the same fragment twice overwrites all four fields with
   * whatever the providers return then.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectUserStore(instance, userStoreProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectMenuAdapter(instance, menuAdapterProvider.get());
    injectFeatureAdapter(instance, featureAdapterProvider.get());
  }

  public static void injectUserStore(HomeFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectUserPrefs(HomeFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectMenuAdapter(HomeFragment instance, HomeMenuAdapter menuAdapter) {
    instance.menuAdapter = menuAdapter;
  }

  public static void injectFeatureAdapter(HomeFragment instance, FeatureAdapter featureAdapter) {
    instance.featureAdapter = featureAdapter;
  }
}
