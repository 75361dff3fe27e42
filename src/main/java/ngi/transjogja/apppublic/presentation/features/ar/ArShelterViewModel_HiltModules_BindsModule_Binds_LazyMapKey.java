/*
 * Holds ArShelterViewModel's fully qualified name as the string map key for the BindsModule
 * binding.
 */
package ngi.transjogja.apppublic.presentation.features.ar;

public final class ArShelterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.features.ar.ArShelterViewModel";

  static ArShelterViewModel keepFieldType;
}
