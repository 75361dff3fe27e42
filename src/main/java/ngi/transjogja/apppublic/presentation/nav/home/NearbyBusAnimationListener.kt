/*
 * When its animation ends, this passes the fragment's busStop under "responseData" to
 * startLauncher for NearbyBusByStopActivity.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import android.view.animation.Animation

import androidx.core.os.bundleOf

import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusByStopActivity

class NearbyBusAnimationListener(private val homeFragment: HomeFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // busStop is read at animation end, so its current value is sent. Unlike the other
        // listeners here, no slide transition is requested.
        val bundle = bundleOf("responseData" to homeFragment.busStop)
        homeFragment.startLauncher(NearbyBusByStopActivity(), bundle)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
