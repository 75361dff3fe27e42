/*
 * Animation callback that opens DirectionActivity once its animation finishes, then asks the
 * hosting activity for a vertical slide transition.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import android.content.Intent
import android.view.animation.Animation

import ngi.transjogja.apppublic.extension.slideVerticalTransitionMaxSdk33
import ngi.transjogja.apppublic.presentation.features.direction.DirectionActivity

class DirectionAnimationListener(private val homeFragment: HomeFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    /**
     * Start and repeat do nothing. Navigation waits for the end so the animation plays out before
     * leaving the screen.
     */
    override fun onAnimationEnd(animation: Animation) {
        homeFragment.startActivity(Intent(homeFragment.context, DirectionActivity::class.java))
        // The safe call skips the transition when the fragment has no activity.
        homeFragment.activity?.slideVerticalTransitionMaxSdk33()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
