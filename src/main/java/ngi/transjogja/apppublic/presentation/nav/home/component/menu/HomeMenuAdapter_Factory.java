/*
 * Supplies HomeMenuAdapter instances to Dagger by reading a Context from the held provider each
 * time get() runs. newInstance is the plain constructor call that get() routes through.
 */
package ngi.transjogja.apppublic.presentation.nav.home.component.menu;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeMenuAdapter_Factory implements Factory<HomeMenuAdapter> {
  private final Provider<Context> contextProvider;

  public HomeMenuAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeMenuAdapter get() {
    // The Context is fetched at each call rather than once in the constructor, so whether adapters
    // share one Context depends on how that provider is scoped.
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider in Dagger's own Provider type, so both create overloads yield
   * the same kind of factory.
   */
  public static HomeMenuAdapter_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new HomeMenuAdapter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static HomeMenuAdapter_Factory create(Provider<Context> contextProvider) {
    return new HomeMenuAdapter_Factory(contextProvider);
  }

  public static HomeMenuAdapter newInstance(Context context) {
    return new HomeMenuAdapter(context);
  }
}
