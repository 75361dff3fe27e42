/*
 * Fills the TokenPrefs field of a MyApplication instance, calling get() on the held provider once
 * for each injectMembers call.
 */
package ngi.transjogja.apppublic;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.TokenPrefs;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<TokenPrefs> tokenPrefsProvider;

  public MyApplication_MembersInjector(Provider<TokenPrefs> tokenPrefsProvider) {
    this.tokenPrefsProvider = tokenPrefsProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<TokenPrefs> tokenPrefsProvider) {
    return new MyApplication_MembersInjector(tokenPrefsProvider);
  }

  /**
   * Wraps a javax.inject provider so that callers holding either provider type reach the same
   * constructor.
   */
  public static MembersInjector<MyApplication> create(
      javax.inject.Provider<TokenPrefs> tokenPrefsProvider) {
    return new MyApplication_MembersInjector(Providers.asDaggerProvider(tokenPrefsProvider));
  }

  @Override
  public void injectMembers(MyApplication instance) {
    injectTokenPrefs(instance, tokenPrefsProvider.get());
  }

  public static void injectTokenPrefs(MyApplication instance, TokenPrefs tokenPrefs) {
    // Assigns the field directly, so the field must not be private.
    instance.tokenPrefs = tokenPrefs;
  }
}
