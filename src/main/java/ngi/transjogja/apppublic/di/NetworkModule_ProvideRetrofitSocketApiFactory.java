/*
 * Builds the SocketApi for Dagger. Unlike the other API factories, it needs both a UserPrefs and a
 * TokenPrefs, besides the Context, Gson and OkHttpClient.Builder. get reads all five providers on
 * each call and passes the values to the static provideRetrofitSocketApi. That method calls
 * NetworkModule.INSTANCE and uses checkNotNullFromProvides to turn a null result into a
 * NullPointerException. The two create overloads differ only in wrapping javax.inject providers.
 */
package ngi.transjogja.apppublic.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.TokenPrefs;
import ngi.transjogja.apppublic.data.preference.UserPrefs;
import ngi.transjogja.apppublic.data.remote.api.SocketApi;

import okhttp3.OkHttpClient;

/**
 * Supplies SocketApi from NetworkModule.provideRetrofitSocketApi, asking each provider again on
 * every get.
 */
public final class NetworkModule_ProvideRetrofitSocketApiFactory implements Factory<SocketApi> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Provides a builder rather than a built client, and is asked again each time get runs.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  /**
   * The two preference providers are held separately, with the user provider listed before the
   * token provider, and every constructor, create method and provide call keeps that order.
   */
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TokenPrefs> tokenPrefsProvider;

  public NetworkModule_ProvideRetrofitSocketApiFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<TokenPrefs> tokenPrefsProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tokenPrefsProvider = tokenPrefsProvider;
  }

  @Override
  public SocketApi get() {
    // The five arguments are evaluated left to right, so the user prefs are fetched before the
    // token prefs. Nothing is cached between calls.
    return provideRetrofitSocketApi(contextProvider.get(), gsonProvider.get(), okHttpClientProvider.get(), userPrefsProvider.get(), tokenPrefsProvider.get());
  }

  public static NetworkModule_ProvideRetrofitSocketApiFactory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<OkHttpClient.Builder> okHttpClientProvider,
      javax.inject.Provider<UserPrefs> userPrefsProvider,
      javax.inject.Provider<TokenPrefs> tokenPrefsProvider) {
    // Each of the five javax.inject providers is wrapped separately before the constructor call.
    return new NetworkModule_ProvideRetrofitSocketApiFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(okHttpClientProvider), Providers.asDaggerProvider(userPrefsProvider), Providers.asDaggerProvider(tokenPrefsProvider));
  }

  public static NetworkModule_ProvideRetrofitSocketApiFactory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<TokenPrefs> tokenPrefsProvider) {
    return new NetworkModule_ProvideRetrofitSocketApiFactory(contextProvider, gsonProvider, okHttpClientProvider, userPrefsProvider, tokenPrefsProvider);
  }

  /**
   * The static form lets a caller that already holds all five values get the same null check that
   * get applies.
   */
  public static SocketApi provideRetrofitSocketApi(Context context, Gson gson,
      OkHttpClient.Builder okHttpClient, UserPrefs userPrefs, TokenPrefs tokenPrefs) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitSocketApi(context, gson, okHttpClient, userPrefs, tokenPrefs));
  }
}
