/*
 * Checks whether the GPS provider is on. When it is off, it asks Play services to bring the device
 * location settings up to the shared LocationLiveData request, and reports each stage to an
 * OnGpsListener. The settings request is built once in init. turnOnGps reports Disable, then runs
 * the settings check, but only if the context is an Activity. Success reports Enable, and failure
 * goes to handleSettingsFailure, which either shows the system resolution dialog under GPS_REQUEST
 * or reports Unavailable. The dialog's answer goes back to that Activity's onActivityResult, not
 * to this class.
 */
package ngi.transjogja.apppublic.util.gps

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import javax.inject.Inject
import timber.log.Timber

class GpsUtils @Inject constructor(private val context: Context) {

    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    /**
     * Null when the service is missing. turnOnGps treats that like GPS being off and falls through
     * to the settings check.
     */
    private val locationManager: LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    private var locationSettingsRequest: LocationSettingsRequest? = null

    init {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(LocationLiveData.locationRequest)
        builder.setAlwaysShow(true)  //this is the key ingredient to show dialog always when GPS is off

        locationSettingsRequest = builder.build()
    }

    /**
     * The returned value is whatever the last expression yields (a Task, Unit or null) and carries
     * no status; outcomes arrive only through the listener. The catch covers only synchronous
     * failures, not the later Task callbacks.
     */
    fun turnOnGps(onGpsListener: OnGpsListener?, ): Any? = try {
        if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Disable is sent before the check, so one call can report Disable and then Enable.
            // With a non-Activity context, nothing follows Disable.
            onGpsListener?.onGpsListener(GpsEvent.Disable)
            (context as? Activity)?.let {
                locationSettingsRequest?.let { setRequest ->
                    settingsClient.checkLocationSettings(setRequest)
                        .addOnSuccessListener(it) {
                            onGpsListener?.onGpsListener(GpsEvent.Enable)
                        }
                        .addOnFailureListener(it) { exception ->
                            handleSettingsFailure(onGpsListener, it, exception)
                        }
                }
            }
        } else {
            onGpsListener?.onGpsListener(GpsEvent.Enable)
        }
    } catch (throwable: Throwable){
        Timber.e(throwable)
        throwable.message.toString()
        onGpsListener?.onGpsListener(GpsEvent.Unavailable)
    }

    private fun handleSettingsFailure(
        onGpsListener: OnGpsListener?,
        activity: Activity,
        exception: Exception
    ) {
        try {
            // A non-ApiException, or any status code other than these two, matches no branch, and
            // the listener hears nothing further.
            when ((exception as? ApiException)?.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    // A failed launch of the dialog is only logged; the listener is not told.
                    try {
                        (exception as? ResolvableApiException)?.startResolutionForResult(
                            activity,
                            GPS_REQUEST
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        Timber.tag("GpsUtils").i("PendingIntent unable to execute request.")
                    } catch (sendEx: ActivityNotFoundException) {
                        Timber.tag("GpsUtils").i("No Activity found to handle null.")
                    } catch (sendEx: Exception) {
                        Timber.e(sendEx)
                    }
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    val errorMessage =
                        "Location settings are inadequate and can't be fixed here. Fix in Settings."
                    Timber.tag("GpsUtils").i(errorMessage)
                    onGpsListener?.onGpsListener(GpsEvent.Unavailable)
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    companion object {
        /**
         * Request code the Activity must match in onActivityResult to read the user's answer to
         * the resolution dialog.
         */
        const val GPS_REQUEST = 1101
    }

}
