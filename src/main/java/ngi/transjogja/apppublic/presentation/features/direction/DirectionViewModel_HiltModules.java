/*
 * Registers DirectionViewModel with two Dagger modules. One binds it into a map of ViewModel keyed
 * by its class. The other puts true under the same class key into a Boolean map.
 */
package ngi.transjogja.apppublic.presentation.features.direction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DirectionViewModel_HiltModules {
  /**
   * The private constructor stops instances; only the nested modules are used.
   */
  private DirectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DirectionViewModel.class)
    public abstract ViewModel binds(DirectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DirectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
