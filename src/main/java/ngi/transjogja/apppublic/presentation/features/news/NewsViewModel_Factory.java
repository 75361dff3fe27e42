/*
 * Creates NewsViewModel objects. get fetches a NewsUseCase from the stored provider and passes it
 * to newInstance, which calls the constructor. Each get therefore returns a fresh view model,
 * while the provider decides whether the use case is shared.
 */
package ngi.transjogja.apppublic.presentation.features.news;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.domain.usecase.NewsUseCase;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<NewsUseCase> newsUseCaseProvider;

  public NewsViewModel_Factory(Provider<NewsUseCase> newsUseCaseProvider) {
    this.newsUseCaseProvider = newsUseCaseProvider;
  }

  @Override
  public NewsViewModel get() {
    return newInstance(newsUseCaseProvider.get());
  }

  /**
   * Wraps the javax.inject provider so it matches the field's provider type.
   */
  public static NewsViewModel_Factory create(javax.inject.Provider<NewsUseCase> newsUseCaseProvider) {
    return new NewsViewModel_Factory(Providers.asDaggerProvider(newsUseCaseProvider));
  }

  public static NewsViewModel_Factory create(Provider<NewsUseCase> newsUseCaseProvider) {
    return new NewsViewModel_Factory(newsUseCaseProvider);
  }

  public static NewsViewModel newInstance(NewsUseCase newsUseCase) {
    return new NewsViewModel(newsUseCase);
  }
}
