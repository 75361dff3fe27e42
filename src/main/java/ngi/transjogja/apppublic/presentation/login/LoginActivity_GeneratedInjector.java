/*
 * Declares the one method through which a LoginActivity receives its injected members.
 */
package ngi.transjogja.apppublic.presentation.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
