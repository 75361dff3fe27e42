// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsStatusCodes
// (play-services-location).
package com.google.android.gms.location

import com.google.android.gms.common.api.CommonStatusCodes

/**
 * Unlike Play services, inherits no CommonStatusCodes.
 */
object LocationSettingsStatusCodes {
    const val RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED
    const val SETTINGS_CHANGE_UNAVAILABLE = 8502
}
