/*
 * Streams device locations to LiveData observers from the fused provider, and runs only while at
 * least one observer is active. onActive first publishes the last known location, if there is one,
 * then starts periodic updates with the shared locationRequest. onInactive removes the same
 * callback, so updates stop when the last active observer leaves.
 */
package ngi.transjogja.apppublic.util.gps

import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationLiveData(context: Context) : LiveData<Location>() {
    private var fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // Each location in a batch is set in turn, so the last one in the list stays as the
            // value.
            result.locations.forEach { location ->
                setLocationData(location)
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onActive() {
        super.onActive()
        // lastLocation is null until a fix exists, and that case is skipped.
        fusedLocationClient.lastLocation.addOnSuccessListener {
            it?.also { location ->
                setLocationData(location)
            }
        }
        startLocationUpdates()
    }

    private fun startLocationUpdates() {
        // Callbacks run on the main looper because setting value requires the main thread.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    private fun setLocationData(location: Location) {
        value = location
    }

    companion object {
        /**
         * Shared with GpsUtils, whose settings check tests the device against this same request.
         */
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            // Updates are wanted every 10000 ms but accepted as often as every 5000 ms.
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
}
