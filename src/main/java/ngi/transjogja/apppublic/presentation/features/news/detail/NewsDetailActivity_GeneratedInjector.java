/*
 * Declares the single method used to inject dependencies into a NewsDetailActivity.
 */
package ngi.transjogja.apppublic.presentation.features.news.detail;

public interface NewsDetailActivity_GeneratedInjector {
  void injectNewsDetailActivity(NewsDetailActivity newsDetailActivity);
}
