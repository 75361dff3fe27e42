/*
 * Toggles the home guide section between a shimmer placeholder and its content, skipping the
 * shimmer during pull-to-refresh.
 */
package ngi.transjogja.apppublic.presentation.nav.home.component

import android.view.View
import androidx.core.view.isVisible
import ngi.transjogja.apppublic.databinding.FragmentHomeBinding

fun FragmentHomeBinding.viewGuideLoading() {
    if (!swipeRefresh.isRefreshing) {
        viewGuide.apply {
            title.visibility = View.GONE
            desc.visibility = View.GONE
            faq.visibility = View.GONE
            offlineMap.visibility = View.GONE
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        }
    }
}

fun FragmentHomeBinding.viewGuideNotLoading(
    isFaq: Boolean,
    isOfflineMap: Boolean,
) {
    viewGuide.apply {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        // Title and description show when at least one entry does, so both flags false hides the
        // whole section.
        title.isVisible = isFaq || isOfflineMap
        desc.isVisible = isFaq || isOfflineMap
        faq.isVisible = isFaq
        offlineMap.isVisible = isOfflineMap
    }
}
