/*
 * Declares the hook a component uses to inject a TicketPreviewActivity.
 */
package ngi.transjogja.apppublic.presentation.features.eTicket;

public interface TicketPreviewActivity_GeneratedInjector {
  void injectTicketPreviewActivity(TicketPreviewActivity ticketPreviewActivity);
}
