/*
 * Builds the HTTP stack for five remote APIs from one shared OkHttpClient.Builder, one Gson and a
 * Retrofit service per API. The shared builder carries the encryption, decryption and logging
 * interceptors and the timeouts. Each service provider reads its base URL from Config and falls
 * back to WebViewUrl.baseUrl if that lookup throws. It then builds the shared builder into a
 * client and derives a new one with an API-specific interceptor added last. Those interceptors are
 * also handed the shared builder, Gson and preference stores.
 */
package ngi.transjogja.apppublic.di

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import ngi.transjogja.apppublic.constants.WebViewUrl
import ngi.transjogja.apppublic.data.preference.TokenPrefs
import ngi.transjogja.apppublic.data.preference.UserPrefs
import ngi.transjogja.apppublic.data.remote.api.AstraPayApi
import ngi.transjogja.apppublic.data.remote.api.Config
import ngi.transjogja.apppublic.data.remote.api.GpsApi
import ngi.transjogja.apppublic.data.remote.api.MainApi
import ngi.transjogja.apppublic.data.remote.api.PtisApi
import ngi.transjogja.apppublic.data.remote.api.SocketApi
import ngi.transjogja.apppublic.util.network.crypto.DecryptionInterceptor
import ngi.transjogja.apppublic.util.network.crypto.EncryptionInterceptor
import ngi.transjogja.apppublic.util.network.interceptor.GpsInterceptor
import ngi.transjogja.apppublic.util.network.interceptor.MainInterceptor
import ngi.transjogja.apppublic.util.network.interceptor.PtisInterceptor
import ngi.transjogja.apppublic.util.network.interceptor.SocketInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * Created with default settings; HttpLoggingInterceptor's default level is NONE, so it logs
     * nothing unless its level is raised elsewhere.
     */
    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()
    }

    /**
     * IDENTITY keeps JSON keys identical to field names. serializeNulls writes null fields as
     * explicit nulls instead of omitting them. setLenient lets parsing accept loosely formed JSON
     * such as unquoted names.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .serializeNulls()
            .setLenient()
            .create()
    }

    /**
     * Returns the builder rather than a built client, so each Retrofit provider can build its own
     * client from it. Because the builder is a singleton, anything added to it later reaches every
     * client built after that.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            // Application interceptors run in the order added. A request therefore passes
            // encryption, decryption, logging and then the per-API interceptor added later, and
            // the response comes back in reverse. If any constructor throws, the error is logged
            // and the interceptors after it are skipped, but the timeouts below are still set.
            runCatching {
                addInterceptor(EncryptionInterceptor())
                addInterceptor(DecryptionInterceptor())
                addInterceptor(httpLoggingInterceptor)
            }.onFailure(Timber::e)

            // These 20-second connect, read and write timeouts apply to every client derived from
            // this builder, replacing OkHttp's 10-second defaults.
            connectTimeout(20, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
        }
    }

    @Provides
    @Singleton
    fun provideRetrofitMainApi(
        @ApplicationContext context: Context,
        gson: Gson,
        okHttpClient: OkHttpClient.Builder,
        prefs: TokenPrefs
    ): MainApi {
        // If Config.mainApi() throws, the failure is logged and WebViewUrl.baseUrl is used
        // instead, so injection still succeeds. Retrofit rejects a base URL whose path does not
        // end in '/', which would fail here at injection time.
        val baseUrl = runCatching { Config.mainApi() }.onFailure { Timber.e(it) }
            .getOrElse { WebViewUrl.baseUrl }

        return Retrofit.Builder().apply {
            baseUrl(baseUrl)
            addConverterFactory(GsonConverterFactory.create(gson))
            // build() snapshots the shared builder, and newBuilder() copies that client's settings
            // and connection pool. Adding MainInterceptor here therefore leaves the shared builder
            // and the other APIs' clients untouched.
            client(okHttpClient.build().newBuilder()
                .addInterceptor(MainInterceptor(context, gson, okHttpClient, prefs))
                .build())
        }.build().create()
    }

    /**
     * Built exactly like the MainApi provider, including Config.mainApi() and MainInterceptor, but
     * yields a separate client and an AstraPayApi service.
     */
    @Provides
    @Singleton
    fun provideRetrofitAstraPayApi(
        @ApplicationContext context: Context,
        gson: Gson,
        okHttpClient: OkHttpClient.Builder,
        prefs: TokenPrefs
    ): AstraPayApi {
        val baseUrl = runCatching { Config.mainApi() }.onFailure { Timber.e(it) }
            .getOrElse { WebViewUrl.baseUrl }

        return Retrofit.Builder().apply {
            baseUrl(baseUrl)
            addConverterFactory(GsonConverterFactory.create(gson))
            client(okHttpClient.build().newBuilder()
                .addInterceptor(MainInterceptor(context, gson, okHttpClient, prefs))
                .build())
        }.build().create()
    }

    /**
     * Same construction, with the base URL from Config.gpsApi() and GpsInterceptor as the last
     * interceptor.
     */
    @Provides
    @Singleton
    fun provideRetrofitGpsApi(
        @ApplicationContext context: Context,
        gson: Gson,
        okHttpClient: OkHttpClient.Builder,
        prefs: TokenPrefs
    ): GpsApi {
        val baseUrl = runCatching { Config.gpsApi() }.onFailure { Timber.e(it) }
            .getOrElse { WebViewUrl.baseUrl }

        return Retrofit.Builder().apply {
            baseUrl(baseUrl)
            addConverterFactory(GsonConverterFactory.create(gson))
            client(okHttpClient.build().newBuilder()
                .addInterceptor(GpsInterceptor(context, gson, okHttpClient, prefs))
                .build())
        }.build().create()
    }

    /**
     * The only provider whose interceptor is given UserPrefs as well as TokenPrefs; its base URL
     * comes from Config.socketApi().
     */
    @Provides
    @Singleton
    fun provideRetrofitSocketApi(
        @ApplicationContext context: Context,
        gson: Gson,
        okHttpClient: OkHttpClient.Builder,
        userPrefs: UserPrefs,
        tokenPrefs: TokenPrefs
    ): SocketApi {
        val baseUrl = runCatching { Config.socketApi() }.onFailure { Timber.e(it) }
            .getOrElse { WebViewUrl.baseUrl }

        return Retrofit.Builder().apply {
            baseUrl(baseUrl)
            addConverterFactory(GsonConverterFactory.create(gson))
            client(okHttpClient.build().newBuilder()
                .addInterceptor(SocketInterceptor(context, gson, okHttpClient, userPrefs, tokenPrefs))
                .build())
        }.build().create()
    }

    /**
     * Same construction, with the base URL from Config.ptisApi() and PtisInterceptor as the last
     * interceptor.
     */
    @Provides
    @Singleton
    fun provideRetrofitPtisApi(
        @ApplicationContext context: Context,
        gson: Gson,
        okHttpClient: OkHttpClient.Builder,
        prefs: TokenPrefs
    ): PtisApi {
        val baseUrl = runCatching { Config.ptisApi() }.onFailure { Timber.e(it) }
            .getOrElse { WebViewUrl.baseUrl }

        return Retrofit.Builder().apply {
            baseUrl(baseUrl)
            addConverterFactory(GsonConverterFactory.create(gson))
            client(okHttpClient.build().newBuilder()
                .addInterceptor(PtisInterceptor(context, gson, okHttpClient, prefs))
                .build())
        }.build().create()
    }
}
