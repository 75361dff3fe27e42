/*
 * Shows a Material Snackbar whose content is a custom card with an icon, a message and a tinted
 * background. It only shows when the host view is attached and its activity is still started or
 * not finishing. The private snackBar builds and shows it. The warning, positive and negative
 * wrappers fix the icon and color, and internetConnectionStatus turns a ping value into a status
 * text and style before calling it. Calls made off the main thread are posted to the view and
 * checked again there, and errors are logged with Timber instead of being thrown.
 */
package ngi.transjogja.apppublic.presentation.common

import android.content.Context
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.ViewSnackbarBinding
import ngi.transjogja.apppublic.extension.findActivity
import timber.log.Timber

// position: 0 = bottom, 1 = top, 2 = center
private fun Context.snackBar(
    rootView: View?,
    message: String?,
    imageRes: Int,
    color: Int,
    duration: Int = Snackbar.LENGTH_SHORT,
    position: Int = 0,
    padding: Int = 0
) {
    // Any throwable from inflating, resolving resources or showing is logged and swallowed, so
    // nothing is shown and the caller is never told.
    try {
        if (rootView != null && rootView.isAttachedToWindow) {
            // When no activity is found, the call does nothing.
            findActivity()?.let { activity ->
                if (
                    when (activity) {
                        is FragmentActivity -> activity.lifecycle.currentState.isAtLeast(
                            Lifecycle.State.STARTED
                        )
                        else -> !activity.isFinishing
                    }
                ) {
                    // A null looper means a plain background thread; in both off-main cases the
                    // work is posted to the view, whose queue runs on the main thread.
                    if (
                        (Looper.myLooper() == null) ||
                        (Looper.myLooper() != Looper.getMainLooper())
                    ) {
                        // Re-run on the main thread once the view is ready
                        val text = message
                        val pos = position
                        val duration_ = duration
                        rootView.post {
                            // The view or activity may change state between posting and running,
                            // so attachment and lifecycle are checked again before showing.
                            if (
                                (rootView.isAttachedToWindow) &&
                                ((activity !is FragmentActivity) || activity.lifecycle.currentState.isAtLeast(
                                    Lifecycle.State.STARTED
                                )) &&
                                ((activity is FragmentActivity) || !activity.isFinishing)
                            ) {
                                // This call runs on the main thread, so it takes the direct branch
                                // below instead of posting again.
                                activity.applicationContext.snackBar(
                                    rootView,
                                    text,
                                    imageRes,
                                    color,
                                    duration_,
                                    pos,
                                    padding
                                )
                            }
                        }
                    } else {
                        // The Snackbar is created with empty text because the visible text comes
                        // from the custom view added below.
                        val snackBar = Snackbar.make(
                            rootView,
                            "",
                            duration
                        )
                        val snackBarView = snackBar.view
                        // A transparent background leaves only the custom card's color visible.
                        snackBar.view.setBackgroundColor(0)
                        // Padding only goes on the anchored edge: position 1 with padding 16 gives
                        // top 16 and bottom 0, while position 2 gets no padding.
                        val paddingTop = if (position == 1) padding else 0
                        val paddingBottom = if (position == 0) padding else 0
                        // If the Snackbar view is not a SnackbarLayout, nothing is added or shown.
                        val snackBarLayout = snackBarView as? Snackbar.SnackbarLayout
                        if (snackBarLayout != null) {
                            snackBarLayout.setPadding(0, paddingTop, 0, paddingBottom)
                            val customSnackView = ViewSnackbarBinding.inflate(
                                LayoutInflater.from(rootView.context),
                                snackBarLayout,
                                false
                            )
                            customSnackView.run {
                                // A null message shows the fallback text instead of an empty card.
                                textView.text = message ?: "Unknown Message"
                                imageView.setImageResource(imageRes)
                                // color is a color resource id, resolved through the context that
                                // receives this call.
                                cardView.setCardBackgroundColor(
                                    this@snackBar.getColor(color)
                                )
                            }
                            // Inserted as the layout's first child.
                            snackBarLayout.addView(
                                customSnackView.root,
                                0
                            )
                            // Existing FrameLayout params are reused so their other settings stay;
                            // otherwise full-width, wrap-height params are made.
                            val params = (snackBarLayout.layoutParams as? FrameLayout.LayoutParams)
                                ?: FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            // Any position other than 1 or 2, for example 5, falls back to bottom.
                            params.gravity = when (position) {
                                1 -> Gravity.TOP
                                2 -> Gravity.CENTER
                                else -> Gravity.BOTTOM
                            }
                            snackBarLayout.layoutParams = params
                            snackBar.show()
                        }
                    }
                }
            }
        }
    } catch (e: Throwable) {
        Timber.e(e)
    }
}

/**
 * Shows a warning-styled snackbar; the Any result is only the value of the try expression and
 * carries no information.
 */
fun Context.snackBarWarning(
    view: View?,
    message: String?,
    duration: Int = Snackbar.LENGTH_SHORT,
    position: Int = 0,
    padding: Int = 0
): Any = try {
    snackBar(
        rootView = view,
        message = message,
        imageRes = R.drawable.ic_warning,
        color = R.color.colorWarning,
        duration = duration,
        position = position,
        padding = padding
    )
} catch (e: Exception) {
    Timber.e(e)
}

/**
 * Same as the warning variant but with the success icon and positive color.
 */
fun Context.snackBarPositive(
    view: View?,
    message: String?,
    duration: Int = Snackbar.LENGTH_SHORT,
    position: Int = 0,
    padding: Int = 0
): Any = try {
    snackBar(
        rootView = view,
        message = message,
        imageRes = R.drawable.ic_success,
        color = R.color.colorPositive,
        duration = duration,
        position = position,
        padding = padding
    )
} catch (e: Exception) {
    Timber.e(e)
}

/**
 * Same as the warning variant but with the error icon and negative color.
 */
fun Context.snackBarNegative(
    view: View?,
    message: String?,
    duration: Int = Snackbar.LENGTH_SHORT,
    position: Int = 0,
    padding: Int = 0
): Any = try {
    snackBar(
        rootView = view,
        message = message,
        imageRes = R.drawable.ic_error,
        color = R.color.colorNegative,
        duration = duration,
        position = position,
        padding = padding
    )
} catch (e: Exception) {
    Timber.e(e)
}

/**
 * ping -500 means disconnected and -1 means unknown; other values are graded by latency, and the
 * snackbar always uses the default duration and bottom position.
 */
fun Context.internetConnectionStatus(
    view: View?,
    ping: Long,
    padding: Int = 0
) = try {
    // The disconnected case uses the negative style through snackBarNegative.
    if (ping == -500L) {
        snackBarNegative(
            view = view,
            message = resources.getString(R.string.koneksi_internet_terputus),
            padding = padding
        )
    } else {
        // The string array must hold at least six entries, because indices 0 to 5 are read.
        val listOfConnectionStatus = resources.getStringArray(R.array.connection_status)
        // These defaults remain for -1, 0, other negatives and anything above 1000. For example,
        // ping 0 or -7 reaches else, and since it is at most 1500 it shows entry 4 with the
        // negative color and warning icon; 2000 shows entry 5.
        var resColor = R.color.colorNegative
        var resImage = R.drawable.ic_warning
        val msg: String = when (ping) {
            -1L -> resources.getString(R.string.belum_diketahui)

            in 1..60 -> {
                resColor = R.color.colorPositive
                resImage = R.drawable.ic_success
                listOfConnectionStatus[0]
            }

            in 61..120 -> {
                resColor = R.color.colorPositive
                resImage = R.drawable.ic_success
                listOfConnectionStatus[1]
            }

            in 121..250 -> {
                // Mid-range latencies keep the warning icon and switch only the color.
                resColor = R.color.colorWarning
                listOfConnectionStatus[2]
            }

            in 251..1000 -> {
                resColor = R.color.colorWarning
                listOfConnectionStatus[3]
            }

            else -> if (ping <= 1500L) listOfConnectionStatus[4] else listOfConnectionStatus[5]
        }
        // The message is the connection prefix, a comma and the status, for example the prefix
        // followed by ", " and entry 0 for ping 30.
        snackBar(
            rootView = view,
            message = resources.getString(R.string.koneksi_internet) + ", " + msg,
            imageRes = resImage,
            color = resColor,
            padding = padding
        )
    }
} catch (e: Exception) {
    Timber.e(e)
}
