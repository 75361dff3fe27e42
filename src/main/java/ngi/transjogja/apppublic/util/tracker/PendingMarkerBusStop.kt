/*
 * Same grouping as the bus variant but keyed by a String; equality covers all three fields.
 */
package ngi.transjogja.apppublic.util.tracker

import com.google.android.gms.maps.model.MarkerOptions
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindowModel

data class PendingMarkerBusStop(
    val key: String,
    val options: MarkerOptions,
    val tagObj: TrackingInfoWindowModel
)
