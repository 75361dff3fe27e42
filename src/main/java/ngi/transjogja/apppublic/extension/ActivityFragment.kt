/*
 * Gives Activity and Fragment extension helpers for navigation, screen size, system settings, back
 * handling, review prompts and external links. Most helpers wrap their work in try/catch, log
 * failures through Timber and return Any, so callers get a result or Unit instead of an exception.
 * safetyNavigateBundle stores a Bundle under "intentData", and getBundle on the started activity
 * reads it back. openAppsViaLink hands known social and store hosts to an ACTION_VIEW intent and
 * falls back to openBrowser when no app can take it.
 */
package ngi.transjogja.apppublic.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.math.roundToInt
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import timber.log.Timber

/**
 * goToSettings launches with this request code, so onActivityResult sees it when the settings
 * screen returns.
 */
const val REQUEST_APP_SETTINGS = 100

/**
 * The store URL is built from this app's own package name.
 */
fun Activity.goToPlayStore() = openBrowser(
    "https://play.google.com/store/apps/details?id=$packageName",
)

/**
 * The write happens only when the app may modify system settings; otherwise the call quietly does
 * nothing. SCREEN_BRIGHTNESS takes values from 0 to 255, and the default is the top of that range.
 */
fun Activity.setBrightness(brightness: Int = 255): Any = try {

    if (Settings.System.canWrite(this)) {
        Settings.System.putInt(this.contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness)
    }
    Unit
} catch (e: Exception) {

    Timber.e(e)
}

fun Activity.goToSettings(action: String): Any = try {

    // The package: URI scopes the settings screen given by action to this app.
    val intent = Intent(
        action,
        Uri.parse("package:$packageName"),
    )
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    startActivityForResult(intent, REQUEST_APP_SETTINGS)
} catch (e: Exception) {

    Timber.e(e)
}

/**
 * On Android R and above, the width comes from a context built for the default display; older
 * versions read the deprecated defaultDisplay metrics. The result is 0 when no display or metrics
 * are available.
 */
fun Activity.widthPixels(): Int {

    return if (isAtLeastSdkVersion(Build.VERSION_CODES.R)) {
        val displays = DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)
        val currentContext = displays?.let { createDisplayContext(displays) }
        currentContext?.resources?.displayMetrics?.widthPixels
    } else {
        val metrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(metrics)
        metrics.widthPixels
    } ?: 0
}

/**
 * Mirrors widthPixels, including the fallback to 0, but returns height.
 */
fun Activity.heightPixels(): Int {

    return if (isAtLeastSdkVersion(Build.VERSION_CODES.R)) {
        val displays = DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)
        val currentContext = displays?.let { createDisplayContext(displays) }
        currentContext?.resources?.displayMetrics?.heightPixels
    } else {
        val metrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(metrics)
        metrics.heightPixels
    } ?: 0
}

/**
 * The target is the runtime class of the activity argument, so callers pass an instance of the
 * screen to open. The result is the Intent on success, or Unit after logging a failure.
 */
fun Activity.safetyNavigateBundle(activity: Any, bundle: Bundle): Any = try {

    val intent = Intent(this, activity::class.java)
    intent.putExtra(
        "intentData",
        bundle,
    )
    startActivity(intent)
    intent
} catch (e: Exception) {

    Timber.e(e)
}

fun Fragment.safetyNavigateBundle(activity: Any, bundle: Bundle): Any = try {

    // context is null when the fragment is detached; the resulting failure is caught and logged.
    val intent = Intent(context, activity::class.java)
    intent.putExtra(
        "intentData",
        bundle,
    )
    startActivity(intent)
    intent
} catch (e: Exception) {

    Timber.e(e)
}

/**
 * Returns null when the activity was started without a bundle under "intentData".
 */
fun Activity.getBundle(): Bundle? {

    return intent.extras?.getBundle("intentData")
}

/**
 * API 33 and above uses the platform back dispatcher; older versions use an always-enabled
 * callback tied to this activity's lifecycle. Each call adds another callback.
 */
fun AppCompatActivity.onBackPressedCallback(onPressBack: () -> Unit) = if (isAtLeastSdkVersion(33)) {

    onBackInvokedDispatcher.registerOnBackInvokedCallback(
        OnBackInvokedDispatcher.PRIORITY_DEFAULT,
        object : OnBackInvokedCallback {
            override fun onBackInvoked() {
                onPressBack.invoke()
            }
        },
    )
} else {

    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onPressBack.invoke()
            }
        },
    )
}

fun Activity.inAppsReview(): Any = try {

    val manager = ReviewManagerFactory.create(this)

    val request = manager.requestReviewFlow()

    // The review request is asynchronous, and the flow launches only if the request succeeds.
    // Errors inside these listeners happen later, outside this try.
    request.addOnCompleteListener { task ->

        if (task.isSuccessful) {

            val flow = manager.launchReviewFlow(this, task.result)

            flow.addOnCompleteListener {
            }
        }
    }
} catch (e: Exception) {

    Timber.e(e)
}

fun Activity.openAppsViaLink(uri: Uri?): Boolean {

    try {

        // A null uri or host returns false at once. Listed hosts pass through unchanged, except
        // YouTube links, which become a vnd.youtube: URI built from the last path segment.
        val payload = when (uri?.host ?: return false) {

            "wa.me",
            "whatsapp.com",
            "www.whatsapp.com",
            -> uri

            "facebook.com",
            "www.facebook.com",
            -> uri

            "instagram.com",
            "www.instagram.com",
            -> uri

            "linkedin.com",
            "www.linkedin.com",
            -> uri

            "tiktok.com",
            "www.tiktok.com",
            -> uri

            "x.com",
            "www.x.com",
            -> uri

            "threads.com",
            "www.threads.com",
            -> uri

            "play.google.com",
            "www.play.google.com",
            -> uri

            "t.me",
            -> uri

            "youtube.com",
            "www.youtube.com",
            -> Uri.parse("vnd.youtube:${uri.lastPathSegment}")

            else -> {
                // Unknown hosts report false without launching anything, so the caller can handle
                // the link itself.
                return false
            }
        }

        startActivity(Intent(Intent.ACTION_VIEW, payload))

        return true
    } catch (e: ActivityNotFoundException) {

        // When no installed app handles the link, the original URI goes to openBrowser and the
        // call still reports true.
        openBrowser(uri.toString())
        return true
    } catch (e: Exception) {

        Timber.e(e)
        return false
    }
}

fun Fragment.startLogin(): Any = try {

    startActivity(Intent(context, LoginActivity::class.java))
} catch (e: Exception) {

    Timber.e(e)
}

// Sizes the view to 70% of the screen height, but never below minHeight
fun Fragment.setBackgroundHeightNav(view: View, minHeight: Int = 1200) {

    activity?.let {
        try {

            // For example, a height of 2400 gives 1680, which is above 1200 and is kept; a height
            // of 1600 gives 1120, so 1200 is used.
            val value = (it.heightPixels() * .7f).roundToInt()
            view.layoutParams.height = if (value > minHeight) value else minHeight
        } catch (e: Exception) {

            Timber.e(e)
        }
    }
}
