/*
 * Passes the current zoom state to applyZoomMarker, with zoom true at camera zoom 14 or above
 * (13.9 gives false), and writes the callback's value back to activity.changeZoom.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import ngi.transjogja.apppublic.util.tracker.applyZoomMarker

internal suspend fun EmitZoomMarkers(activity: DirectionDetailActivity) {
    applyZoomMarker(
        changeZoom = activity.changeZoom, 
        zoom = activity.googleMap.cameraPosition.zoom >= 14f,
        busMarker = activity.busMarker, 
        busStopMarker = activity.busStopMarker,
        iconZoom = activity.busIconZoom, 
        iconNotZoom = activity.busIconNotZoom, 
    ) {
        activity.changeZoom = it
    }
}
