/*
 * Extension functions set activity enter and exit animations through the API that fits the running
 * SDK level, and animate single views. The MaxSdk33 variants call overridePendingTransition, which
 * applies to the transition just started or finished, so they are called right after startActivity
 * or finish. The MinSdk34 variants register open and close overrides for the activity in one call.
 * Each transition helper catches any exception, logs it with Timber and returns Unit typed as Any.
 * startAnimation runs an XML animation and then a callback, and the rotation helpers turn a view
 * over 250 ms.
 */
package ngi.transjogja.apppublic.extension

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import ngi.transjogja.apppublic.R
import timber.log.Timber

/**
 * On API 33 or lower this picks the push_down pair when overrideTransitionClose is true, and the
 * push_up pair otherwise; on API 34 and above it does nothing and leaves that range to
 * slideVerticalTransitionMinSdk34.
 */
fun Activity.slideVerticalTransitionMaxSdk33(overrideTransitionClose: Boolean = false): Any {
    return try {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            if (overrideTransitionClose) {
                overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
            } else {
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
            }
        }
        Unit
    } catch (e: Exception) {
        // A failure only gets logged, so the activity keeps the default transition instead of
        // crashing.
        Timber.e(e)
        Unit
    }
}

/**
 * Both directions are set at once because overrideActivityTransition stays in effect for this
 * activity: push_up is used when opening and push_down when closing; below API 34 nothing is set.
 */
fun Activity.slideVerticalTransitionMinSdk34(): Any {
    return try {
        if (isAtLeastSdkVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.push_up_in,
                R.anim.push_up_out,
            )
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.push_down_in,
                R.anim.push_down_out,
            )
        }
        Unit
    } catch (e: Exception) {
        Timber.e(e)
        Unit
    }
}

/**
 * Same split as the vertical version, using the slide_in_left/slide_out_left pair for closing and
 * the right-hand pair otherwise.
 */
fun Activity.slideHorizontalTransitionMaxSdk33(overrideTransitionClose: Boolean = false): Any {
    return try {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            if (overrideTransitionClose) {
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            } else {
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            }
        }
        Unit
    } catch (e: Exception) {
        Timber.e(e)
        Unit
    }
}

fun Activity.slideHorizontalTransitionMinSdk34(): Any {
    return try {
        if (isAtLeastSdkVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.slide_in_right,
                R.anim.slide_out_right,
            )
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.slide_in_left,
                R.anim.slide_out_left,
            )
        }
        Unit
    } catch (e: Exception) {
        Timber.e(e)
        Unit
    }
}

/**
 * Start an animation on a view
 * @param context Context
 * @param view View
 * @param animId Animation ID
 * @param block Function invoked when the animation ends
 */
fun startAnimation(context: Context, view: View, animId: Int = R.anim.button_bounce, block: () -> Unit) {
    val animation = AnimationUtils.loadAnimation(context, animId)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        // The callback fires only at the end, not at start or on repeat.
        override fun onAnimationEnd(animation: Animation) = block()

        override fun onAnimationRepeat(animation: Animation) {}
    })
    view.startAnimation(animation)
}

/**
 * Toggles between 0 and 180 degrees; any rotation other than exactly 0, such as 90, goes back to
 * 0.
 */
fun View.swapAnimation() =
    animate().rotation(if (rotation == 0f) 180f else 0f).setDuration(250).start()

/**
 * Adds 180 degrees to the current value on each call, so the angle builds up: 0 to 180 to 360.
 */
fun View.arrowRotationAnimation() =
    animate().rotation(rotation + 180).setDuration(250).start()
