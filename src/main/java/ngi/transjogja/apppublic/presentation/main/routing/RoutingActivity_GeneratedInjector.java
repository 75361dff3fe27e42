/*
 * Declares the one method through which a RoutingActivity receives its injected members.
 */
package ngi.transjogja.apppublic.presentation.main.routing;

public interface RoutingActivity_GeneratedInjector {
  void injectRoutingActivity(RoutingActivity routingActivity);
}
