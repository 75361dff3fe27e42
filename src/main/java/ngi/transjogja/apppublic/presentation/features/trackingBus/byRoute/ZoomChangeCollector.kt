/*
 * On each Unit emission, works out whether the map is at zoom 14 or closer. It passes that flag,
 * both marker maps and both bus icons to applyZoomMarker, which reports the new state through
 * onChange into activity.changeZoom.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import kotlinx.coroutines.flow.FlowCollector
import ngi.transjogja.apppublic.util.tracker.applyZoomMarker

internal class ZoomChangeCollector<T>(
    private val activity: RouteInfoMapActivity
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        applyZoomMarker(
            changeZoom = activity.changeZoom,
            zoom = activity.googleMap.cameraPosition.zoom >= 14f,
            busMarker = activity.busMarker,
            busStopMarker = activity.busStopMarker,
            iconZoom = activity.busIconZoom,
            iconNotZoom = activity.busIconNotZoom,
            onChange = { newZoom -> activity.changeZoom = newZoom }
        )
    }

}
