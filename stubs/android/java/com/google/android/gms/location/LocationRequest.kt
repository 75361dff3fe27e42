// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest (play-services-location).
package com.google.android.gms.location

/**
 * Its setters return nothing, unlike Play services' chainable ones.
 */
class LocationRequest private constructor() {
    var interval: Long = 3_600_000
    var fastestInterval: Long = 600_000
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create() = LocationRequest()
    }
}
