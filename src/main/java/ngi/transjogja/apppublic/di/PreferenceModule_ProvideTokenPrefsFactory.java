/*
 * Builds TokenPrefs for Dagger from a Context. Each get asks contextProvider for a context and
 * calls the static provideTokenPrefs. That method delegates to PreferenceModule.INSTANCE and
 * throws a NullPointerException if the module returns null.
 */
package ngi.transjogja.apppublic.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.TokenPrefs;

/**
 * Supplies TokenPrefs from PreferenceModule.provideTokenPrefs, asking each provider again on every
 * get.
 */
public final class PreferenceModule_ProvideTokenPrefsFactory implements Factory<TokenPrefs> {
  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideTokenPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenPrefs get() {
    return provideTokenPrefs(contextProvider.get());
  }

  public static PreferenceModule_ProvideTokenPrefsFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // Wraps a javax.inject provider, so this overload and the one below build the same kind of
    // factory.
    return new PreferenceModule_ProvideTokenPrefsFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static PreferenceModule_ProvideTokenPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideTokenPrefsFactory(contextProvider);
  }

  /**
   * Can be called directly with a context, and applies the same null check as get.
   */
  public static TokenPrefs provideTokenPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(PreferenceModule.INSTANCE.provideTokenPrefs(context));
  }
}
