/*
 * Applies one bus-list result to the detail screen: loading may show the shimmer, success refills
 * the list and map markers, and error clears the list and shows retry. The shimmerIsLoading flag
 * ties the states together. It is cleared after a success, so later loads leave the current list
 * on screen. It is set after an error, so the next load clears the list and shows the shimmer
 * again.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.response.AnyListResponse
import ngi.transjogja.apppublic.databinding.ActivityDirectionDetailBinding
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.tracker.initNearbyBusMarker
import timber.log.Timber

internal inline fun handleBusResource(
    binding: ActivityDirectionDetailBinding,
    activity: DirectionDetailActivity,
    it: Resource<AnyListResponse<BusGps>>
) {
    when (it) {
        is Resource.Loading -> {
            binding.retryButton.visibility = View.GONE
            if (activity.shimmerIsLoading) {
                binding.messageBus.visibility = View.GONE
                activity.busAdapter.clearAdapter()
                binding.shimmerBus.startShimmer()
                binding.shimmerBus.visibility = View.VISIBLE
            }
        }

        is Resource.Success -> {
            if (binding.shimmerBus.isVisible) {
                binding.shimmerBus.stopShimmer()
                binding.shimmerBus.visibility = View.GONE
            }
            activity.shimmerIsLoading = false
            // A response without reloadTime keeps the previous value.
            activity.reloadTime = it.data.reloadTime ?: activity.reloadTime

            // Keep the previously selected bus selected in the refreshed list
            val selectedBusIMEI =
                activity.busAdapter.getItems().find { it.selected == true }?.imei
            // A null payload, or one that is not an ArrayList, is treated as empty, which shows
            // the empty-list message below.
            val anyBus = (it.data.data as? ArrayList<BusGps>) ?: arrayListOf()

            // For example, if the bus with IMEI X was selected and the refreshed list contains X,
            // that new entry is marked selected before addAll replaces the shown items.
            anyBus.find { it.imei == selectedBusIMEI }?.selected = true
            activity.busAdapter.addAll(anyBus)
            binding.messageBus.visibility =
                if (anyBus.isEmpty()) View.VISIBLE else View.GONE

            try {
                // If busTracker is null, the elvis return exits handleBusResource here. No markers
                // are drawn, and onFinished never runs, so no follow-up getData call is made. A
                // thrown exception is only logged.
                activity.initNearbyBusMarker(
                    googleMap = activity.googleMap,
                    coroutineScope = activity.lifecycleScope,
                    data = anyBus,
                    busTracker = activity.busTracker ?: return,
                    markersMap = activity.busMarker,
                    iconZoom = activity.busIconZoom,
                    iconNotZoom = activity.busIconNotZoom,
                    onCatch = {
                        activity.snackBarNegative(
                            view = activity.rootView(),
                            message = activity.resources.getString(R.string.failed_view_bus)
                        )
                    },
                    onFinished = {
                        activity.getData(isDelay = true)
                    }
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        is Resource.Error -> {
            if (binding.shimmerBus.isVisible) {
                binding.shimmerBus.stopShimmer()
                binding.shimmerBus.visibility = View.GONE
            }
            // Makes the next Loading clear the list and show the shimmer again.
            activity.shimmerIsLoading = true
            binding.messageBus.visibility = View.GONE
            activity.busAdapter.clearAdapter()
            binding.retryButton.visibility = View.VISIBLE
            activity.snackBarNegative(
                view = activity.rootView(),
                message = it.message
            )
        }
    }
}
