/*
 * Declares the single method used to inject dependencies into a ThematicMapActivity.
 */
package ngi.transjogja.apppublic.presentation.features.thematic;

public interface ThematicMapActivity_GeneratedInjector {
  void injectThematicMapActivity(ThematicMapActivity thematicMapActivity);
}
