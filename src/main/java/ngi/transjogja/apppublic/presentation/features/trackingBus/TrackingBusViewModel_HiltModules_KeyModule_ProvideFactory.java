/*
 * Dagger factory for KeyModule's Boolean entry: get() and provide() both delegate to
 * KeyModule.provide, which returns true.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus;

import dagger.internal.Factory;

public final class TrackingBusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrackingBusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrackingBusViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single stateless instance is created on the first create() call, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final TrackingBusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackingBusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
