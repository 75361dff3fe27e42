/*
 * Places the departure and destination markers on the activity's map, each at its location's
 * lat/lng with the icon held in the matching ref, and stores the returned markers on the activity.
 * A marker is added only when its ref's element is non-null, so a missing icon leaves that marker
 * field unchanged.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.jvm.internal.Ref
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindowModel

internal fun AddIconMarkers(
    activity: DirectionDetailActivity,
    iconBitmapA: Ref.ObjectRef<BitmapDescriptor?>,
    iconBitmapB: Ref.ObjectRef<BitmapDescriptor?>,
) {
    // add marker A
    iconBitmapA.element?.apply {
        // Inside apply, this is the icon descriptor. If addMarker returns null, the field becomes
        // null and no tag is set.
        activity.departureMarker = activity.googleMap.addMarker(
            MarkerOptions().position(
                LatLng(
                    activity.departureLocation.lat,
                    activity.departureLocation.lng
                )
            )
                .icon(
                    this
                )
        )?.apply {
            tag =
                TrackingInfoWindowModel(name = activity.departureLocation.name)
        }
    }
    // add marker B
    iconBitmapB.element?.apply {
        activity.destinationMarker =
            activity.googleMap.addMarker(
                MarkerOptions().position(
                    LatLng(
                        activity.destinationLocation.lat,
                        activity.destinationLocation.lng
                    )
                )
                    .icon(this)
            )?.apply {
                // Unlike the departure tag, this one also sets type.
                tag =
                    TrackingInfoWindowModel(
                        name = activity.destinationLocation.name,
                        type = "#F59638"
                    )
            }
    }
}
