/*
 * Holds the DirectionViewModel class name used as the lazy map key for its ViewModel binding.
 */
package ngi.transjogja.apppublic.presentation.features.direction;

public final class DirectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DirectionViewModel keepFieldType;

  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.features.direction.DirectionViewModel";
}
