/*
 * Declares the single call that fills an AllBusActivity's injected fields.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all;

public interface AllBusActivity_GeneratedInjector {
  void injectAllBusActivity(AllBusActivity allBusActivity);
}
