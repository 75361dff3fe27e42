/*
 * Declares the method through which a NearbyBusLocationActivity gets its fields injected.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby;

public interface NearbyBusLocationActivity_GeneratedInjector {
  void injectNearbyBusLocationActivity(NearbyBusLocationActivity nearbyBusLocationActivity);
}
