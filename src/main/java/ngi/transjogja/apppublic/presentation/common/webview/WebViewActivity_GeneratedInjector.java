/*
 * Declares the method through which Dagger injects dependencies into a WebViewActivity.
 */
package ngi.transjogja.apppublic.presentation.common.webview;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
