/*
 * Removes one bus from the map and from each structure the activity tracks it in: its marker, the
 * adapter entry, the color-keyed marker map and the tracker.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import com.google.android.gms.maps.model.Marker
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.BusColorModel
import timber.log.Timber

internal fun removeBusMarker(
    marker: Marker,
    activity: RouteInfoMapActivity,
    imei: String,
    colorModel: BusColorModel
) {
    // The steps run in order inside one runCatching. If an early step throws, the later ones are
    // skipped.
    runCatching {
        marker.remove()
        activity.busAdapter.removeByImei(imei)
        activity.busMarker.remove(colorModel)
        activity.busTracker.removeMarker(imei)
    }.onFailure { error ->
        Timber.e(error)
    }
}
