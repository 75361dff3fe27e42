/*
 * Turns one encoded route string into two polyline options, a background stroke and a patterned
 * foreground stroke, and appends them to lists owned by the caller. The background option always
 * goes in before its foreground, and drawPolylinesAndFit later adds the options to the map in list
 * order.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import ngi.transjogja.apppublic.extension.buildPolylineOptions
import ngi.transjogja.apppublic.extension.decodePolyline
import ngi.transjogja.apppublic.extension.polylineBackgroundColor
import ngi.transjogja.apppublic.extension.polylineForegroundColor
import timber.log.Timber

internal fun addPolylines(
    decodePoints: String,
    points: MutableList<LatLng>,
    polylineOptions: MutableList<PolylineOptions>,
    activity: RouteInfoMapActivity
) {
    try {
        val bgPoints = decodePolyline(decodePoints)
        if (bgPoints.isNotEmpty()) {
            // Only the background pass adds to points, so each decoded coordinate is recorded once
            // rather than twice.
            points.addAll(bgPoints)
            polylineOptions += buildPolylineOptions(
                polylineBackgroundColor,
                bgPoints,
                activity.polylineBackgroundSize
            )
        }

        val fgPoints = decodePolyline(decodePoints)
        if (fgPoints.isNotEmpty()) {
            polylineOptions += buildPolylineOptions(
                polylineForegroundColor,
                fgPoints,
                activity.polylineForegroundSize,
                activity.polylinePattern
            )
        }
    } catch (e: Exception) {
        // If the first decode throws, nothing is added. If a later step throws, the background
        // option may remain without its foreground.
        Timber.e(e)
    }
}
