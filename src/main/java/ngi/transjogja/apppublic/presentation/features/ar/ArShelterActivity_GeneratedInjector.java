/*
 * Declares the method through which Dagger injects dependencies into an ArShelterActivity.
 */
package ngi.transjogja.apppublic.presentation.features.ar;

public interface ArShelterActivity_GeneratedInjector {
  void injectArShelterActivity(ArShelterActivity arShelterActivity);
}
