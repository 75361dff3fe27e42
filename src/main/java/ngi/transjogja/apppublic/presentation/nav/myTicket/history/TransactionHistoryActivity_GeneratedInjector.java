/*
 * Declares the one method a Hilt component implements to inject a TransactionHistoryActivity.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket.history;

public interface TransactionHistoryActivity_GeneratedInjector {
  void injectTransactionHistoryActivity(TransactionHistoryActivity transactionHistoryActivity);
}
