// Stand-in for Google Play services' com.google.android.gms.maps.model.CameraPosition (play-services-maps).
package com.google.android.gms.maps.model

data class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
    @JvmField val tilt: Float = 0f,
    @JvmField val bearing: Float = 0f,
)
