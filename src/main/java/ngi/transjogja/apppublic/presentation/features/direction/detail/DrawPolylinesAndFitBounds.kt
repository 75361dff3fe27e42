/*
 * Adds each route polyline to the activity's map and polyline list, then moves the camera to fit
 * the given bounds.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.delay
import timber.log.Timber

private suspend inline fun drawPolylinesAndFitBounds(
    polylineOptions: List<PolylineOptions>,
    activity: DirectionDetailActivity,
    builder: LatLngBounds.Builder
) {
    for (polyline in polylineOptions) {
        // A polyline that fails to add is skipped, so the rest are still drawn.
        runCatching {
            val polylineItem = activity.googleMap.addPolyline(polyline)
            activity.polyline.add(polylineItem)
        }
    }

    delay(50)

    // builder.build() throws when no point was included, and the move can fail before the map is
    // laid out; either error is only logged.
    try {
        activity.googleMap.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                0
            )
        )
    } catch (e: Throwable) {
        Timber.e(e)
    }
}
