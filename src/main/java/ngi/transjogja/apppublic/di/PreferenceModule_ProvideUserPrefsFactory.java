/*
 * Builds UserPrefs for Dagger from a Context. get takes a context from contextProvider on every
 * call and passes it to the static provideUserPrefs. That method calls
 * PreferenceModule.INSTANCE.provideUserPrefs and turns a null return into a NullPointerException.
 */
package ngi.transjogja.apppublic.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserPrefs;

/**
 * Supplies UserPrefs from PreferenceModule.provideUserPrefs, asking each provider again on every
 * get.
 */
public final class PreferenceModule_ProvideUserPrefsFactory implements Factory<UserPrefs> {
  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideUserPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPrefs get() {
    return provideUserPrefs(contextProvider.get());
  }

  public static PreferenceModule_ProvideUserPrefsFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type before the constructor stores it.
    return new PreferenceModule_ProvideUserPrefsFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static PreferenceModule_ProvideUserPrefsFactory create(Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideUserPrefsFactory(contextProvider);
  }

  /**
   * Static, so code holding a context can use it without a factory instance.
   */
  public static UserPrefs provideUserPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(PreferenceModule.INSTANCE.provideUserPrefs(context));
  }
}
