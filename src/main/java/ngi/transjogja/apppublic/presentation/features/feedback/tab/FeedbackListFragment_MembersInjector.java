/*
 * Fills FeedbackListFragment's feedbackAdapter field. injectMembers obtains an adapter from the
 * stored provider and hands it to injectFeedbackAdapter, which writes the field directly.
 */
package ngi.transjogja.apppublic.presentation.features.feedback.tab;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.presentation.features.feedback.component.FeedbackAdapter;

public final class FeedbackListFragment_MembersInjector implements MembersInjector<FeedbackListFragment> {
  private final Provider<FeedbackAdapter> feedbackAdapterProvider;

  public FeedbackListFragment_MembersInjector(Provider<FeedbackAdapter> feedbackAdapterProvider) {
    this.feedbackAdapterProvider = feedbackAdapterProvider;
  }

  public static MembersInjector<FeedbackListFragment> create(
      Provider<FeedbackAdapter> feedbackAdapterProvider) {
    return new FeedbackListFragment_MembersInjector(feedbackAdapterProvider);
  }

  /**
   * Converts a javax.inject provider to Dagger's Provider type; apart from that it matches the
   * other overload.
   */
  public static MembersInjector<FeedbackListFragment> create(
      javax.inject.Provider<FeedbackAdapter> feedbackAdapterProvider) {
    return new FeedbackListFragment_MembersInjector(Providers.asDaggerProvider(feedbackAdapterProvider));
  }

  /**
   * The provider is called once per injection, so injecting the same fragment twice replaces the
   * adapter with whatever the provider returns next.
   */
  @Override
  public void injectMembers(FeedbackListFragment instance) {
    injectFeedbackAdapter(instance, feedbackAdapterProvider.get());
  }

  public static void injectFeedbackAdapter(FeedbackListFragment instance,
      FeedbackAdapter feedbackAdapter) {
    instance.feedbackAdapter = feedbackAdapter;
  }
}
