/*
 * Holds the class name string used as the lazy key for KeyModule's Boolean entry, plus a field
 * typed to the ViewModel.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus;

public final class TrackingBusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.features.trackingBus.TrackingBusViewModel";

  static TrackingBusViewModel keepFieldType;
}
