/*
 * Converts the activity's current-location and destination bitmaps into map icon descriptors and
 * stores them in the two refs. When either bitmap call returns null, that ref keeps its earlier
 * element, and AddIconMarkers skips the marker whose ref element is null.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlin.jvm.internal.Ref
import ngi.transjogja.apppublic.extension.bitmapDestination
import ngi.transjogja.apppublic.extension.bitmapMyLocation

internal fun LoadIconBitmaps(
    activity: DirectionDetailActivity,
    iconBitmapA: Ref.ObjectRef<BitmapDescriptor?>,
    iconBitmapB: Ref.ObjectRef<BitmapDescriptor?>,
) {
    activity.bitmapMyLocation()?.apply {
        iconBitmapA.element = BitmapDescriptorFactory.fromBitmap(this)
    }
    activity.bitmapDestination()?.apply {
        iconBitmapB.element = BitmapDescriptorFactory.fromBitmap(this)
    }
}
