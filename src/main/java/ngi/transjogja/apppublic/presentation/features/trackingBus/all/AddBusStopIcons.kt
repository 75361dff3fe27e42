/*
 * Fills busStopIcon with one bitmap icon for each stop color in the given list, drawn at the given
 * size.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.extension.bitmapBusStop

internal fun AllBusActivity.addBusStopIcons(data: List<BusStop>, size: Int) {
    // Colors are made distinct first, so three stops sharing one color produce one bitmap.
    data.map { it.color }.distinct().forEach { route ->
        if (!this@addBusStopIcons.busStopIcon.containsKey(route)) {
            bitmapBusStop(size, route)?.let {
                this@addBusStopIcons.busStopIcon[route] = BitmapDescriptorFactory.fromBitmap(it)
            }
        }
    }
}
