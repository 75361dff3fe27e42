// Stand-in for Google Play services' com.google.android.gms.maps.Projection (play-services-maps): what part
// of the world the map's view shows at its camera.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion

class Projection internal constructor(private val map: GoogleMap) {
    val visibleRegion: VisibleRegion
        get() {
            val (width, height) = map.viewSize()
            val camera = map.cameraPosition
            val (x, y) = Mercator.toPoint(camera.target, camera.zoom, map.density)
            val southwest = Mercator.toLatLng(x - width / 2.0, y + height / 2.0, camera.zoom, map.density)
            val northeast = Mercator.toLatLng(x + width / 2.0, y - height / 2.0, camera.zoom, map.density)
            return VisibleRegion(LatLngBounds(southwest, northeast))
        }
}
