/*
 * Fills the newsAdapter field of a NewsActivity. injectMembers asks the stored provider for a
 * NewsAdapter and hands it to the static injectNewsAdapter, which assigns the field directly, so
 * that field must stay visible to this package.
 */
package ngi.transjogja.apppublic.presentation.features.news;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.presentation.features.news.component.NewsAdapter;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<NewsAdapter> newsAdapterProvider;

  public NewsActivity_MembersInjector(Provider<NewsAdapter> newsAdapterProvider) {
    this.newsAdapterProvider = newsAdapterProvider;
  }

  public static MembersInjector<NewsActivity> create(Provider<NewsAdapter> newsAdapterProvider) {
    return new NewsActivity_MembersInjector(newsAdapterProvider);
  }

  /**
   * This overload converts a javax.inject provider so both create methods end in the same
   * constructor.
   */
  public static MembersInjector<NewsActivity> create(
      javax.inject.Provider<NewsAdapter> newsAdapterProvider) {
    return new NewsActivity_MembersInjector(Providers.asDaggerProvider(newsAdapterProvider));
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    injectNewsAdapter(instance, newsAdapterProvider.get());
  }

  /**
   * Plain assignment with no null check; calling it twice replaces the first adapter.
   */
  public static void injectNewsAdapter(NewsActivity instance, NewsAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }
}
