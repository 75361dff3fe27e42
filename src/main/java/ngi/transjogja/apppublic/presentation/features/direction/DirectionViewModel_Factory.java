/*
 * Builds DirectionViewModel instances from two providers, one for PtisUseCase and one for
 * AddressPlaceUseCase. get asks each provider for a value and passes both to newInstance, which is
 * the only place the constructor is called.
 */
package ngi.transjogja.apppublic.presentation.features.direction;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.domain.usecase.AddressPlaceUseCase;
import ngi.transjogja.apppublic.domain.usecase.PtisUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DirectionViewModel_Factory implements Factory<DirectionViewModel> {
  private final Provider<PtisUseCase> ptisUseCaseProvider;

  private final Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider;

  public DirectionViewModel_Factory(Provider<PtisUseCase> ptisUseCaseProvider,
      Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider) {
    this.ptisUseCaseProvider = ptisUseCaseProvider;
    this.addressPlaceUseCaseProvider = addressPlaceUseCaseProvider;
  }

  @Override
  public DirectionViewModel get() {
    // Each call to get pulls a value from both providers and builds a new view model; the ptis use
    // case is fetched before the address one.
    return newInstance(ptisUseCaseProvider.get(), addressPlaceUseCaseProvider.get());
  }

  public static DirectionViewModel_Factory create(
      javax.inject.Provider<PtisUseCase> ptisUseCaseProvider,
      javax.inject.Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider) {
    // Adapts both javax.inject providers to Dagger's Provider type before storing them.
    return new DirectionViewModel_Factory(Providers.asDaggerProvider(ptisUseCaseProvider), Providers.asDaggerProvider(addressPlaceUseCaseProvider));
  }

  public static DirectionViewModel_Factory create(Provider<PtisUseCase> ptisUseCaseProvider,
      Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider) {
    return new DirectionViewModel_Factory(ptisUseCaseProvider, addressPlaceUseCaseProvider);
  }

  public static DirectionViewModel newInstance(PtisUseCase ptisUseCase,
      AddressPlaceUseCase addressPlaceUseCase) {
    // Argument order matches the constructor: ptis use case first, then address place use case.
    return new DirectionViewModel(ptisUseCase, addressPlaceUseCase);
  }
}
