/*
 * Drives the home banner card through loading, success and error states. Loading swaps the card
 * for a running shimmer unless pull-to-refresh is already showing its own spinner; success and
 * error both stop the shimmer before deciding whether the card is visible.
 */
package ngi.transjogja.apppublic.presentation.nav.home.component

import android.view.View
import androidx.core.view.isVisible
import ngi.transjogja.apppublic.data.db.entity.BannerImageEntity
import ngi.transjogja.apppublic.databinding.FragmentHomeBinding
import ngi.transjogja.apppublic.extension.sameContentWith
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import timber.log.Timber

/**
 * Wraps each entity's image in a CarouselItem, keeping the input order.
 */
private fun carouselBannerData(data: MutableList<BannerImageEntity>): List<CarouselItem> {
    val carouselItem = mutableListOf<CarouselItem>()
    data.forEach {
        carouselItem.add(CarouselItem(it.image))
    }

    return carouselItem
}

fun FragmentHomeBinding.viewBannerLoading() {
    if (!swipeRefresh.isRefreshing) {
        viewBanner.apply {
            cardBanner.visibility = View.GONE
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        }
    }
}


fun FragmentHomeBinding.viewBannerSuccess(
    data: MutableList<BannerImageEntity>,
    items: MutableList<BannerImageEntity>,
): Boolean {
    viewBanner.apply {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE

        // An empty result while a banner is already shown leaves the old card up and reports
        // false.
        if (data.isEmpty() && cardBanner.isVisible) return false

        cardBanner.isVisible = data.isNotEmpty()
    }

    try {
        // Matching content skips setData so the carousel is not reset; a caught exception is only
        // logged and the function still returns true.
        if (items.sameContentWith(data)) return false

        viewBanner.carouselBanner.setData(carouselBannerData(data))
    } catch (e: Exception) {
        Timber.e(e)
    }

    return true
}

fun FragmentHomeBinding.viewBannerError(
    isVisible: Boolean
) {
    viewBanner.apply {
        cardBanner.isVisible = isVisible
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
    }
}
