// Stand-in for Google Play services' com.google.android.gms.maps.model.VisibleRegion (play-services-maps).
package com.google.android.gms.maps.model

class VisibleRegion(@JvmField val latLngBounds: LatLngBounds)
