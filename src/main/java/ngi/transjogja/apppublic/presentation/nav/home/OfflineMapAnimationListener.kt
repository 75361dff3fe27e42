/*
 * When its animation ends, this opens PdfViewerActivity through safetyNavigateBundle, passing the
 * offline map URL from userPrefs under "responseData". It then asks the hosting activity for a
 * horizontal slide transition.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import android.view.animation.Animation

import androidx.core.os.bundleOf

import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMaxSdk33
import ngi.transjogja.apppublic.presentation.common.pdf.PdfViewerActivity

class OfflineMapAnimationListener(private val homeFragment: HomeFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // The URL is fetched at animation end, so a value stored after the listener was created is
        // still used.
        homeFragment.safetyNavigateBundle(
            PdfViewerActivity(),
            bundleOf("responseData" to homeFragment.userPrefs.getOfflineMapUrl())
        )

        // No transition runs when the fragment has no activity.
        homeFragment.activity?.slideHorizontalTransitionMaxSdk33()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
