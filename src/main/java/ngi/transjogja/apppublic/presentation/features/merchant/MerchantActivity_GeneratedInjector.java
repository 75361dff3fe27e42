/*
 * Declares the hook through which a component injects MerchantActivity's dependencies.
 */
package ngi.transjogja.apppublic.presentation.features.merchant;

public interface MerchantActivity_GeneratedInjector {
  void injectMerchantActivity(MerchantActivity merchantActivity);
}
