/*
 * Creates the three preference stores once for the app, each from the application context. Every
 * class that injects one shares the same instance, including the network interceptors that are
 * handed TokenPrefs and UserPrefs.
 */
package ngi.transjogja.apppublic.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import ngi.transjogja.apppublic.data.preference.TokenPrefs
import ngi.transjogja.apppublic.data.preference.UserPrefs
import ngi.transjogja.apppublic.data.preference.UserStore

@Module
object PreferenceModule {
    @Provides
    @Singleton
    fun provideUserStore(@ApplicationContext context: Context): UserStore {
        return UserStore(context)
    }

    @Provides
    @Singleton
    fun provideUserPrefs(@ApplicationContext context: Context): UserPrefs {
        return UserPrefs(context)
    }

    @Provides
    @Singleton
    fun provideTokenPrefs(@ApplicationContext context: Context): TokenPrefs {
        return TokenPrefs(context)
    }
}
