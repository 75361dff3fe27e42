/*
 * Builds a new MerchantAdapter on every get call by taking a Context from the stored provider and
 * passing it to newInstance. Whether adapters share one Context depends only on that provider.
 */
package ngi.transjogja.apppublic.presentation.features.merchant.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MerchantAdapter_Factory implements Factory<MerchantAdapter> {
  private final Provider<Context> contextProvider;

  public MerchantAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MerchantAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so both overloads reach the
   * same constructor.
   */
  public static MerchantAdapter_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new MerchantAdapter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static MerchantAdapter_Factory create(Provider<Context> contextProvider) {
    return new MerchantAdapter_Factory(contextProvider);
  }

  public static MerchantAdapter newInstance(Context context) {
    return new MerchantAdapter(context);
  }
}
