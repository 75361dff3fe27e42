/*
 * On animation end, this asks the hosting MainActivity to show the profile screen and logs any
 * thrown exception with Timber instead of rethrowing.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import android.view.animation.Animation

import ngi.transjogja.apppublic.presentation.main.MainActivity

import timber.log.Timber

class ProfileAnimationListener(private val homeFragment: HomeFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // A null host or one that is not a MainActivity makes the safe cast yield null, and
        // nothing happens.
        try {
            (homeFragment.activity as? MainActivity)?.navigateProfile()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
