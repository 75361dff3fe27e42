/*
 * Sets a TransactionHistoryActivity's myTicketAdapter field from a held provider. injectMembers
 * takes a fresh value from the provider on each call and hands it to a static setter that writes
 * the field directly, so that field must stay non-private.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket.history;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.presentation.nav.myTicket.component.MyTicketAdapter;

public final class TransactionHistoryActivity_MembersInjector implements MembersInjector<TransactionHistoryActivity> {
  private final Provider<MyTicketAdapter> myTicketAdapterProvider;

  public TransactionHistoryActivity_MembersInjector(
      Provider<MyTicketAdapter> myTicketAdapterProvider) {
    this.myTicketAdapterProvider = myTicketAdapterProvider;
  }

  public static MembersInjector<TransactionHistoryActivity> create(
      Provider<MyTicketAdapter> myTicketAdapterProvider) {
    return new TransactionHistoryActivity_MembersInjector(myTicketAdapterProvider);
  }

  public static MembersInjector<TransactionHistoryActivity> create(
      javax.inject.Provider<MyTicketAdapter> myTicketAdapterProvider) {
    // Converts the javax.inject provider into Dagger's Provider type before storing it.
    return new TransactionHistoryActivity_MembersInjector(Providers.asDaggerProvider(myTicketAdapterProvider));
  }

  @Override
  public void injectMembers(TransactionHistoryActivity instance) {
    injectMyTicketAdapter(instance, myTicketAdapterProvider.get());
  }

  public static void injectMyTicketAdapter(TransactionHistoryActivity instance,
      MyTicketAdapter myTicketAdapter) {
    // Overwrites any adapter already assigned, so a second injection replaces the first.
    instance.myTicketAdapter = myTicketAdapter;
  }
}
