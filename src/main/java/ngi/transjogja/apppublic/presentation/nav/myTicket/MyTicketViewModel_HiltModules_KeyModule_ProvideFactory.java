/*
 * Exposes KeyModule's constant true flag as a Dagger factory. create always returns one shared
 * instance held in a nested class, which the JVM initialises only on first access.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket;

import dagger.internal.Factory;

public final class MyTicketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Both get() and provide() end in KeyModule.provide(), so the value is always true.
    return provide();
  }

  public static MyTicketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyTicketViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyTicketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyTicketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
