// Stand-in for Google Play services' com.google.android.gms.maps.model.PolylineOptions (play-services-maps).
package com.google.android.gms.maps.model

/**
 * The real class also has geodesic, zIndex, caps and joint type.
 */
class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var color: Int = 0xff000000.toInt()
        private set
    var width: Float = 10f
        private set
    var pattern: List<PatternItem>? = null
        private set

    fun add(point: LatLng) = apply { points.add(point) }
    fun addAll(points: Iterable<LatLng>) = apply { this.points.addAll(points) }
    fun color(color: Int) = apply { this.color = color }
    fun width(width: Float) = apply { this.width = width }
    fun pattern(pattern: List<PatternItem>?) = apply { this.pattern = pattern }
}
