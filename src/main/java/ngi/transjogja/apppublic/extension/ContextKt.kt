/*
 * Small Context helpers for UI and system access: toasts, finding the Activity behind a wrapped
 * context, checking that an image load may still target it, a public download folder, launching a
 * URL or a maps search, and reading a device identifier. openGoogleMap falls back to openBrowser
 * when the maps app cannot take the intent, and isValidContextForGlide depends on findActivity.
 * Failures from intents and identifier lookups are logged through Timber and not thrown.
 */
package ngi.transjogja.apppublic.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.Toast
import ngi.transjogja.apppublic.R
import timber.log.Timber
import java.io.File

/**
 * A null receiver does nothing, and a null message is shown as the text "null" because toString is
 * called on it.
 */
fun Context?.toast(message: String?) { if (this != null) Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show() }


/**
 * Unwraps ContextWrapper layers through baseContext until an Activity turns up; an application
 * context ends the loop and yields null.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context?.isValidContextForGlide(): Boolean {

    if (this == null)
        return false

    // A context with no Activity behind it, such as the application context, counts as invalid.
    val activity = this.findActivity() ?: return false

    return !activity.isDestroyed && !activity.isFinishing
}

fun Context.defaultDirectory(): File {
    val defaultFile =
        if (isAtLeastSdkVersion(Build.VERSION_CODES.R)) {
            val s = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + resources.getString(R.string.app_name)
            File(s)
        } else {
            val s = Environment.getExternalStorageDirectory().absolutePath + File.separator + resources.getString(R.string.app_name)
            File(s)
        }
    // The folder is named after the app_name string and is created on first use, parent folders
    // included.
    if (!defaultFile.exists()) defaultFile.mkdirs()
    return defaultFile
}

fun Context.openBrowser(url: String): Any {
    return try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun Context.openGoogleMap(uriString: String): Any {
    return try {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(uriString)}"))
        browserIntent.setPackage("com.google.android.apps.maps")
        // When nothing in the given maps package can resolve the geo intent, that app's store
        // listing opens in a browser instead.
        if (browserIntent.resolveActivity(packageManager) == null) {
            val urlMap = "https://play.google.com/store/apps/details?id=com.google.android.apps.maps"
            openBrowser(urlMap)
        } else {
            startActivity(browserIntent)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}

@SuppressLint("HardwareIds")
fun Context.deviceId(): String? {
    return try {
        // Fallback order: the secure settings ID on Q and later; otherwise the telephony ID (IMEI
        // from O on), then the settings ID when telephony reports none; any exception returns
        // null.
        when {
            isAtLeastSdkVersion(Build.VERSION_CODES.Q) -> {
                Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)

            }
            else -> {
                val telephonyManager = this.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                if (telephonyManager?.deviceId != null) {
                    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        telephonyManager?.imei
                    } else {
                        telephonyManager?.deviceId
                    }
                } else {

                    return Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
                }
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
        return null
    }
}
