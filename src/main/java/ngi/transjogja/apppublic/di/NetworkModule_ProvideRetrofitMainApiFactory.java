/*
 * Builds the MainApi for Dagger from a Context, a Gson, an OkHttpClient.Builder and a TokenPrefs.
 * get pulls a value from each provider on every call and passes them to the static
 * provideRetrofitMainApi. That method delegates to NetworkModule.INSTANCE and throws a
 * NullPointerException, through checkNotNullFromProvides, if the module returns null. The
 * javax.inject create overload first wraps each provider with Providers.asDaggerProvider.
 */
package ngi.transjogja.apppublic.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.TokenPrefs;
import ngi.transjogja.apppublic.data.remote.api.MainApi;

import okhttp3.OkHttpClient;

/**
 * Supplies MainApi from NetworkModule.provideRetrofitMainApi, asking each provider again on every
 * get.
 */
public final class NetworkModule_ProvideRetrofitMainApiFactory implements Factory<MainApi> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Gives a builder rather than a finished client, and is asked again each time get produces a
   * MainApi.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<TokenPrefs> prefsProvider;

  public NetworkModule_ProvideRetrofitMainApiFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<TokenPrefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MainApi get() {
    // The providers are queried left to right (context, Gson, builder, prefs), and nothing is kept
    // between calls.
    return provideRetrofitMainApi(contextProvider.get(), gsonProvider.get(), okHttpClientProvider.get(), prefsProvider.get());
  }

  public static NetworkModule_ProvideRetrofitMainApiFactory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<OkHttpClient.Builder> okHttpClientProvider,
      javax.inject.Provider<TokenPrefs> prefsProvider) {
    // All four providers are wrapped separately, and they keep the same order as in the
    // constructor.
    return new NetworkModule_ProvideRetrofitMainApiFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(okHttpClientProvider), Providers.asDaggerProvider(prefsProvider));
  }

  public static NetworkModule_ProvideRetrofitMainApiFactory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<TokenPrefs> prefsProvider) {
    return new NetworkModule_ProvideRetrofitMainApiFactory(contextProvider, gsonProvider, okHttpClientProvider, prefsProvider);
  }

  /**
   * The static entry point runs the same module call and the same null check that get uses.
   */
  public static MainApi provideRetrofitMainApi(Context context, Gson gson,
      OkHttpClient.Builder okHttpClient, TokenPrefs prefs) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitMainApi(context, gson, okHttpClient, prefs));
  }
}
