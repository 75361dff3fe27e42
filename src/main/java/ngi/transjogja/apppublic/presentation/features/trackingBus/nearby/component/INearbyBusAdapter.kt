/*
 * Callback interface through which the nearby-bus list reports which bus was tapped.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.component

import ngi.transjogja.apppublic.data.remote.dto.BusGps

interface INearbyBusAdapter {
    fun onClickNearbyBus(data: BusGps)
}
