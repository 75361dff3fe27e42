/*
 * Records the class name used as the lazy map key for the binds entry, plus a field typed to that
 * class.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket;

public final class MyTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.nav.myTicket.MyTicketViewModel";

  static MyTicketViewModel keepFieldType = null;
}
