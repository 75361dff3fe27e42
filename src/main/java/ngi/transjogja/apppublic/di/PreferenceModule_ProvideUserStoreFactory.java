/*
 * Builds UserStore for Dagger from a Context. Each get fetches a context and calls the static
 * provideUserStore. That method delegates to PreferenceModule.INSTANCE and, through
 * checkNotNullFromProvides, throws a NullPointerException on a null result.
 */
package ngi.transjogja.apppublic.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserStore;

/**
 * Supplies UserStore from PreferenceModule.provideUserStore, asking each provider again on every
 * get.
 */
public final class PreferenceModule_ProvideUserStoreFactory implements Factory<UserStore> {
  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideUserStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserStore get() {
    return provideUserStore(contextProvider.get());
  }

  public static PreferenceModule_ProvideUserStoreFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject provider is wrapped here, so get only ever deals with Dagger's Provider.
    return new PreferenceModule_ProvideUserStoreFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static PreferenceModule_ProvideUserStoreFactory create(Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideUserStoreFactory(contextProvider);
  }

  /**
   * Applies the same module call and null check as get, for callers that already hold a context.
   */
  public static UserStore provideUserStore(Context context) {
    return Preconditions.checkNotNullFromProvides(PreferenceModule.INSTANCE.provideUserStore(context));
  }
}
