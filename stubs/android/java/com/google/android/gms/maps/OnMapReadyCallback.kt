// Stand-in for Google Play services' com.google.android.gms.maps.OnMapReadyCallback (play-services-maps).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
