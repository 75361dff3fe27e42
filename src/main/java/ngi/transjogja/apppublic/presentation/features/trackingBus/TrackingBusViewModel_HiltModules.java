/*
 * Holds two Dagger modules that register TrackingBusViewModel under a lazy class key. BindsModule
 * puts the instance into a map of ViewModel, and KeyModule puts true into a Boolean map under the
 * same key.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrackingBusViewModel_HiltModules {
  private TrackingBusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TrackingBusViewModel.class)
    public abstract ViewModel binds(TrackingBusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TrackingBusViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
