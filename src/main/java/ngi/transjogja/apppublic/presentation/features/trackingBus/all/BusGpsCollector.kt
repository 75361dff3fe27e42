/*
 * Turns each bus-position result into screen updates: a Success list goes to
 * AllBusActivity.busMarker, and an Error shows a negative snackbar over the activity's root view.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.databinding.ActivityAllBusBinding
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.util.Resource

class BusGpsCollector(
    private val binding: ActivityAllBusBinding,
    private val activity: AllBusActivity
) : FlowCollector<Resource<ArrayList<BusGps>>> {
    override suspend fun emit(value: Resource<ArrayList<BusGps>>) {
        val buses = value
        // Every state other than Error hides the button, so the latest emission decides its
        // visibility; the other collectors set this same button.
        binding.retryButton.visibility =
            if (buses is Resource.Error) View.VISIBLE else View.GONE

        if (buses is Resource.Success) {
            activity.busMarker(buses.data)
        }

        if (buses is Resource.Error) {
            activity.snackBarNegative(activity.rootView(), buses.message)
        }
    }
}
