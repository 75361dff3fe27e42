/*
 * Holds the view model's class name as the string form of BindsModule's lazy class map key.
 */
package ngi.transjogja.apppublic.presentation.payment.astraPay;

public final class AstraPayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal AstraPayViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayViewModel";

  static AstraPayViewModel keepFieldType = null;
}
