/*
 * Builds TrackingBusViewModel instances for Dagger from four providers: a GPS use case, a socket
 * use case, a main use case and a user store. Either create overload stores the providers once.
 * Each later get() pulls one value from every provider and hands them to newInstance, which calls
 * the constructor.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.domain.usecase.GpsUseCase;
import ngi.transjogja.apppublic.domain.usecase.MainUseCase;
import ngi.transjogja.apppublic.domain.usecase.SocketUseCase;

public final class TrackingBusViewModel_Factory implements Factory<TrackingBusViewModel> {
  private final Provider<GpsUseCase> gpsUseCaseProvider;

  private final Provider<SocketUseCase> socketUseCaseProvider;

  private final Provider<MainUseCase> mainUseCaseProvider;

  private final Provider<UserStore> userStoreProvider;

  public TrackingBusViewModel_Factory(Provider<GpsUseCase> gpsUseCaseProvider,
      Provider<SocketUseCase> socketUseCaseProvider, Provider<MainUseCase> mainUseCaseProvider,
      Provider<UserStore> userStoreProvider) {
    this.gpsUseCaseProvider = gpsUseCaseProvider;
    this.socketUseCaseProvider = socketUseCaseProvider;
    this.mainUseCaseProvider = mainUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public TrackingBusViewModel get() {
    // Each call asks all four providers again and constructs a new ViewModel, so a caller that
    // wants one shared instance must keep the result itself.
    return newInstance(gpsUseCaseProvider.get(), socketUseCaseProvider.get(), mainUseCaseProvider.get(), userStoreProvider.get());
  }

  public static TrackingBusViewModel_Factory create(
      javax.inject.Provider<GpsUseCase> gpsUseCaseProvider,
      javax.inject.Provider<SocketUseCase> socketUseCaseProvider,
      javax.inject.Provider<MainUseCase> mainUseCaseProvider,
      javax.inject.Provider<UserStore> userStoreProvider) {
    // Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider so the
    // constructor only ever sees Dagger's Provider type.
    return new TrackingBusViewModel_Factory(Providers.asDaggerProvider(gpsUseCaseProvider), Providers.asDaggerProvider(socketUseCaseProvider), Providers.asDaggerProvider(mainUseCaseProvider), Providers.asDaggerProvider(userStoreProvider));
  }

  public static TrackingBusViewModel_Factory create(Provider<GpsUseCase> gpsUseCaseProvider,
      Provider<SocketUseCase> socketUseCaseProvider, Provider<MainUseCase> mainUseCaseProvider,
      Provider<UserStore> userStoreProvider) {
    return new TrackingBusViewModel_Factory(gpsUseCaseProvider, socketUseCaseProvider, mainUseCaseProvider, userStoreProvider);
  }

  /**
   * Passes the four dependencies straight to the constructor in the same order, so the
   * constructor's parameter list must keep that order.
   */
  public static TrackingBusViewModel newInstance(GpsUseCase gpsUseCase,
      SocketUseCase socketUseCase, MainUseCase mainUseCase, UserStore userStore) {
    return new TrackingBusViewModel(gpsUseCase, socketUseCase, mainUseCase, userStore);
  }
}
