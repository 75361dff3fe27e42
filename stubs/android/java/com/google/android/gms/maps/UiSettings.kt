// Stand-in for Google Play services' com.google.android.gms.maps.UiSettings (play-services-maps): keeps the
// switches the screen sets on the map's controls.
package com.google.android.gms.maps

class UiSettings internal constructor() {
    var isMyLocationButtonEnabled = true
    var isMapToolbarEnabled = true
    var isCompassEnabled = true
}
