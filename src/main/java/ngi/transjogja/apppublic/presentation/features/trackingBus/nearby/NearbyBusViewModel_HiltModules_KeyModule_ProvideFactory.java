/*
 * Exposes KeyModule's true marker as a Factory. create returns one shared instance held in a
 * nested holder class, which the JVM initialises on the first create call.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby;

import dagger.internal.Factory;

public final class NearbyBusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NearbyBusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NearbyBusViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NearbyBusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NearbyBusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
