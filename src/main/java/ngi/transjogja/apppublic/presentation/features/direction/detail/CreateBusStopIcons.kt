package ngi.transjogja.apppublic.presentation.features.direction.detail

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ngi.transjogja.apppublic.extension.bitmapBusStop
import ngi.transjogja.apppublic.extension.getColorDirection
import ngi.transjogja.apppublic.util.tracker.sizeBusStopMarker

/**
 * Gives each stop marker the icon of its direction colour, building any icon not yet in
 * busStopIcon, and shows the stop markers only from zoom level 14 upwards.
 */
internal suspend fun DirectionDetailActivity.createBusStopIcons(googleMap: GoogleMap) {
    val size = sizeBusStopMarker()
    withContext(Dispatchers.Default) {
        busStops.map { it.color.getColorDirection() }.distinct().forEach { color ->
            if (!busStopIcon.containsKey(color)) {
                bitmapBusStop(size, color)?.let { busStopIcon[color] = BitmapDescriptorFactory.fromBitmap(it) }
            }
        }
    }
    val visible = googleMap.cameraPosition.zoom >= 14f
    busStops.forEach { stop ->
        busStopMarker[stop.id]?.apply {
            busStopIcon[stop.color.getColorDirection()]?.let { setIcon(it) }
            isVisible = visible
        }
    }
}
