/*
 * Callback that BusStopAdapter calls when a stop row or one of its codes is tapped.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.component.stop

import ngi.transjogja.apppublic.domain.model.BusStop

interface IBusStopAdapter {
  fun onClickBusStop(data: BusStop)
}
