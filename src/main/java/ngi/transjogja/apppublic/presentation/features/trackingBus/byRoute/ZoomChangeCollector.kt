package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import kotlinx.coroutines.flow.FlowCollector
import ngi.transjogja.apppublic.util.tracker.applyZoomMarker

internal class ZoomChangeCollector<T>(
    private val activity: RouteInfoMapActivity
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // A camera zoom of 14 or more counts as zoomed in; the new state is written back to
        // changeZoom.
        activity.changeZoom.applyZoomMarker(
            currentZoom = activity.googleMap.cameraPosition.zoom >= 14f,
            busMarker = activity.busMarker,
            stopMarker = activity.busStopMarker,
            busZoomBitmap = activity.busIconZoom,
            busNotZoomBitmap = activity.busIconNotZoom,
            updateZoomState = { newZoom -> activity.changeZoom = newZoom }
        )
    }

}
