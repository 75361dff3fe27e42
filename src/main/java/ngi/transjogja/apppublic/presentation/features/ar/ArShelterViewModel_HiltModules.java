/*
 * Holds two Dagger modules keyed by ArShelterViewModel. BindsModule adds the view model to a
 * ViewModel map, and KeyModule adds a true entry under the same class key.
 */
package ngi.transjogja.apppublic.presentation.features.ar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

final public class ArShelterViewModel_HiltModules {
  private ArShelterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArShelterViewModel.class)
    public abstract ViewModel binds(ArShelterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArShelterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
