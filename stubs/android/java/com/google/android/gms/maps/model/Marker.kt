// Stand-in for Google Play services' com.google.android.gms.maps.model.Marker (play-services-maps): a marker
// the stand-in GoogleMap keeps, with what the screen set on it.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

/**
 * Unlike Play services' Marker, it has no id, and its setters only store values.
 */
class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    var position: LatLng = requireNotNull(options.position) { "no position" }
    var title: String? = options.title
    var isFlat: Boolean = options.isFlat
    var rotation: Float = options.rotation
    var isVisible: Boolean = options.isVisible
    var tag: Any? = null
    private var currentIcon: BitmapDescriptor? = options.icon
    val icon: BitmapDescriptor? get() = currentIcon

    fun setIcon(descriptor: BitmapDescriptor?) {
        currentIcon = descriptor
    }

    val isInfoWindowShown: Boolean get() = map.infoWindowMarker == this

    fun showInfoWindow() = map.showInfoWindow(this)

    fun hideInfoWindow() {
        if (isInfoWindowShown) map.closeInfoWindow()
    }

    fun remove() {
        hideInfoWindow()
        map.markers.remove(this)
    }

    override fun toString() = "Marker($position, $title)"
}
