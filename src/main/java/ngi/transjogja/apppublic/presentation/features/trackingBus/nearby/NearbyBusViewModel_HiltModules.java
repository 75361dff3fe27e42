/*
 * Registers NearbyBusViewModel in class-keyed maps. KeyModule adds a true marker entry under the
 * view model's class, and BindsModule maps the same key to the instance as a ViewModel. The
 * private constructors stop instantiation.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NearbyBusViewModel_HiltModules {
  private NearbyBusViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NearbyBusViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NearbyBusViewModel.class)
    public abstract ViewModel binds(NearbyBusViewModel vm);
  }
}
