/*
 * Replaces the bus stop markers on the activity's map with a new list of stops. It caches one icon
 * per direction color in busStopIcon and removes every previous marker. It builds marker options
 * on a background dispatcher and adds them on the main thread, keyed by stop id in busStopMarker.
 * On any thrown error it logs, clears busStops and shows a snackbar.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.extension.bitmapBusStop
import ngi.transjogja.apppublic.extension.getColorDirection
import ngi.transjogja.apppublic.extension.sameContentWith
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.util.tracker.PendingMarkerBusStop
import ngi.transjogja.apppublic.util.tracker.safeRemoveMakerInBatches
import ngi.transjogja.apppublic.util.tracker.sizeBusStopMarker
import ngi.transjogja.apppublic.util.tracker.toMarkerBusStop
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindowModel
import timber.log.Timber

internal suspend fun DirectionDetailActivity.updateBusStopMarkers(busStopMarkers: List<BusStop>) {
    try {
        // Returns early, leaving existing markers untouched, when sameContentWith reports that the
        // incoming list matches busStops.
        if (busStopMarkers.sameContentWith(busStops)) return

        // busStops is replaced before any marker work, and the catch block empties it again if a
        // later step throws.
        busStops.clear()
        busStops.addAll(busStopMarkers)


        // Icons are built whenever a color in the list is missing from the cache, including
        // colors first seen in a later list.
        if (busStopMarkers.any { !busStopIcon.containsKey(it.color.getColorDirection()) }) {
            val size = sizeBusStopMarker()
            withContext(Dispatchers.Default) {
                // distinct builds at most one bitmap per raw color. The second containsKey check
                // skips a direction color already filled earlier in this loop.
                busStopMarkers.map { it.color }.distinct().forEach { color ->
                    val colorDirection = color.getColorDirection()
                    if (!busStopIcon.containsKey(colorDirection)) {
                        val bitmap = this@updateBusStopMarkers.bitmapBusStop(size, colorDirection)
                        // A null bitmap leaves the color uncached, so the next call with that
                        // color tries to build it again.
                        if (bitmap != null) busStopIcon[colorDirection] =
                            BitmapDescriptorFactory.fromBitmap(bitmap)
                    }
                }
            }
        }

        // Old markers are copied before batched removal, and the map is then cleared so no entry
        // outlives its removed marker.
        val toRemove = busStopMarker.values.toList()
        safeRemoveMakerInBatches(toRemove)
        busStopMarker.clear()

        // Bus stop markers are only shown from zoom level 14 upwards
        val visible = googleMap.cameraPosition.zoom >= 14f

        val pending = withContext(Dispatchers.Default) {
            busStopMarkers.mapNotNull { stop ->
                runCatching {
                    val canonical = stop.color.getColorDirection()
                    PendingMarkerBusStop(
                        key = stop.id,
                        options = stop.toMarkerBusStop(busStopIcon[canonical], visible),
                        tagObj = TrackingInfoWindowModel(name = stop.name, color = canonical)
                    )
                }.getOrNull()
            }
        }

        // GoogleMap calls belong on the main thread. A null result or an exception skips only that
        // stop, so busStopMarker holds only markers actually added.
        withContext(Dispatchers.Main) {
            pending.forEach { entry ->
                runCatching {
                    val marker = googleMap.addMarker(entry.options) ?: return@forEach
                    marker.tag = entry.tagObj
                    busStopMarker[entry.key] = marker
                }
            }
        }
    } catch (e: Throwable) {
        Timber.e(e)
        // Emptied so busStops no longer lists stops whose markers may not exist on the map.
        busStops.clear()
        e.message.toString()

        snackBarNegative(
            rootView(),
            getString(R.string.failed_view_halte),
        )
    }
}
