/*
 * Declares the hook through which a component injects FeedbackDetailActivity's dependencies.
 */
package ngi.transjogja.apppublic.presentation.features.feedback.detail;

public interface FeedbackDetailActivity_GeneratedInjector {
  void injectFeedbackDetailActivity(FeedbackDetailActivity feedbackDetailActivity);
}
