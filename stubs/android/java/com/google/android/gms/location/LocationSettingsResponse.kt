// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsResponse
// (play-services-location).
package com.google.android.gms.location

class LocationSettingsResponse internal constructor()
