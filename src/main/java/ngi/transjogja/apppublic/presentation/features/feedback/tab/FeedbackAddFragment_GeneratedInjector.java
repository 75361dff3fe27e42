/*
 * Declares the hook through which a component injects FeedbackAddFragment's dependencies.
 */
package ngi.transjogja.apppublic.presentation.features.feedback.tab;

public interface FeedbackAddFragment_GeneratedInjector {
  void injectFeedbackAddFragment(FeedbackAddFragment feedbackAddFragment);
}
