/*
 * Disables the tapped view and starts the arrow rotation. After 250 ms it flips the stops list
 * between visible and gone, then re-enables the view 1000 ms later, so the view takes no taps
 * during that window.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import ngi.transjogja.apppublic.extension.arrowRotationAnimation
import ngi.transjogja.apppublic.extension.enabled

internal suspend fun ToggleStopsAndEnable(activity: DirectionDetailActivity, selectedView: View) {
    selectedView.isEnabled = false
    activity.binding.apply {
        arrowMore.arrowRotationAnimation()
        delay(250)
        rvStops.visibility = if (rvStops.isVisible) View.GONE else View.VISIBLE
        delay(1000)
        selectedView.enabled()
    }
}
