/*
 * Turns each bus-stop result into screen updates: a Success list goes to
 * AllBusActivity.busStopMarker, and an Error shows a negative snackbar with the error message.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ngi.transjogja.apppublic.databinding.ActivityAllBusBinding
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.util.Resource

class BusStopsCollector(
    private val binding: ActivityAllBusBinding,
    private val activity: AllBusActivity
) : FlowCollector<Resource<ArrayList<BusStop>>> {
    override suspend fun emit(value: Resource<ArrayList<BusStop>>) {
        val stops = value
        // Shown only for Error; a later non-Error emission from this or another collector sharing
        // the binding hides it again.
        binding.retryButton.visibility =
            if (stops is Resource.Error) View.VISIBLE else View.GONE

        if (stops is Resource.Success) {
            activity.busStopMarker(stops.data)
        }

        if (stops is Resource.Error) {
            activity.snackBarNegative(activity.rootView(), stops.message)
        }
    }
}
