/*
 * Builds the bus stop bitmap in the route color and keeps it as a map marker icon on the activity.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import com.google.android.gms.maps.model.BitmapDescriptorFactory

import ngi.transjogja.apppublic.extension.bitmapBusStop

/**
 * Loads [busStopIcon] via [bitmapBusStop].
 */
internal fun RouteInfoMapActivity.loadBusStopIcon() {
  // If bitmapBusStop returns null, busStopIcon keeps its previous value.
  bitmapBusStop(sizeBusStop, route.color)?.let {
    busStopIcon = BitmapDescriptorFactory.fromBitmap(it)
  }
}
