/*
 * Fills MerchantActivity's userStore and merchantAdapter fields. The injector keeps one provider
 * per field, and injectMembers pulls a value from each and passes it to the matching static
 * setter, which assigns the field directly. Either setter can also be called on its own to set one
 * field without providers.
 */
package ngi.transjogja.apppublic.presentation.features.merchant;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.presentation.features.merchant.component.MerchantAdapter;

public final class MerchantActivity_MembersInjector implements MembersInjector<MerchantActivity> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<MerchantAdapter> merchantAdapterProvider;

  public MerchantActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<MerchantAdapter> merchantAdapterProvider) {
    this.userStoreProvider = userStoreProvider;
    this.merchantAdapterProvider = merchantAdapterProvider;
  }

  public static MembersInjector<MerchantActivity> create(Provider<UserStore> userStoreProvider,
      Provider<MerchantAdapter> merchantAdapterProvider) {
    return new MerchantActivity_MembersInjector(userStoreProvider, merchantAdapterProvider);
  }

  /**
   * Converts both javax.inject providers to Dagger's Provider type, passing them in the same order
   * as the constructor's parameters.
   */
  public static MembersInjector<MerchantActivity> create(
      javax.inject.Provider<UserStore> userStoreProvider,
      javax.inject.Provider<MerchantAdapter> merchantAdapterProvider) {
    return new MerchantActivity_MembersInjector(Providers.asDaggerProvider(userStoreProvider), Providers.asDaggerProvider(merchantAdapterProvider));
  }

  @Override
  public void injectMembers(MerchantActivity instance) {
    // Fetches and sets the user store before the adapter; each provider is called once per
    // injection.
    injectUserStore(instance, userStoreProvider.get());
    injectMerchantAdapter(instance, merchantAdapterProvider.get());
  }

  public static void injectUserStore(MerchantActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectMerchantAdapter(MerchantActivity instance,
      MerchantAdapter merchantAdapter) {
    instance.merchantAdapter = merchantAdapter;
  }
}
