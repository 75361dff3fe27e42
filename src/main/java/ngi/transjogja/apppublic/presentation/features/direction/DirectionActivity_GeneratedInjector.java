/*
 * Declares the single hook that injects dependencies into a DirectionActivity.
 */
package ngi.transjogja.apppublic.presentation.features.direction;

public interface DirectionActivity_GeneratedInjector {
  void injectDirectionActivity(DirectionActivity directionActivity);
}
