/*
 * Reconciles the map's bus markers with a fresh list of GPS records inside a launched coroutine.
 * Buses that already have a marker are passed to busTracker as updates, markers for buses missing
 * from the list are removed, and markers are created for the rest. Icons are cached per color
 * string in two caller-owned maps, one for a zoomed-in camera and one for zoomed-out. Icons and
 * marker options are built on Dispatchers.Default, and the markers are added on Main. onCatch runs
 * only on failure, while onFinished runs after every launched pass.
 */
package ngi.transjogja.apppublic.util.tracker

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.extension.bitmapBus
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.BusColorModel
import ngi.transjogja.apppublic.util.view.infoWindow.toBusInfoWindow
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

fun Context.initNearbyBusMarker(
    googleMap: GoogleMap,
    coroutineScope: CoroutineScope,
    data: List<BusGps>,
    busTracker: BusTracker,
    markersMap: ConcurrentHashMap<BusColorModel, Marker>,
    iconZoom: ConcurrentHashMap<String, BitmapDescriptor>,
    iconNotZoom: ConcurrentHashMap<String, BitmapDescriptor>,
    onCatch: () -> Unit,
    onFinished: () -> Unit,
) = try {
    // The outer try only covers starting the coroutine; failures inside it are handled by the
    // inner try.
    coroutineScope.launch {
        try {
            val ctx = this@initNearbyBusMarker
            // An empty list clears the tracker and removes every marker; onFinished still runs
            // through finally.
            if (data.isEmpty()) {
                busTracker.clearAll()
                markersMap.values.forEach(Marker::remove)
                markersMap.clear()
                return@launch
            }

            val newData = mutableListOf<BusGps>()
            val existingData = mutableListOf<BusGps>()
            val currentBusMarker = mutableListOf<BusColorModel>()

            // A bus counts as existing only when some key with its imei maps to a marker. For
            // example, a bus whose imei has no key, or whose key maps to null, goes to newData.
            data.forEach { bus ->
                val cached = markersMap.keys.find { it.key == bus.imei }
                if (cached?.let { markersMap[it] } == null) {
                    newData += bus
                } else {
                    existingData += bus
                    busTracker.onBusUpdate(bus)
                }
            }

            // Markers whose bus is no longer in the data
            markersMap.keys.forEach { key ->
                if (existingData.none { it.imei == key.key }) {
                    currentBusMarker += key
                }
            }

            // Each stale key is removed from the tracker, from the map view and from markersMap;
            // runCatching keeps one failure from stopping the others.
            currentBusMarker.forEach { bm ->
                val marker = markersMap.keys.find { it.key == bm.key }
                runCatching {
                    if (marker != null) {
                        busTracker.removeMarker(marker.key)

                        val markerCache = markersMap[marker]
                        if (markerCache != null) {
                            markerCache.remove()
                        }

                        markersMap.remove(marker)
                    }
                }
            }

            // When every bus already had a marker, there is nothing to build.
            if (newData.isEmpty()) return@launch

            val sizePoint = ctx.sizeBusPoint()
            val sizeMarker = ctx.sizeBusMarker()
            // Build missing icons for the default color and every new bus color
            withContext(Dispatchers.Default) {
                try {
                    // The default color's icons are built first because buses without a color fall
                    // back to it when their marker options are built.
                    if (!iconZoom.containsKey("#16644A")) {
                        ctx.bitmapBus(sizeMarker, zoom = true, color = "#16644A")?.let {
                            iconZoom["#16644A"] = BitmapDescriptorFactory.fromBitmap(it)
                        }
                    }
                    if (!iconNotZoom.containsKey("#16644A")) {
                        ctx.bitmapBus(sizePoint, zoom = false, color = "#16644A")?.let {
                            iconNotZoom["#16644A"] = BitmapDescriptorFactory.fromBitmap(it)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
                newData.forEach { bus ->
                    val color = bus.color ?: return@forEach
                    try {
                        if (!iconZoom.containsKey(color)) {
                            ctx.bitmapBus(sizeMarker, zoom = true, color = color)?.let {
                                iconZoom[color] = BitmapDescriptorFactory.fromBitmap(it)
                            }
                        }
                        if (!iconNotZoom.containsKey(color)) {
                            ctx.bitmapBus(sizePoint, zoom = false, color = color)?.let {
                                iconNotZoom[color] = BitmapDescriptorFactory.fromBitmap(it)
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }

            // The icon set is chosen once from the current camera zoom: 14 or more picks the
            // zoomed icons, and 13.5 picks the point icons.
            val zoomIcon = if (googleMap.cameraPosition.zoom >= 14f) iconZoom else iconNotZoom

            val processed = withContext(Dispatchers.Default) {
                val r = ArrayList<PendingMarkerBus>(newData.size)
                newData.forEach { b ->
                    val k = b.imei ?: return@forEach
                    val color = b.color ?: "#16644A"
                    val objKey = BusColorModel(
                        key = k,
                        color = color,
                        plateNumber = b.plateNumber,
                        name = b.name
                    )
                    // If no icon could be built for the color, zoomIcon[color] is null and is
                    // passed on as null; a failing bus is dropped without affecting the rest.
                    runCatching {
                        r += PendingMarkerBus(
                            objKey, b.toMarkerBus(zoomIcon[color]),
                            b.toBusInfoWindow(color)
                        )
                    }
                }
                r
            }

            // Markers are added on the main thread, as Google Maps requires. Each marker is stored
            // under its BusColorModel, tagged with its info window data, and registered with the
            // tracker by imei.
            withContext(Dispatchers.Main) {
                processed.forEach { t ->
                    runCatching {
                        googleMap.addMarker(t.options)?.also {
                            it.tag = t.tagObj
                            markersMap[t.key] = it
                            busTracker.addMarker(t.key.key, it)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Errors inside the coroutine are logged and reported through onCatch; onFinished runs
            // after success, early returns or failure.
            Timber.e(e)
            onCatch.invoke()
        } finally {
            onFinished.invoke()
        }
    }
} catch (e: Throwable) {
    Timber.e(e)
}
