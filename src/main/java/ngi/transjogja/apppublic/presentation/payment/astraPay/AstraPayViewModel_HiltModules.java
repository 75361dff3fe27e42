package ngi.transjogja.apppublic.presentation.payment.astraPay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AstraPayViewModel_HiltModules {
  private AstraPayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts AstraPayViewModel into the view model map under its class, where HiltViewModelFactory
     * looks it up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AstraPayViewModel.class)
    public abstract ViewModel binds(AstraPayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks AstraPayViewModel as a Hilt view model; only the key counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AstraPayViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
