/*
 * Decodes the encoded route and walking paths held on the activity into PolylineOptions appended
 * to the caller's list, in the order route background, route foreground, start walk, end walk.
 * Only the route's decoded points are also appended to points; walk paths never are. A path adds
 * nothing when its string is null or empty or decodes to no points. Decode errors are logged with
 * Timber instead of thrown.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import ngi.transjogja.apppublic.extension.buildPolylineOptions
import ngi.transjogja.apppublic.extension.decodePolyline
import ngi.transjogja.apppublic.extension.polylineBackgroundColor
import ngi.transjogja.apppublic.extension.polylineForegroundColor
import timber.log.Timber

internal fun BuildPolylines(
    activity: DirectionDetailActivity,
    points: MutableList<LatLng>,
    polylineOptions: MutableList<PolylineOptions>,
    polylineBackgroundSize: Float,
    polylineForegroundSize: Float,
    polylinePattern: List<PatternItem>,
    polylineDotSize: Float,
    polylinePatternDot: List<PatternItem>,
) {
    
    // polyline
    activity.data.polyline?.firstOrNull()?.apply {
        // Only the first polyline entry reaches here, and inside run this is its encoded string.
        this.points?.run {
            try {
                val decodePolyLines = decodePolyline(this)
                if (decodePolyLines.isNotEmpty()) {
                    points.addAll(decodePolyLines)
                    polylineOptions.add(buildPolylineOptions(polylineBackgroundColor, decodePolyLines, polylineBackgroundSize))
                }
                // The same string is decoded again for the foreground line, which is built with a
                // different color and width and with the dash pattern.
                val foregroundDecodePolyLines = decodePolyline(this)
                if (foregroundDecodePolyLines.isNotEmpty()) {
                    polylineOptions.add(
                        buildPolylineOptions(
                            polylineForegroundColor,
                            foregroundDecodePolyLines,
                            polylineForegroundSize,
                            polylinePattern
                        )
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
    
    // polyline walk start dan end
    try {
        // One try covers both walk paths, so a failure on the start walk also skips the end walk.
        if (!activity.polylineWalkStart?.points.isNullOrEmpty()) {
            // toString runs only after the null-or-empty check has passed, so it receives the
            // encoded string itself.
            val decodeWalkPolyLines = decodePolyline(activity.polylineWalkStart?.points.toString())
            if (decodeWalkPolyLines.isNotEmpty()) {
                polylineOptions.add(
                    buildPolylineOptions(
                        Color.parseColor("#16644A"),
                        decodeWalkPolyLines,
                        polylineDotSize,
                        polylinePatternDot
                    )
                )
            }
        }
        
        if (!activity.polylineWalkEnd?.points.isNullOrEmpty()) {
            val decodeEndWalkPolyLines =
                decodePolyline(activity.polylineWalkEnd?.points.toString())
            if (decodeEndWalkPolyLines.isNotEmpty()) {
                polylineOptions.add(
                    buildPolylineOptions(
                        Color.parseColor("#F59638"),
                        decodeEndWalkPolyLines,
                        polylineDotSize,
                        polylinePatternDot
                    )
                )
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}
