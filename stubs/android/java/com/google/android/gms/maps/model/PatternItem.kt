// Stand-in for Google Play services' PatternItem, Dash, Dot and Gap (com.google.android.gms.maps.model,
// play-services-maps): the pieces a polyline's stroke pattern repeats.
package com.google.android.gms.maps.model

open class PatternItem(val type: Int, val length: Float?) {
    override fun toString() = "[PatternItem: type=$type length=$length]"
}

class Dash(length: Float) : PatternItem(0, length)

class Dot : PatternItem(1, null)

class Gap(length: Float) : PatternItem(2, length)
