package ngi.transjogja.apppublic.presentation.payment.astraPay;

/**
 * The activity component implements this to fill AstraPayWcoActivity's injected fields.
 */
public interface AstraPayWcoActivity_GeneratedInjector {
  void injectAstraPayWcoActivity(AstraPayWcoActivity astraPayWcoActivity);
}
