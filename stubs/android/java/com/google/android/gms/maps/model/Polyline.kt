// Stand-in for Google Play services' com.google.android.gms.maps.model.Polyline (play-services-maps): a line
// the stand-in GoogleMap keeps, with its points, colour, width and pattern.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Polyline internal constructor(private val map: GoogleMap, options: PolylineOptions) {
    var points: List<LatLng> = options.points.toList()
    var color: Int = options.color
    var width: Float = options.width
    var pattern: List<PatternItem>? = options.pattern

    fun remove() {
        map.polylines.remove(this)
    }
}
