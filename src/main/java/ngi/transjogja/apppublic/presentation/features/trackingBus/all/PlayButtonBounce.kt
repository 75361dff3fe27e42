/*
 * Disables the tapped view and plays a bounce animation on it. The search dialog opens when the
 * animation ends, and its query goes to onSearchBus.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import kotlinx.coroutines.delay
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.extension.enabled
import ngi.transjogja.apppublic.presentation.common.dialog.searchKeyDialog

internal suspend fun AllBusActivity.playButtonBounce(view: View) {
    view.isEnabled = false
    // Inside the anonymous listener, this refers to the listener, so the activity is captured here
    // first.
    val activity = this
    val animation = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
        .also { anim ->
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    activity.searchKeyDialog { query ->
                        this@playButtonBounce.onSearchBus(query)
                    }
                }
            })
        }
    view.startAnimation(animation)
    // Re-enabling is timed at one second rather than tied to the animation end or the dialog,
    // which blocks repeated taps during that window.
    delay(1000)
    view.enabled()
}
