/*
 * Builds ArShelterViewModel objects for Dagger. On every get() call it takes a GpsUseCase from its
 * provider and passes it to the constructor.
 */
package ngi.transjogja.apppublic.presentation.features.ar;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.domain.usecase.GpsUseCase;

public final class ArShelterViewModel_Factory implements Factory<ArShelterViewModel> {
  private final Provider<GpsUseCase> gpsUseCaseProvider;

  public ArShelterViewModel_Factory(Provider<GpsUseCase> gpsUseCaseProvider) {
    this.gpsUseCaseProvider = gpsUseCaseProvider;
  }

  @Override
  public ArShelterViewModel get() {
    return newInstance(gpsUseCaseProvider.get());
  }

  public static ArShelterViewModel_Factory create(
      javax.inject.Provider<GpsUseCase> gpsUseCaseProvider) {
    // The javax.inject provider is wrapped so that it fits the constructor's Dagger Provider
    // parameter.
    return new ArShelterViewModel_Factory(Providers.asDaggerProvider(gpsUseCaseProvider));
  }

  public static ArShelterViewModel_Factory create(Provider<GpsUseCase> gpsUseCaseProvider) {
    return new ArShelterViewModel_Factory(gpsUseCaseProvider);
  }

  /**
   * Builds the view model straight from a GpsUseCase that already exists, without going through
   * any provider.
   */
  public static ArShelterViewModel newInstance(GpsUseCase gpsUseCase) {
    return new ArShelterViewModel(gpsUseCase);
  }
}
