/*
 * Keeps the ThematicViewModel class name as a string key, with a typed null field that refers to
 * the class.
 */
package ngi.transjogja.apppublic.presentation.features.thematic;

public final class ThematicViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ThematicViewModel keepFieldType = null;

  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.features.thematic.ThematicViewModel";
}
