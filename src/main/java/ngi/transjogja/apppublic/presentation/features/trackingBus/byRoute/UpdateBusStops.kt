/*
 * Syncs the activity's bus stop list with a fresh one and redraws the stop markers in batches,
 * loading the stop icon first when it is missing.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.extension.sameContentWith
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.util.tracker.applyBusStopInBatches

import timber.log.Timber

internal suspend fun RouteInfoMapActivity.updateBusStops(freshList: List<BusStop>) {
  try {
    // Skips all work when the lists match, leaving the existing markers untouched.
    if (freshList.sameContentWith(busStops)) {
      return
    }
    busStops.clear()
    busStops.addAll(freshList)
    if (busStopIcon == null) {
      // The icon bitmap is built off the main thread.
      withContext(Dispatchers.Default) {
        loadBusStopIcon()
      }
    }
    // Stops show only at zoom 14 or closer, the same threshold at which bus icons switch.
    val zoomedIn = googleMap.cameraPosition.zoom >= 14f
    applyBusStopInBatches(
      googleMap = googleMap,
      data = busStops,
      markersMap = busStopMarker,
      isAll = false,
      defaultIcon = busStopIcon,
      isVisible = zoomedIn,
    )
  } catch (e: CancellationException) {
    // Rethrown so coroutine cancellation is not reported as a failure.
    throw e
  } catch (e: Throwable) {
    Timber.e(e)
    e.message.toString()
    snackBarNegative(
      rootView(),
      getString(R.string.failed_view_halte),
    )
  }
}
