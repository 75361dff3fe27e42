/*
 * Produces NearbyBusViewModel instances for injection. Each get() asks the stored providers for a
 * PtisUseCase and an AddressPlaceUseCase and passes them, in that order, to the view model
 * constructor through newInstance, so every call yields a new view model. The create overloads
 * take either dagger.internal or javax.inject providers and wrap the latter.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.domain.usecase.AddressPlaceUseCase;
import ngi.transjogja.apppublic.domain.usecase.PtisUseCase;

public final class NearbyBusViewModel_Factory implements Factory<NearbyBusViewModel> {
  private final Provider<PtisUseCase> ptisUseCaseProvider;

  private final Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider;

  public NearbyBusViewModel_Factory(Provider<PtisUseCase> ptisUseCaseProvider,
      Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider) {
    this.ptisUseCaseProvider = ptisUseCaseProvider;
    this.addressPlaceUseCaseProvider = addressPlaceUseCaseProvider;
  }

  @Override
  public NearbyBusViewModel get() {
    // Both providers are queried on every call, so how long the use cases live follows their own
    // bindings, not this factory.
    return newInstance(ptisUseCaseProvider.get(), addressPlaceUseCaseProvider.get());
  }

  public static NearbyBusViewModel_Factory create(
      javax.inject.Provider<PtisUseCase> ptisUseCaseProvider,
      javax.inject.Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider) {
    return new NearbyBusViewModel_Factory(Providers.asDaggerProvider(ptisUseCaseProvider), Providers.asDaggerProvider(addressPlaceUseCaseProvider));
  }

  public static NearbyBusViewModel_Factory create(Provider<PtisUseCase> ptisUseCaseProvider,
      Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider) {
    return new NearbyBusViewModel_Factory(ptisUseCaseProvider, addressPlaceUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready use cases, with no providers involved.
   */
  public static NearbyBusViewModel newInstance(PtisUseCase ptisUseCase,
      AddressPlaceUseCase addressPlaceUseCase) {
    return new NearbyBusViewModel(ptisUseCase, addressPlaceUseCase);
  }
}
