package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import com.google.android.gms.maps.model.BitmapDescriptorFactory

import ngi.transjogja.apppublic.extension.bitmapBus

/**
 * Creates [busIconNotZoom] and [busIconZoom] in the route color when they are not set yet.
 */
internal fun RouteInfoMapActivity.loadBusIcons() {
  // Each icon is built once. If the bitmap is null, the icon stays unset and a later call retries.
  if (busIconNotZoom == null) {
    bitmapBus(sizeBusPoint, false, route.color)?.let {
      busIconNotZoom = BitmapDescriptorFactory.fromBitmap(it)
    }
  }
  if (busIconZoom == null) {
    bitmapBus(sizeBus, true, route.color)?.let {
      busIconZoom = BitmapDescriptorFactory.fromBitmap(it)
    }
  }
}
