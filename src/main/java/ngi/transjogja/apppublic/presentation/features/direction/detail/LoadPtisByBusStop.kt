/*
 * Calls viewModel.ptisByBusStop for one stop id, first suspending for reloadTime when isDelay is
 * true.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import kotlinx.coroutines.delay

internal suspend fun DirectionDetailActivity.loadPtisByBusStop(isDelay: Boolean, idBusStop: String) {
    if (isDelay) delay(reloadTime)

    viewModel.ptisByBusStop(idBusStop)
}
