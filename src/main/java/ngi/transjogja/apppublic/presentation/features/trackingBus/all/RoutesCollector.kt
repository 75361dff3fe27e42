/*
 * Handles each route result: a Success list is drawn through AllBusActivity.polyline and, when
 * non-empty, starts loading bus stops and buses on the activity's view model; an Error shows a
 * negative snackbar.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ngi.transjogja.apppublic.databinding.ActivityAllBusBinding
import ngi.transjogja.apppublic.domain.model.Route
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.util.Resource

class RoutesCollector(
    private val binding: ActivityAllBusBinding,
    private val activity: AllBusActivity
) : FlowCollector<Resource<ArrayList<Route>>> {
    override suspend fun emit(value: Resource<ArrayList<Route>>) {
        val route = value
        binding.retryButton.visibility =
            if (route is Resource.Error) View.VISIBLE else View.GONE

        if (route is Resource.Success) {
            activity.polyline(route.data)
            // With an empty list, polyline is still called, but neither bus stops nor buses are
            // requested.
            if (route.data.isNotEmpty()) {
                // Bus stops are only requested when not already loaded
                if (activity.viewModel.busStops.value !is Resource.Success) {
                    activity.viewModel.busStops()
                }
                // findBus runs on every non-empty route emission, even when stops were already
                // loaded.
                activity.viewModel.findBus()
            }
        }

        if (route is Resource.Error) {
            activity.snackBarNegative(activity.rootView(), route.message)
        }
    }
}
