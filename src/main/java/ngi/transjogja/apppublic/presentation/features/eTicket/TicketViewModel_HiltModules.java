/*
 * Registers TicketViewModel in two Dagger maps keyed lazily by its class. One map binds the
 * instance as a ViewModel; the other records a true flag marking the class as present.
 */
package ngi.transjogja.apppublic.presentation.features.eTicket;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TicketViewModel_HiltModules {
  /**
   * Holds no state; the private constructor blocks instantiation, leaving only the nested modules
   * in use.
   */
  private TicketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TicketViewModel.class)
    @SuppressWarnings("rawtypes")
    public abstract ViewModel binds(TicketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TicketViewModel.class)
    @SuppressWarnings("rawtypes")
    public static boolean provide() {
      return true;
    }
  }
}
