/*
 * Builds the RoomDB for Dagger by passing the context from contextProvider to
 * DatabaseModule.INSTANCE.provideDatabase. get asks the provider for a context on every call and
 * then goes through the static provideDatabase. There, Dagger's checkNotNullFromProvides turns a
 * null result from the module into a NullPointerException.
 */
package ngi.transjogja.apppublic.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.db.RoomDB;

/**
 * Supplies the single RoomDB, built from the application context given by contextProvider.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<RoomDB> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDB get() {
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // Wraps a javax.inject provider in Dagger's Provider type, so both create overloads end up
    // building the same factory.
    return new DatabaseModule_ProvideDatabaseFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static RoomDB provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}
