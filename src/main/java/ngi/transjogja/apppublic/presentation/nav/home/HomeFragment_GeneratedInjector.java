/*
 * Declares the one method through which a HomeFragment receives its injected members.
 */
package ngi.transjogja.apppublic.presentation.nav.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
