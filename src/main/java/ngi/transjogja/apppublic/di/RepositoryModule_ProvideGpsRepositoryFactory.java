/*
 * Builds the GpsRepository for Dagger from a GpsApi, a RouteDao and a BusStopDao. get queries the
 * three providers in that order on every call and passes the results to the static
 * provideGpsRepository. That method delegates to RepositoryModule.INSTANCE and turns a null return
 * into a NullPointerException. The two create overloads differ only in whether the providers must
 * first be wrapped from javax.inject.
 */
package ngi.transjogja.apppublic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.db.dao.BusStopDao;
import ngi.transjogja.apppublic.data.db.dao.RouteDao;
import ngi.transjogja.apppublic.data.remote.api.GpsApi;
import ngi.transjogja.apppublic.domain.repository.GpsRepository;

/**
 * Supplies GpsRepository from RepositoryModule.provideGpsRepository, asking each provider again on
 * every get.
 */
public final class RepositoryModule_ProvideGpsRepositoryFactory implements Factory<GpsRepository> {
  private final Provider<GpsApi> apiProvider;

  /**
   * The route and bus stop DAOs come from separate providers and keep the order route, then bus
   * stop, in every constructor, create and provide call.
   */
  private final Provider<RouteDao> routeDaoProvider;

  private final Provider<BusStopDao> busStopDaoProvider;

  public RepositoryModule_ProvideGpsRepositoryFactory(Provider<GpsApi> apiProvider,
      Provider<RouteDao> routeDaoProvider, Provider<BusStopDao> busStopDaoProvider) {
    this.apiProvider = apiProvider;
    this.routeDaoProvider = routeDaoProvider;
    this.busStopDaoProvider = busStopDaoProvider;
  }

  @Override
  public GpsRepository get() {
    // Java evaluates these arguments left to right, so the API is fetched before the route DAO and
    // the route DAO before the bus stop DAO.
    return provideGpsRepository(apiProvider.get(), routeDaoProvider.get(), busStopDaoProvider.get());
  }

  public static RepositoryModule_ProvideGpsRepositoryFactory create(
      javax.inject.Provider<GpsApi> apiProvider, javax.inject.Provider<RouteDao> routeDaoProvider,
      javax.inject.Provider<BusStopDao> busStopDaoProvider) {
    // Each provider is wrapped separately, and the three keep the constructor's order.
    return new RepositoryModule_ProvideGpsRepositoryFactory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(routeDaoProvider), Providers.asDaggerProvider(busStopDaoProvider));
  }

  public static RepositoryModule_ProvideGpsRepositoryFactory create(Provider<GpsApi> apiProvider,
      Provider<RouteDao> routeDaoProvider, Provider<BusStopDao> busStopDaoProvider) {
    return new RepositoryModule_ProvideGpsRepositoryFactory(apiProvider, routeDaoProvider, busStopDaoProvider);
  }

  /**
   * Static, so code already holding the API and both DAOs can build the repository with the same
   * null check as get.
   */
  public static GpsRepository provideGpsRepository(GpsApi api, RouteDao routeDao,
      BusStopDao busStopDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideGpsRepository(api, routeDao, busStopDao));
  }
}
