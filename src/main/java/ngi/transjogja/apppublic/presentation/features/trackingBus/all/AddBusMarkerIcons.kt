/*
 * Builds and caches bus marker icons in two maps keyed by color string: busIconZoom holds icons
 * drawn at sizeBus, and busIconNotZoom holds icons drawn at sizePoint. It first fills a fixed
 * color key, then one key for each route color. Keys already present are skipped, so repeated
 * calls only add missing icons.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import ngi.transjogja.apppublic.domain.model.Route
import ngi.transjogja.apppublic.extension.bitmapBus
import timber.log.Timber

@Suppress("LongMethod")
internal fun AllBusActivity.addBusMarkerIcons(sizeBus : Int, sizePoint : Int) {
    try {
        if (!busIconZoom.containsKey("#16644A")) {
            // When bitmapBus returns null, no entry is stored, so a later call tries that color
            // again.
            bitmapBus(sizeBus, true, "#16644A")?.let {
                busIconZoom["#16644A"] = BitmapDescriptorFactory.fromBitmap(it)
            }
        }
        if (!busIconNotZoom.containsKey("#16644A")) {
            bitmapBus(sizePoint, false, "#16644A")?.let {
                busIconNotZoom["#16644A"] = BitmapDescriptorFactory.fromBitmap(it)
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    this@addBusMarkerIcons.routes.forEach { route: Route ->
        try {
            if (!busIconZoom.containsKey(route.color)) {
                bitmapBus(sizeBus, true, route.color)?.let {
                    busIconZoom[route.color] = BitmapDescriptorFactory.fromBitmap(it)
                }
            }
            if (!busIconNotZoom.containsKey(route.color)) {
                bitmapBus(sizePoint, false, route.color)?.let {
                    busIconNotZoom[route.color] = BitmapDescriptorFactory.fromBitmap(it)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
