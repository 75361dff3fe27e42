/*
 * Stores TicketViewModel's class name as the lazy map key for its ViewModel binding.
 */
package ngi.transjogja.apppublic.presentation.features.eTicket;

public final class TicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TicketViewModel keepFieldType;

  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.features.eTicket.TicketViewModel";
}
