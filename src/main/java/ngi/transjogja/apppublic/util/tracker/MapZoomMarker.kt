/*
 * Switches the map's markers between a zoomed-in and a zoomed-out look, acting only when the new
 * zoom flag differs from the recorded one. Each function first reports the new flag through
 * onChange and then updates markers, with icon swaps run on Dispatchers.Main. Any thrown error is
 * logged and swallowed, so a failure can leave the flag reported but only some markers updated.
 */
package ngi.transjogja.apppublic.util.tracker

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.BusColorModel
import timber.log.Timber

/**
 * Picks each bus icon by the bus's color from the map for the target state; a color with no cached
 * icon passes null to setIcon.
 */
suspend fun applyZoomMarker(
    changeZoom: Boolean,
    zoom: Boolean,
    busMarker: ConcurrentHashMap<BusColorModel, Marker>,
    busStopMarker: ConcurrentHashMap<String, Marker>,
    iconZoom: ConcurrentHashMap<String, BitmapDescriptor>,
    iconNotZoom: ConcurrentHashMap<String, BitmapDescriptor>,
    onChange: (Boolean) -> Unit
) {
    try {
        // With changeZoom false and zoom true this runs; equal values do nothing.
        if (changeZoom != zoom) {
            onChange(zoom)

            // Stop visibility is set outside the Main switch, on the caller's dispatcher.
            busStopMarker.values.forEach { it.isVisible = zoom }

            val iconCache = if (zoom) iconZoom else iconNotZoom
            // If either map is empty, icons stay unchanged although onChange and stop visibility
            // were already applied.
            if (iconCache.isNotEmpty() && busMarker.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    busMarker.forEach { (bus, marker) ->
                        marker.setIcon(iconCache[bus.color])
                    }
                }
            }
        }
    } catch (e: Throwable) {
        Timber.e(e)
    }
}

/**
 * Uses one shared icon for every bus; a null icon for the target state skips the icon swap.
 */
suspend fun applyZoomMarker(
    changeZoom: Boolean,
    zoom: Boolean,
    busMarker: ConcurrentHashMap<BusColorModel, Marker>,
    busStopMarker: ConcurrentHashMap<String, Marker>,
    iconZoom: BitmapDescriptor?,
    iconNotZoom: BitmapDescriptor?,
    onChange: (Boolean) -> Unit
) {
    try {
        if (changeZoom != zoom) {
            onChange(zoom)
            busStopMarker.values.forEach { it.isVisible = zoom }
            if (busMarker.isNotEmpty()) {
                val icon = if (zoom) iconZoom else iconNotZoom
                if (icon != null) {
                    withContext(Dispatchers.Main) {
                        busMarker.values.forEach { marker ->
                            marker.setIcon(icon)
                        }
                    }
                }
            }
        }
    } catch (e: Throwable) {
        Timber.e(e)
    }
}

/**
 * Same flow as the first function but without bus stop markers.
 */
suspend fun applyZoomNearbyBus(
    changeZoom: Boolean,
    zoom: Boolean,
    markersMap: ConcurrentHashMap<BusColorModel, Marker>,
    iconZoom: ConcurrentHashMap<String, BitmapDescriptor>,
    iconNotZoom: ConcurrentHashMap<String, BitmapDescriptor>,
    onChange: (Boolean) -> Unit
) {
    try {
        if (changeZoom != zoom) {
            onChange(zoom)
            val iconCache = if (zoom) iconZoom else iconNotZoom
            if (iconCache.isNotEmpty() && markersMap.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    markersMap.forEach { (key, marker) ->
                        marker.setIcon(iconCache[key.color])
                    }
                }
            }
        }
    } catch (e: Throwable) {
        Timber.e(e)
    }
}
