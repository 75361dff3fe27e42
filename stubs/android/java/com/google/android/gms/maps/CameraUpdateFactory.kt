// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdateFactory (play-services-maps).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.ln
import kotlin.math.min

/**
 * newLatLngBounds works before layout by taking the screen's size, whereas Play services throws
 * IllegalStateException until the map is laid out.
 */
object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    /**
     * The widest zoom at which the bounds, less padding on every side, fit the map's view; the
     * camera centres on them.
     */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { map ->
        val (width, height) = map.viewSize()
        val sw = Mercator.toPoint(bounds.southwest, 0f, map.density)
        val ne = Mercator.toPoint(bounds.northeast, 0f, map.density)
        val world = Mercator.worldSize(0f, map.density)
        val spanX = ((ne.first - sw.first) % world + world) % world
        val spanY = sw.second - ne.second
        val zoomX = if (spanX > 0) ln((width - 2 * padding).coerceAtLeast(1) / spanX) / ln(2.0) else 21.0
        val zoomY = if (spanY > 0) ln((height - 2 * padding).coerceAtLeast(1) / spanY) / ln(2.0) else 21.0
        val zoom = min(zoomX, zoomY).coerceIn(GoogleMap.MIN_ZOOM.toDouble(), GoogleMap.MAX_ZOOM.toDouble())
        val center = Mercator.toLatLng((sw.first + sw.first + spanX) / 2, (sw.second + ne.second) / 2, 0f, map.density)
        CameraPosition(center, zoom.toFloat())
    }
}
