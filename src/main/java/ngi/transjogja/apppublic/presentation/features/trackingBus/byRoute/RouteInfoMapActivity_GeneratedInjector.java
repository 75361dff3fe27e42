/*
 * Declares the single call that fills a RouteInfoMapActivity's injected fields.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute;

public interface RouteInfoMapActivity_GeneratedInjector {
  void injectRouteInfoMapActivity(RouteInfoMapActivity routeInfoMapActivity);
}
