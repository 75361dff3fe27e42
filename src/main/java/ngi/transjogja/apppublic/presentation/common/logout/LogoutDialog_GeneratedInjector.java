/*
 * Declares the method through which Dagger injects dependencies into a LogoutDialog.
 */
package ngi.transjogja.apppublic.presentation.common.logout;

public interface LogoutDialog_GeneratedInjector {
  void injectLogoutDialog(LogoutDialog logoutDialog);
}
