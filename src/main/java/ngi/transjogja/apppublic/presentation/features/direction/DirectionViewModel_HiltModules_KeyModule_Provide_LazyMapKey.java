/*
 * Holds the DirectionViewModel class name used as the lazy map key for the KeyModule Boolean
 * entry.
 */
package ngi.transjogja.apppublic.presentation.features.direction;

public final class DirectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DirectionViewModel keepFieldType;

  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.features.direction.DirectionViewModel";
}
