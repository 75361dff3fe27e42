/*
 * On each Unit emission, checks whether the map's camera zoom is at least 14. It passes that
 * result, the previous zoom state, both marker sets and both icon variants to applyZoomMarker,
 * whose callback stores the new state back into changeZoom.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import kotlinx.coroutines.flow.FlowCollector
import ngi.transjogja.apppublic.util.tracker.applyZoomMarker

class ZoomMarkerCollector(private val activity: AllBusActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        applyZoomMarker(
            activity.changeZoom,
            activity.googleMap.cameraPosition.zoom >= 14f,
            activity.busMarker,
            activity.busStopMarker,
            activity.busIconZoom,
            activity.busIconNotZoom
        ) { currentZoom -> activity.changeZoom = currentZoom }
    }
}
