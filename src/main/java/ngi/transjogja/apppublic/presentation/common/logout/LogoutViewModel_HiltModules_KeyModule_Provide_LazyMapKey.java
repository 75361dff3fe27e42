/*
 * Holds LogoutViewModel's fully qualified name as the string map key for the KeyModule boolean
 * entry.
 */
package ngi.transjogja.apppublic.presentation.common.logout;

public final class LogoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.common.logout.LogoutViewModel";

  static LogoutViewModel keepFieldType;
}
