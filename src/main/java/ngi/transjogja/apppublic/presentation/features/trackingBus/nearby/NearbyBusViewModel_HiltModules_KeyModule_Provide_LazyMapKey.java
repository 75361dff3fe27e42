/*
 * Holds the class-name string used as the key for the marker entry, the same string used by the
 * binding key.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby;

public final class NearbyBusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NearbyBusViewModel keepFieldType;

  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusViewModel";
}
