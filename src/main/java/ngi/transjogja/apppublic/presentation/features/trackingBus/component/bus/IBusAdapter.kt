/*
 * Callback that BusAdapter calls after a tapped row's animation ends and the row is selected.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.component.bus

import ngi.transjogja.apppublic.data.remote.dto.BusGps

interface IBusAdapter {
  fun onClickBus(data: BusGps)
}
