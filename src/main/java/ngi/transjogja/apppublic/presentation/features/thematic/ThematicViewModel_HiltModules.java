/*
 * Declares two Dagger modules keyed by the ThematicViewModel class. BindsModule puts the view
 * model into a map of ViewModel bindings, and KeyModule puts a true value under the same key in a
 * separate boolean map.
 */
package ngi.transjogja.apppublic.presentation.features.thematic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ThematicViewModel_HiltModules {
  private ThematicViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ThematicViewModel.class)
    public abstract ViewModel binds(ThematicViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ThematicViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
