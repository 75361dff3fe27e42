/*
 * Builds DirectionDetailHeaderAdapter instances from a Context provider. get asks the provider for
 * a Context and passes it to newInstance, the one place the adapter constructor runs.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DirectionDetailHeaderAdapter_Factory implements Factory<DirectionDetailHeaderAdapter> {
  private final Provider<Context> contextProvider;

  public DirectionDetailHeaderAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DirectionDetailHeaderAdapter get() {
    // Every get call builds a new adapter, and no instance is cached here.
    return newInstance(contextProvider.get());
  }

  public static DirectionDetailHeaderAdapter_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax.inject provider so both create overloads store the same Dagger Provider
    // type.
    return new DirectionDetailHeaderAdapter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DirectionDetailHeaderAdapter_Factory create(Provider<Context> contextProvider) {
    return new DirectionDetailHeaderAdapter_Factory(contextProvider);
  }

  public static DirectionDetailHeaderAdapter newInstance(Context context) {
    // Because this is static, a caller that already holds a Context can build the adapter without
    // a provider.
    return new DirectionDetailHeaderAdapter(context);
  }
}
