/*
 * Adds the prepared polyline options to the activity's map and keeps each resulting Polyline in
 * activity.polyline. It then moves the camera to the given bounds, inside padding that reserves
 * paddingBottomExpanded at the bottom.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun drawPolylinesAndFit(
    activity: RouteInfoMapActivity,
    polylineOptions: List<PolylineOptions>,
    builder: LatLngBounds.Builder
) {
    activity.googleMap.setPadding(
        activity.paddingMap,
        activity.paddingMap,
        activity.paddingMap,
        activity.paddingBottomExpanded
    )

    // A polyline that fails to draw is skipped silently
    polylineOptions.forEach { options ->
        runCatching {
            // Options are added in list order, so a background option listed before its foreground
            // reaches the map first.
            activity.polyline.add(activity.googleMap.addPolyline(options))
        }
    }

    delay(50)

    // builder.build() throws if no point was ever included. That failure is logged and the camera
    // stays where it was.
    runCatching {
        activity.googleMap.moveCamera(
            CameraUpdateFactory.newLatLngBounds(builder.build(), 0)
        )
    }.onFailure { Timber.e(it) }
}
