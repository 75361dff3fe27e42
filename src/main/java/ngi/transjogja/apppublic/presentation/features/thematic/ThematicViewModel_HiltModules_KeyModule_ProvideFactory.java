/*
 * Factory for KeyModule's boolean entry. create hands back one shared instance, and get forwards
 * to KeyModule.provide, which always returns true.
 */
package ngi.transjogja.apppublic.presentation.features.thematic;

import dagger.internal.Factory;

public final class ThematicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThematicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThematicViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create first reads it, under Java class
   * initialization rules.
   */
  private static final class InstanceHolder {
    static final ThematicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThematicViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
