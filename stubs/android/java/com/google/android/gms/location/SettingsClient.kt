// Stand-in for Google Play services' com.google.android.gms.location.SettingsClient (play-services-location):
// the settings check answers as Android's own location setting stands. When it is off, the failure can be
// resolved by opening Android's location settings, as Play services' dialog would turn it on.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SettingsClient internal constructor(private val context: Context) {

    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return Tasks.forException(
                ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "no location service"))
            )
        if (LocationManagerCompat.isLocationEnabled(manager)) {
            return Tasks.forResult(LocationSettingsResponse())
        }
        val resolution = PendingIntent.getActivity(
            context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
        )
        return Tasks.forException(
            ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location is off", resolution))
        )
    }
}
