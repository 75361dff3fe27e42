/*
 * Returns true when the active network reports internet capability; a missing manager or no active
 * network gives false. Any exception while checking is logged and returns true, so an error reads
 * as connected.
 */
package ngi.transjogja.apppublic.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import timber.log.Timber

fun Context.isConnected(): Boolean {
    return try {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkCapabilities =
            connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } catch (e: Exception) {
        Timber.e(e)
        true
    }
}
