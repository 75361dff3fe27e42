/*
 * Declares the hook a component uses to inject a DirectionListActivity.
 */
package ngi.transjogja.apppublic.presentation.features.direction.list;

public interface DirectionListActivity_GeneratedInjector {
  void injectDirectionListActivity(DirectionListActivity directionListActivity);
}
