/*
 * Declares the one method through which a MainActivity receives its injected members.
 */
package ngi.transjogja.apppublic.presentation.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
