/*
 * Builds Google Maps marker options for buses and bus stops and replaces whole marker sets on the
 * map in paced batches. Callers pass a ConcurrentHashMap of the markers now shown.
 * applyBusStopInBatches and applyBusInBatches first remove every marker in it through
 * safeRemoveMakerInBatches and clear it. They then build MarkerOptions on Dispatchers.Default and
 * add them on Dispatchers.Main in chunks sized by adaptiveBatchSize, with adaptiveDelayMs pauses,
 * refilling the map as each marker is added. A failure on one marker is swallowed so the rest
 * still go on, and any wider failure is logged with Timber.
 */
package ngi.transjogja.apppublic.util.tracker

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.domain.model.Route
import ngi.transjogja.apppublic.extension.bitmapMyLocation
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.BusColorModel
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindowModel
import ngi.transjogja.apppublic.util.view.infoWindow.toBusInfoWindow
import ngi.transjogja.apppublic.util.view.infoWindow.toBusStopInfoWindow

import timber.log.Timber

const val mapZoomBus = 14.25f

/**
 * A null lat or lng falls back to 0.0 and a null angle to 0, so every bus yields options. Because
 * the marker is flat, the rotation is measured against the map, so the icon keeps its heading when
 * the map turns.
 */
fun BusGps.toMarkerBus(
    icon: BitmapDescriptor?
) = MarkerOptions().apply {
    position(
        LatLng(
            this@toMarkerBus.lat ?: 0.0,
            this@toMarkerBus.lng ?: 0.0,
        )
    )
    flat(true)
    rotation(this@toMarkerBus.angle ?: 0f)
    icon(icon)
}

const val mapZoomBusStop = 14f

/**
 * getDimensionPixelSize converts the dimension resource to whole pixels for the current screen
 * density.
 */
fun Context.sizeBusMarker() = resources.getDimensionPixelSize(R.dimen.x40dp)

fun Context.sizeBusPoint() = resources.getDimensionPixelSize(R.dimen.x22dp)

fun Context.sizeBusStopMarker() = resources.getDimensionPixelSize(R.dimen.x40dp)

fun Context.sizeBusStopMarkerSmall() = resources.getDimensionPixelSize(R.dimen.x32dp)

/**
 * Visibility is passed in, so stop markers can be added hidden and shown later without being
 * rebuilt.
 */
fun BusStop.toMarkerBusStop(
    icon: BitmapDescriptor?,
    isVisible: Boolean
) = MarkerOptions().apply {
    position(
        LatLng(
            lat,
            lng,
        )
    )
    icon(icon)
    visible(isVisible)
}

/**
 * runCatching is inline, so the early return on an empty list leaves the whole function. For
 * example, 300 markers give batches of 75 with 10 ms pauses: 4 batches and 3 pauses.
 */
suspend fun safeRemoveMakerInBatches(
    markers: List<Marker>
) {
    runCatching {
        if (markers.isEmpty()) return
        val totalMarkers = markers.size
        val batchSize = adaptiveBatchSize(totalMarkers)
        val delayMs = adaptiveDelayMs(totalMarkers)
        val batches = markers.chunked(batchSize)

        batches.forEachIndexed { index, batch ->
            withContext(Dispatchers.Main) {
                // Marker calls must run on the main thread. Each removal has its own runCatching,
                // so one marker that fails does not keep the rest on the map.
                batch.forEach { marker ->
                    runCatching { marker.remove() }
                }
            }
            // The pause is skipped after the last batch, because nothing follows it.
            if (index < batches.lastIndex) delay(delayMs)
            // yield gives other coroutines, such as UI work, a turn between batches.
            yield()
        }
    }.onFailure(Timber::e)
}

fun Context.applyMyMarker(
    myMarker: Marker?,
    googleMap: GoogleMap,
    coroutineScope: CoroutineScope,
    position: LatLng,
    tagObj: TrackingInfoWindowModel? = TrackingInfoWindowModel(name = resources.getString(R.string.lokasimu_sekarang)),
    onFinished: (Marker) -> Unit = {}
) = try {
    // After withContext returns, the marker work runs on the scope's own dispatcher. Because
    // addMarker needs the main thread, the scope must dispatch to main.
    coroutineScope.launch {
        runCatching {
            val descriptor = withContext(Dispatchers.Default) {
                // If the location bitmap is null, the launch ends before touching anything, so the
                // old marker stays on the map.
                bitmapMyLocation()?.let { BitmapDescriptorFactory.fromBitmap(it) }
            } ?: return@launch

            // The old marker is removed only once the new icon is ready, so the user's position is
            // never left blank for long.
            myMarker?.remove()
            val options = MarkerOptions()
                .position(position)
                .icon(descriptor)
            // If addMarker returns null, the tag is not set and onFinished is not called.
            googleMap.addMarker(options)?.apply {
                tag = tagObj
                onFinished(this)
            }
        }.onFailure(Timber::e)
    }
} catch (e: Throwable) {
    // Only failures from launch itself reach this catch; errors inside the coroutine are logged by
    // runCatching.
    Timber.e(e)
}

/**
 * With isAll, each stop gets the icon stored under its color, and a color with no entry gives a
 * null icon, which the Maps API draws as its default marker. Otherwise every stop uses
 * defaultIcon. Markers are keyed by stop id, so a repeated id replaces the earlier map entry.
 */
suspend fun applyBusStopInBatches(
    googleMap: GoogleMap,
    data: List<BusStop>,
    markersMap: ConcurrentHashMap<String, Marker>,
    isAll: Boolean = true,
    icons: ConcurrentHashMap<String, BitmapDescriptor> = ConcurrentHashMap(),
    defaultIcon: BitmapDescriptor? = null,
    isVisible: Boolean
) {
    runCatching {
        // The old markers are removed before the map is cleared, so none are lost from tracking
        // while still on screen.
        safeRemoveMakerInBatches(markersMap.values.toList())
        markersMap.clear()

        // Only option objects are built off the main thread; adding markers waits for the Main
        // batches below.
        val pending = withContext(Dispatchers.Default) {
            buildList(data.size) {
                if (isAll) {
                    data.forEach {
                        runCatching {
                            val options = it.toMarkerBusStop(
                                icon = icons[it.color],
                                isVisible = isVisible
                            )
                            val tagObj = it.toBusStopInfoWindow(true)
                            add(PendingMarkerBusStop(it.id, options, tagObj))
                        }
                    }
                } else {
                    data.forEach {
                        runCatching {
                            val options = it.toMarkerBusStop(
                                icon = defaultIcon,
                                isVisible = isVisible
                            )
                            val tagObj = it.toBusStopInfoWindow(true)
                            add(PendingMarkerBusStop(it.id, options, tagObj))
                        }
                    }
                }
            }
        }
        // For example, 180 stops give batches of 50 with 5 ms pauses: 4 batches and 3 pauses.
        val totalMarkers = pending.size
        val batches = pending.chunked(adaptiveBatchSize(totalMarkers))
        val delayMs = adaptiveDelayMs(totalMarkers)

        batches.forEachIndexed { index, batch ->
            withContext(Dispatchers.Main) {
                batch.forEach {
                    runCatching {
                        googleMap.addMarker(it.options)?.apply {
                            tag = it.tagObj
                            markersMap[it.key] = this
                        }
                    }
                }
            }
            if (index < batches.lastIndex) delay(delayMs)
            yield()
        }
    }.onFailure(Timber::e)
}

suspend fun applyBusInBatches(
    googleMap: GoogleMap,
    data: List<BusGps>,
    markersMap: ConcurrentHashMap<BusColorModel, Marker>,
    selectedBusId: String? = null,
    isAll: Boolean = true,
    icons: ConcurrentHashMap<String, BitmapDescriptor> = ConcurrentHashMap(),
    routes: List<Route> = emptyList(),
    defaultIcon: BitmapDescriptor? = null,
    defaultColor: String = "#16644A"
) {
    runCatching {
        safeRemoveMakerInBatches(markersMap.values.toList())
        markersMap.clear()

        // If two routes share a corridor, the later route's color wins.
        val routeMap = routes.associate { it.corridor to it.color }
        val pending = withContext(Dispatchers.Default) {
            buildList(data.size) {
                if (isAll) {
                    data.forEach {
                        // A bus without an imei is skipped, because the imei is the marker key.
                        val id = it.imei ?: return@forEach
                        // A missing corridor or an unknown route falls back to the fixed color
                        // literal, not to defaultColor.
                        val color = it.corridor?.let { corridor -> routeMap[corridor] } ?: "#16644A"
                        val key = BusColorModel(
                            key = id,
                            color = color,
                            plateNumber = it.plateNumber,
                            name = it.name
                        )
                        val icon = icons[color]
                        runCatching {
                            val options = it.toMarkerBus(icon)
                            val tagObj = it.toBusInfoWindow(color)
                            add(PendingMarkerBus(key, options, tagObj))
                        }
                    }
                } else {
                    data.forEach {
                        val id = it.imei ?: return@forEach
                        val color = defaultColor
                        val key = BusColorModel(
                            key = id,
                            color = color,
                            plateNumber = it.plateNumber,
                            name = it.name
                        )
                        // This mutates the caller's BusGps objects, marking only the bus whose
                        // imei equals selectedBusId. A null selectedBusId matches buses with a
                        // null imei, but those have already been skipped.
                        it.selected = it.imei == selectedBusId
                        runCatching {
                            val options = it.toMarkerBus(defaultIcon)
                            val tagObj = it.toBusInfoWindow(color)
                            add(PendingMarkerBus(key, options, tagObj))
                        }
                    }
                }
            }
        }
        val totalMarkers = pending.size
        val batches = pending.chunked(adaptiveBatchSize(totalMarkers))
        val delayMs = adaptiveDelayMs(totalMarkers)

        batches.forEachIndexed { index, batch ->
            withContext(Dispatchers.Main) {
                batch.forEach {
                    runCatching {
                        googleMap.addMarker(it.options)?.apply {
                            tag = it.tagObj
                            markersMap[it.key] = this
                        }
                    }
                }
            }
            if (index < batches.lastIndex) delay(delayMs)
            yield()
        }
    }.onFailure(Timber::e)
}

// Larger marker sets are handled in bigger batches with longer pauses between them
private fun adaptiveBatchSize(totalMarkers: Int): Int {
    // The bounds are exclusive: 99 markers give batches of 25, 100 give 50, and 1000 or more give
    // 150.
    return when {
        totalMarkers < 100 -> 25
        totalMarkers < 250 -> 50
        totalMarkers < 500 -> 75
        totalMarkers < 750 -> 100
        totalMarkers < 1000 -> 125
        else -> 150
    }
}

/**
 * For example, 1200 markers give 8 batches of 150. That means 7 pauses of 30 ms, about 210 ms of
 * pausing in all.
 */
private fun adaptiveDelayMs(totalMarkers: Int): Long {
    return when {
        totalMarkers < 100 -> 2L
        totalMarkers < 250 -> 5L
        totalMarkers < 500 -> 10L
        totalMarkers < 750 -> 15L
        totalMarkers < 1000 -> 20L
        else -> 30L
    }
}
