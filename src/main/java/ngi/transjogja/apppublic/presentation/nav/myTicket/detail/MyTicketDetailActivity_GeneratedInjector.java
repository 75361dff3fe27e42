/*
 * Declares the one method a Hilt component implements to inject a MyTicketDetailActivity.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket.detail;

public interface MyTicketDetailActivity_GeneratedInjector {
  void injectMyTicketDetailActivity(MyTicketDetailActivity myTicketDetailActivity);
}
