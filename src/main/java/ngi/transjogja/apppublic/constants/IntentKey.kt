/*
 * String keys for extras and actions passed between screens, covering general navigation, payment
 * and ticket flows, an account action and popup targets.
 */
package ngi.transjogja.apppublic.constants

/**
 * Extras live in one Bundle keyed by plain strings, so equal values would overwrite each other;
 * every value below is distinct.
 */
object IntentKey {
    const val RESPONSE_DATA = "responseData"
    const val INTENT_DATA = "intentData"
    const val FROM_LAUNCH = "fromLaunch"
    const val WEB_VIEW_URL = "webViewUrl"
    const val WEB_VIEW_CONFIRM_BACK = "webViewConfirmBack"
    const val DEPARTURE_LOCATION = "departureLocation"
    const val DESTINATION_LOCATION = "destinationLocation"

    const val ASTRA_PAY_STATUS = "status"
    const val BALANCE = "balance"
    const val FROM_MY_TICKET = "fromMyTicket"
    const val ACTION_MOVE_MY_TICKET = "moveMyTicket"
    const val IS_TRANSITION = "isTransition"
    const val VEHICLE_NUMBER = "vehicleNumber"
    const val TITLE = "title"

    const val ACTION_ASTRA_PAY_ACCOUNT = "astraPayAccount"

    const val POPUP_TICKET = "ticket"
    const val POPUP_MAIN = "main"
}
