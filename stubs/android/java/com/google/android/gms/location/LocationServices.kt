// Stand-in for Google Play services' com.google.android.gms.location.LocationServices (play-services-location).
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    /**
     * Only Context overloads here; Play services' LocationServices also accepts an Activity.
     */
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)
}
