/*
 * Declares the one method through which a NewsActivity receives its injected dependencies.
 */
package ngi.transjogja.apppublic.presentation.features.news;

public interface NewsActivity_GeneratedInjector {
  void injectNewsActivity(NewsActivity newsActivity);
}
