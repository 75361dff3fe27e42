/*
 * Supplies the Boolean true contributed by KeyModule, forwarding each get call to
 * KeyModule.provide through its own static provide.
 */
package ngi.transjogja.apppublic.presentation.features.direction;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DirectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DirectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DirectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Class initialization creates this once, on the first create call, and every later call
     * returns this same factory.
     */
    static final DirectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DirectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
