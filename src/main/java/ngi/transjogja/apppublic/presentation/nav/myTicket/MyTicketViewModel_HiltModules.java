/*
 * Registers MyTicketViewModel in Hilt's view model maps under its class key. BindsModule maps that
 * key to the instance, and KeyModule maps the same key to true, marking the class as present.
 * Private constructors stop either holder from being instantiated.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyTicketViewModel_HiltModules {
  private MyTicketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyTicketViewModel.class)
    public abstract ViewModel binds(MyTicketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyTicketViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
