/*
 * Callback reporting an AstraPay outcome: success flag, optional balance and URL.
 */
package ngi.transjogja.apppublic.presentation.payment.astraPay.listener

interface IAstraPayResult {
    fun onAstraPayResult(status: Boolean, balance: String? = null, url: String = "")
}
