/*
 * Warns that tracking was lost, then after two seconds calls getBus to fetch the buses again.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import kotlinx.coroutines.delay
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.presentation.common.snackBarWarning

internal suspend fun RouteInfoMapActivity.showLostTrackingAndReconnect() {
    snackBarWarning(
        this@showLostTrackingAndReconnect.rootView(),
        this@showLostTrackingAndReconnect.resources.getString(R.string.msg_lost_tracking)
    )
    // Only the calling coroutine waits here. If that coroutine is cancelled during the pause,
    // getBus is never called.
    delay(2000)
    getBus()
}
