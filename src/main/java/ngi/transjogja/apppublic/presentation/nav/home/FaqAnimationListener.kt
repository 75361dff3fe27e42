/*
 * When its animation ends, this navigates from HomeFragment to WebViewActivity through
 * safetyNavigateBundle. The Bundle carries the FAQ URL from userPrefs and a transition flag, and a
 * horizontal slide transition follows.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import android.os.Bundle
import android.view.animation.Animation

import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMaxSdk33
import ngi.transjogja.apppublic.presentation.common.webview.WebViewActivity

class FaqAnimationListener(private val homeFragment: HomeFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        homeFragment.safetyNavigateBundle(
            WebViewActivity(),
            Bundle().apply {
                // The FAQ URL is read from userPrefs when the animation ends, not when the
                // listener is built.
                putString("webViewUrl", homeFragment.userPrefs.getFaqUrl())
                putBoolean("isTransition", true)
            }
        )

        // No transition is requested if the fragment has no activity.
        homeFragment.activity?.slideHorizontalTransitionMaxSdk33()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
