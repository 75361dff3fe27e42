/*
 * Stores TicketViewModel's class name as the lazy map key for KeyModule's flag binding.
 */
package ngi.transjogja.apppublic.presentation.features.eTicket;

public final class TicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TicketViewModel keepFieldType;

  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.features.eTicket.TicketViewModel";
}
