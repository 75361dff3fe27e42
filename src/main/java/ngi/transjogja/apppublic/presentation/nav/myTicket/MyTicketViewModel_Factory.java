/*
 * Supplies MyTicketViewModel instances to Dagger, each built around a use case taken from the held
 * provider. The create overloads accept either provider type and convert javax.inject ones first.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.domain.usecase.AstraPayUseCase;

public final class MyTicketViewModel_Factory implements Factory<MyTicketViewModel> {
  private final Provider<AstraPayUseCase> astraPayUseCaseProvider;

  public MyTicketViewModel_Factory(Provider<AstraPayUseCase> astraPayUseCaseProvider) {
    this.astraPayUseCaseProvider = astraPayUseCaseProvider;
  }

  @Override
  public MyTicketViewModel get() {
    // The use case is resolved when get() runs, not when the factory is built, so each view model
    // receives whatever the provider returns at that moment.
    return newInstance(astraPayUseCaseProvider.get());
  }

  public static MyTicketViewModel_Factory create(
      javax.inject.Provider<AstraPayUseCase> astraPayUseCaseProvider) {
    return new MyTicketViewModel_Factory(Providers.asDaggerProvider(astraPayUseCaseProvider));
  }

  public static MyTicketViewModel_Factory create(
      Provider<AstraPayUseCase> astraPayUseCaseProvider) {
    return new MyTicketViewModel_Factory(astraPayUseCaseProvider);
  }

  /**
   * The bare constructor call, usable without any provider.
   */
  public static MyTicketViewModel newInstance(AstraPayUseCase astraPayUseCase) {
    return new MyTicketViewModel(astraPayUseCase);
  }
}
