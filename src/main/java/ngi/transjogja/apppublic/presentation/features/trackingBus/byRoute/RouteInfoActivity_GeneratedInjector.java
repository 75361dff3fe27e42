/*
 * Declares the single call that fills a RouteInfoActivity's injected fields.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute;

public interface RouteInfoActivity_GeneratedInjector {
  void injectRouteInfoActivity(RouteInfoActivity routeInfoActivity);
}
