/*
 * Declares the method through which a NearbyBusByStopActivity gets its fields injected.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby;

public interface NearbyBusByStopActivity_GeneratedInjector {
  void injectNearbyBusByStopActivity(NearbyBusByStopActivity nearbyBusByStopActivity);
}
