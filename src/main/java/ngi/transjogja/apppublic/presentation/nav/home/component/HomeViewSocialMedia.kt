/*
 * Toggles the home social-media section between a shimmer placeholder and its title, description
 * and list, skipping the shimmer during pull-to-refresh; one flag shows or hides all three
 * together.
 */
package ngi.transjogja.apppublic.presentation.nav.home.component

import android.view.View
import androidx.core.view.isVisible
import ngi.transjogja.apppublic.databinding.FragmentHomeBinding

fun FragmentHomeBinding.viewSocialMediaLoading() {
    if (!swipeRefresh.isRefreshing) {
        viewSocialMedia.apply {
            title.visibility = View.GONE
            desc.visibility = View.GONE
            recyclerView.visibility = View.GONE
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        }
    }
}

fun FragmentHomeBinding.viewSocialMediaNotLoading(
    isVisible: Boolean,
) {
    viewSocialMedia.apply {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        title.isVisible = isVisible
        desc.isVisible = isVisible
        recyclerView.isVisible = isVisible
    }
}
