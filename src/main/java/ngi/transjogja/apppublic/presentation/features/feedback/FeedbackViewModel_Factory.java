/*
 * Builds FeedbackViewModel instances for Dagger. The factory holds a provider of FeedbackUseCase,
 * and each get() call pulls a use case from that provider and passes it to newInstance. Because
 * newInstance always calls the constructor, every get() yields a new view model. The static create
 * overloads differ only in which provider type they accept.
 */
package ngi.transjogja.apppublic.presentation.features.feedback;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.domain.usecase.FeedbackUseCase;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<FeedbackUseCase> feedbackUseCaseProvider;

  public FeedbackViewModel_Factory(Provider<FeedbackUseCase> feedbackUseCaseProvider) {
    this.feedbackUseCaseProvider = feedbackUseCaseProvider;
  }

  @Override
  public FeedbackViewModel get() {
    return newInstance(feedbackUseCaseProvider.get());
  }

  /**
   * Adapts a javax.inject provider into Dagger's own Provider type before wrapping it, so both
   * overloads build the same kind of factory.
   */
  public static FeedbackViewModel_Factory create(
      javax.inject.Provider<FeedbackUseCase> feedbackUseCaseProvider) {
    return new FeedbackViewModel_Factory(Providers.asDaggerProvider(feedbackUseCaseProvider));
  }

  public static FeedbackViewModel_Factory create(
      Provider<FeedbackUseCase> feedbackUseCaseProvider) {
    return new FeedbackViewModel_Factory(feedbackUseCaseProvider);
  }

  public static FeedbackViewModel newInstance(FeedbackUseCase feedbackUseCase) {
    return new FeedbackViewModel(feedbackUseCase);
  }
}
