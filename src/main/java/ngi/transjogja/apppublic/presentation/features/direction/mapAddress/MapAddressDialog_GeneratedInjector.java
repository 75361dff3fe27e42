/*
 * Declares the hook a component uses to inject a MapAddressDialog.
 */
package ngi.transjogja.apppublic.presentation.features.direction.mapAddress;

public interface MapAddressDialog_GeneratedInjector {
  void injectMapAddressDialog(MapAddressDialog mapAddressDialog);
}
