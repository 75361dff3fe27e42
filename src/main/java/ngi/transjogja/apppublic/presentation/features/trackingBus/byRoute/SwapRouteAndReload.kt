/*
 * Reverses the route direction. It disables and animates the tapped view, swaps origin with toward
 * and pointsA with pointsB, then after 250 ms updates the labels and clears the stop and bus
 * markers. Next it redraws from the new pointsA and refetches buses and stops, and re-enables the
 * view one second later.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import android.view.View
import kotlinx.coroutines.delay
import ngi.transjogja.apppublic.databinding.ActivityRouteInfoMapBinding
import ngi.transjogja.apppublic.extension.enabled
import ngi.transjogja.apppublic.extension.swapAnimation
import ngi.transjogja.apppublic.util.tracker.safeRemoveMakerInBatches
import timber.log.Timber

internal suspend fun swapRouteAndReload(
    view: View,
    activity: RouteInfoMapActivity,
    binding: ActivityRouteInfoMapBinding,
) {
    // Keeps a second tap from starting another swap while this one reloads.
    view.isEnabled = false

    // Animate icon
    view.swapAnimation()

    // Swap data
    val newOrigin = activity.route.toward
    activity.route.toward = activity.route.origin
    activity.route.origin = newOrigin

    // Example: a route shown A to B becomes B to A, and pointsA now holds the former pointsB,
    // which is the set that is redrawn.
    val newPoint = activity.route.pointsB
    activity.route.pointsB = activity.route.pointsA
    activity.route.pointsA = newPoint

    delay(250)
    runCatching {
        binding.departureText.text = activity.route.origin
        binding.destinationText.text = activity.route.toward

        activity.isBottomSheetExpanded = true

        // Removal works on a snapshot list, and the map is cleared only afterwards, so no removed
        // marker stays keyed.
        safeRemoveMakerInBatches(activity.busStopMarker.values.toList())
        activity.busStopMarker.clear()

        safeRemoveMakerInBatches(activity.busMarker.values.toList())
        activity.busMarker.clear()

        activity.polyline(activity.route.pointsA)

        // Any failure in this block is only logged, and the view is still re-enabled after the
        // delay.
        activity.getBus()
        activity.getBusStops()
    }.onFailure { error ->
        Timber.e(error)
    }

    delay(1000)
    view.enabled()
}
