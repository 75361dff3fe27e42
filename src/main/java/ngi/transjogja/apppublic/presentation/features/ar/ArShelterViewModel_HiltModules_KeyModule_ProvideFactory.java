/*
 * Supplies the boolean from KeyModule.provide() through Dagger's Factory interface, and that value
 * is always true.
 */
package ngi.transjogja.apppublic.presentation.features.ar;

import dagger.internal.Factory;

public final class ArShelterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArShelterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance from a holder class that is set up on first use. Sharing works
    // because the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArShelterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ArShelterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArShelterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
