/*
 * Puts one bus position on the route map and registers its marker in the activity's shared marker
 * map, tracker and list adapter.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.BusColorModel
import ngi.transjogja.apppublic.util.tracker.toMarkerBus
import ngi.transjogja.apppublic.util.view.infoWindow.toBusInfoWindow

import timber.log.Timber

/**
 * Adds a bus marker to the map, tag, list adapter and [busTracker].
 */
internal fun RouteInfoMapActivity.addBusMarker(busGps: BusGps) {
  try {
    val plate = busGps.imei ?: return
    // Zoom 15 picks busIconZoom and zoom 12 picks busIconNotZoom; if the chosen icon is not loaded
    // yet, the bus is skipped.
    val bitmap = if (googleMap.cameraPosition.zoom >= 14f) {
      busIconZoom
    } else {
      busIconNotZoom
    } ?: return
    // Registration happens only when the map returns a marker.
    googleMap.addMarker(busGps.toMarkerBus(bitmap))?.also {
      it.tag = busGps.toBusInfoWindow(route.color)
      busMarker[BusColorModel(plate, route.color, busGps.plateNumber, busGps.name)] = it
      busTracker.addMarker(busGps.imei, it)
      busAdapter.addItem(busGps)
    }
  } catch (e: Throwable) {
    Timber.e(e)
  }
}
