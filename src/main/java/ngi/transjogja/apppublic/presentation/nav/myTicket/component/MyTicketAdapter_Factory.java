/*
 * Supplies MyTicketAdapter instances to Dagger by reading a Context from the held provider each
 * time get() runs. newInstance is the plain constructor call that get() routes through.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyTicketAdapter_Factory implements Factory<MyTicketAdapter> {
  private final Provider<Context> contextProvider;

  public MyTicketAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyTicketAdapter get() {
    // The Context is fetched at each call rather than once in the constructor, so whether adapters
    // share one Context depends on how that provider is scoped.
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider in Dagger's own Provider type, so both create overloads yield
   * the same kind of factory.
   */
  public static MyTicketAdapter_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new MyTicketAdapter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static MyTicketAdapter_Factory create(Provider<Context> contextProvider) {
    return new MyTicketAdapter_Factory(contextProvider);
  }

  public static MyTicketAdapter newInstance(Context context) {
    return new MyTicketAdapter(context);
  }
}
