/*
 * Declares the single hook that injects dependencies into a DirectionDetailActivity.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail;

public interface DirectionDetailActivity_GeneratedInjector {
  void injectDirectionDetailActivity(DirectionDetailActivity directionDetailActivity);
}
