/*
 * Declares the hook through which a component injects FeedbackListFragment's dependencies.
 */
package ngi.transjogja.apppublic.presentation.features.feedback.tab;

public interface FeedbackListFragment_GeneratedInjector {
  void injectFeedbackListFragment(FeedbackListFragment feedbackListFragment);
}
