package ngi.transjogja.apppublic.presentation.payment.astraPay;

/**
 * The fragment component implements this to fill AstraPayDialog's injected fields.
 */
public interface AstraPayDialog_GeneratedInjector {
  void injectAstraPayDialog(AstraPayDialog astraPayDialog);
}
