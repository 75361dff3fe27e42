/*
 * Shows a lost-tracking warning, suspends for two seconds, then asks the view model to find the
 * bus again.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import kotlinx.coroutines.delay
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.presentation.common.snackBarWarning

internal suspend fun AllBusActivity.findBusAfterLostTracking() {
    snackBarWarning(rootView(), resources.getString(R.string.msg_lost_tracking))
    delay(2000)
    viewModel.findBus()
}
