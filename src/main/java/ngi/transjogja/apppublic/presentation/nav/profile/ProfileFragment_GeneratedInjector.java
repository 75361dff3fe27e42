package ngi.transjogja.apppublic.presentation.nav.profile;

/**
 * The fragment component implements this to fill ProfileFragment's injected fields.
 */
public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
