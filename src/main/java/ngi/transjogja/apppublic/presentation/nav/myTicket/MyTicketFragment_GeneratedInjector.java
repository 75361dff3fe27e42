/*
 * Declares the one method a Hilt component implements to inject a MyTicketFragment.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket;

public interface MyTicketFragment_GeneratedInjector {
  void injectMyTicketFragment(MyTicketFragment myTicketFragment);
}
