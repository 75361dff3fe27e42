/*
 * Declares the hook through which a component injects FeedbackActivity's dependencies.
 */
package ngi.transjogja.apppublic.presentation.features.feedback;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
