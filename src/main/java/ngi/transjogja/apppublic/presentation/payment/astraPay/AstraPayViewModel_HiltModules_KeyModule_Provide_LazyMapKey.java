/*
 * Holds the same class-name string for KeyModule's provide() map entry, matching BindsModule's
 * key.
 */
package ngi.transjogja.apppublic.presentation.payment.astraPay;

public final class AstraPayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayViewModel";

  static AstraPayViewModel keepFieldType = null;
}
