// Part of the stand-in for Google Play services' maps (play-services-maps): the Web Mercator projection the
// map draws in, one 256 dp tile for the world at zoom 0.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

internal object Mercator {
    fun worldSize(zoom: Float, density: Float) = 256.0 * density * 2.0.pow(zoom.toDouble())

    fun toPoint(latLng: LatLng, zoom: Float, density: Float): Pair<Double, Double> {
        val world = worldSize(zoom, density)
        val sinLat = sin(Math.toRadians(latLng.latitude.coerceIn(-85.05112878, 85.05112878)))
        val x = (latLng.longitude + 180) / 360 * world
        val y = (0.5 - ln((1 + sinLat) / (1 - sinLat)) / (4 * PI)) * world
        return x to y
    }

    fun toLatLng(x: Double, y: Double, zoom: Float, density: Float): LatLng {
        val world = worldSize(zoom, density)
        val lng = ((x / world * 360 - 180) % 360 + 540) % 360 - 180
        val lat = Math.toDegrees(2 * atan(exp((0.5 - y / world) * 2 * PI)) - PI / 2)
        return LatLng(lat.coerceIn(-85.05112878, 85.05112878), lng)
    }
}
