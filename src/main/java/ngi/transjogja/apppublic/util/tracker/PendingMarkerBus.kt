/*
 * Groups a bus key, its MarkerOptions and a TrackingInfoWindowModel into one value; equality and
 * hashing use all three fields.
 */
package ngi.transjogja.apppublic.util.tracker

import com.google.android.gms.maps.model.MarkerOptions
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.BusColorModel
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindowModel

data class PendingMarkerBus(
    val key : BusColorModel,
    val options: MarkerOptions,
    val tagObj: TrackingInfoWindowModel
)
