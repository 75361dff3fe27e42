/*
 * Returns a new NewsAdapter on every get call, built by newInstance from a Context fetched fresh
 * from the stored provider.
 */
package ngi.transjogja.apppublic.presentation.features.news.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NewsAdapter_Factory implements Factory<NewsAdapter> {
  private final Provider<Context> contextProvider;

  public NewsAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider so both create overloads share one constructor.
   */
  public static NewsAdapter_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new NewsAdapter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static NewsAdapter_Factory create(Provider<Context> contextProvider) {
    return new NewsAdapter_Factory(contextProvider);
  }

  public static NewsAdapter newInstance(Context context) {
    return new NewsAdapter(context);
  }
}
