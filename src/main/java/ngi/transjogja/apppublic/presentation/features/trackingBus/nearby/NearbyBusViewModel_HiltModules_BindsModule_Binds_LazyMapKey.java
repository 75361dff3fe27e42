/*
 * Stores the view model's fully qualified class name as a string, for use as the map key of the
 * ViewModel binding.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby;

public final class NearbyBusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NearbyBusViewModel keepFieldType;

  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusViewModel";
}
