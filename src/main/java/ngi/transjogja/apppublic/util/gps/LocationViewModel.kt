/*
 * Keeps one LocationLiveData across configuration changes, built on the Application context so it
 * holds no Activity.
 */
package ngi.transjogja.apppublic.util.gps

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class LocationViewModel(application: Application) : AndroidViewModel(application) {
    private val _locationData: LocationLiveData = LocationLiveData(application)

    fun locationData() = _locationData

}
