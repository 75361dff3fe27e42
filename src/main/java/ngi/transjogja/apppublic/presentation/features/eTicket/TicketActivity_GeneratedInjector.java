/*
 * Declares the hook a component uses to inject a TicketActivity.
 */
package ngi.transjogja.apppublic.presentation.features.eTicket;

public interface TicketActivity_GeneratedInjector {
  void injectTicketActivity(TicketActivity ticketActivity);
}
