/*
 * Creates TicketViewModel objects by passing an AstraPayUseCase and a MainUseCase, read from two
 * providers, to its constructor. The factory keeps only the providers, so no use case is obtained
 * until get is called. Each get call then obtains both again.
 */
package ngi.transjogja.apppublic.presentation.features.eTicket;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.domain.usecase.AstraPayUseCase;
import ngi.transjogja.apppublic.domain.usecase.MainUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TicketViewModel_Factory implements Factory<TicketViewModel> {
  private final Provider<AstraPayUseCase> astraPayUseCaseProvider;

  private final Provider<MainUseCase> mainUseCaseProvider;

  public TicketViewModel_Factory(Provider<AstraPayUseCase> astraPayUseCaseProvider,
      Provider<MainUseCase> mainUseCaseProvider) {
    this.astraPayUseCaseProvider = astraPayUseCaseProvider;
    this.mainUseCaseProvider = mainUseCaseProvider;
  }

  @Override
  public TicketViewModel get() {
    // Argument order matches the TicketViewModel constructor: the AstraPay use case first, then
    // the main one.
    return newInstance(astraPayUseCaseProvider.get(), mainUseCaseProvider.get());
  }

  // Adapts javax.inject providers by wrapping each one, so the factory always stores Dagger's
  // Provider type.
  public static TicketViewModel_Factory create(
      javax.inject.Provider<AstraPayUseCase> astraPayUseCaseProvider,
      javax.inject.Provider<MainUseCase> mainUseCaseProvider) {
    return new TicketViewModel_Factory(Providers.asDaggerProvider(astraPayUseCaseProvider), Providers.asDaggerProvider(mainUseCaseProvider));
  }

  public static TicketViewModel_Factory create(Provider<AstraPayUseCase> astraPayUseCaseProvider,
      Provider<MainUseCase> mainUseCaseProvider) {
    return new TicketViewModel_Factory(astraPayUseCaseProvider, mainUseCaseProvider);
  }

  // Lets a caller that already holds both use cases build the view model without providers.
  public static TicketViewModel newInstance(AstraPayUseCase astraPayUseCase,
      MainUseCase mainUseCase) {
    return new TicketViewModel(astraPayUseCase, mainUseCase);
  }
}
