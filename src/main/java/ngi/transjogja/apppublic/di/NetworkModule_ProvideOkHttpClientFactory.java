/*
 * Supplies an OkHttpClient.Builder, not a built OkHttpClient, to the dependency graph, even though
 * the provider method is named provideOkHttpClient. Each get() fetches an HttpLoggingInterceptor
 * from its provider and passes it to NetworkModule.INSTANCE.provideOkHttpClient. Whoever receives
 * the value still has to configure it or call build() on it.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The bound type is OkHttpClient.Builder, so anything injected from this factory receives a
 * builder rather than a client.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The interceptor is fetched on every get(), and provideOkHttpClient runs again each time, so
    // this factory never reuses a builder.
    return provideOkHttpClient(httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      javax.inject.Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    // The javax.inject provider is converted with Providers.asDaggerProvider before the factory is
    // built.
    return new NetworkModule_ProvideOkHttpClientFactory(Providers.asDaggerProvider(httpLoggingInterceptorProvider));
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(httpLoggingInterceptorProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // checkNotNullFromProvides rejects a null builder from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(httpLoggingInterceptor));
  }
}
