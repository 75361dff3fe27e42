/*
 * Replaces the cached bus stop list unless the new list has the same content. It builds stop icons
 * off the main thread when the icon cache is empty, then places the markers in batches. Failures
 * are logged and shown in a snackbar, and busStopIsNotLoading runs on every exit.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.extension.sameContentWith
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.util.tracker.applyBusStopInBatches
import ngi.transjogja.apppublic.util.tracker.sizeBusStopMarkerSmall
import timber.log.Timber

internal suspend fun AllBusActivity.updateBusStopMarkers(list: List<BusStop>) {
    try {
        // This early return still passes through the finally block, so the loading state is
        // cleared.
        if (list.sameContentWith(busStops)) return

        this@updateBusStopMarkers.busStops.apply {
            clear()
            addAll(list)
        }

        // Icons are built only while the cache is empty; later lists reuse the cached entries.
        if (this.busStopIcon.isEmpty()) {
            val size = sizeBusStopMarkerSmall()

            withContext(Dispatchers.Default) {
                val data = list
                addBusStopIcons(data, size)
            }
        }

        // Marker visibility comes from the current zoom: zoom 15 shows the markers, and zoom 13.5
        // adds them hidden.
        applyBusStopInBatches(
            googleMap = googleMap,
            data = busStops,
            markersMap = busStopMarker,
            icons = busStopIcon,
            isVisible = googleMap.cameraPosition.zoom >= 14f
        )
    } catch (e: Throwable) {
        Timber.e(e)
        e.message.toString()
        snackBarNegative(
            rootView(),
            resources.getString(R.string.failed_view_halte)
        )
    } finally {
        busStopIsNotLoading()
    }
}
