// Stand-in for Google Play services' com.google.android.gms.location.LocationResult (play-services-location).
package com.google.android.gms.location

import android.location.Location

class LocationResult internal constructor(val locations: List<Location>)
