// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdate (play-services-maps): where a
// camera move takes the given map.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

class CameraUpdate internal constructor(internal val positionOn: (GoogleMap) -> CameraPosition)
