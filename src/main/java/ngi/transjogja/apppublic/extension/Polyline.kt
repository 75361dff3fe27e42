/*
 * Helpers for drawing route lines on a Google Map: colours, sizes and dash patterns taken from
 * dimension resources, decoding of strings in the encoded polyline format into points, building
 * `PolylineOptions`, and removing drawn polylines. Decoded points feed `buildPolylineOptions`.
 * Removal works on the caller's own list and empties it once every line has been removed on the
 * main thread.
 */
package ngi.transjogja.apppublic.extension

import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import ngi.transjogja.apppublic.R
import timber.log.Timber

val polylineBackgroundColor = Color.parseColor("#263238")

val polylineForegroundColor = Color.parseColor("#FFFFFF")

fun Context.polylineSize() = resources.getDimensionPixelSize(R.dimen.x2dp).toFloat()

fun Context.polylineDotSize() = resources.getDimensionPixelSize(R.dimen.x8dp).toFloat()

fun Context.polylineBackgroundSize() = resources.getDimensionPixelSize(R.dimen.x6dp).toFloat()

fun Context.polylineForegroundSize() = resources.getDimensionPixelSize(R.dimen.x1_5dp).toFloat()

fun Context.polylinePattern(): List<PatternItem> = listOf(
    Gap(resources.getDimensionPixelSize(R.dimen.x10dp).toFloat()),
    Dash(resources.getDimensionPixelSize(R.dimen.x10dp).toFloat())
)

fun Context.polylinePatternDot(): List<PatternItem> = listOf(
    Dot(),
    Gap(resources.getDimensionPixelSize(R.dimen.x10dp).toFloat())
)

/**
 * Reads values in pairs of latitude then longitude, each stored as a change from the previous
 * point. If the string ends partway through a value, the throw is caught and only the complete
 * points decoded before it are returned.
 */
fun decodePolyline(encoded: String): List<LatLng> {
    if (encoded.isEmpty()) {
        return emptyList()
    }

    val poly = ArrayList<LatLng>()
    try {
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0

        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                if (index >= len) {
                    throw Exception("Invalid polyline encoding.")
                }

                // Each character, minus 63, holds five data bits, added at the current shift. The
                // bit 0x20 means more chunks follow for this value.
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            // The lowest bit marks a negative value. For example, result 3 is odd, so 3 shr 1 = 1
            // and inv() gives -2; result 4 gives 2.
            val dlat = if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
            lat += dlat

            shift = 0
            result = 0
            do {
                if (index >= len) {
                    throw Exception("Invalid polyline encoding.")
                }

                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            val dLng = if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
            lng += dLng

            // The running totals are integers scaled by 1e5, so 3850000 becomes 38.5 degrees.
            poly.add(
                LatLng(
                    lat.toDouble() / 1e5,
                    lng.toDouble() / 1e5
                )
            )
        }
    } catch (e: Throwable) {
        // Malformed input: keep the points decoded so far
    }

    return poly
}

fun buildPolylineOptions(
    color: Int,
    latLng: List<LatLng>,
    width: Float,
    patternOptions: List<PatternItem> = arrayListOf()
): PolylineOptions {
    return PolylineOptions().apply {
        addAll(latLng)
        color(color)
        width(width)
        // With an empty pattern, `pattern` is never called, so the line stays solid.
        if (patternOptions.isNotEmpty()) {
            pattern(patternOptions)
        }
    }
}

/**
 * Removes the polylines from the map on the main thread. In `instant` mode it removes them all at
 * once; otherwise it works in chunks of ten, pausing between chunks and yielding so other work can
 * run. A failure on one line is ignored, and any other error is logged. The result is always Unit.
 */
suspend fun safeRemovePolylineInBatches(polyline: ArrayList<Polyline>, instant: Boolean = false): Any {
    try {
        if (polyline.isEmpty()) {
            return Unit
        } else if (instant) {
            withContext(Dispatchers.Main) {
                polyline.forEach { poly ->
                    try {
                        poly.remove()
                    } catch (e: Throwable) {
                        // Ignore failures on individual polylines
                    }
                }
            }
        } else {
            polyline.chunked(10)
                .forEachIndexed { index, chunk ->
                    withContext(Dispatchers.Main) {
                        chunk.forEach { poly ->
                            try {
                                poly.remove()
                            } catch (e: Throwable) {
                                // Ignore failures on individual polylines
                            }
                        }
                    }
                    // The pause comes only between chunks. With 25 polylines the chunks are 10, 10
                    // and 5, so there are two delays and none after the last chunk.
                    if (index < polyline.chunked(10).size - 1) {
                        delay(2)
                    }
                    yield()
                }
        }

        // The list is only cleared when no outer exception happened; if one did, the references
        // are kept.
        polyline.clear()
    } catch (e: Throwable) {
        Timber.e(e)
    }
    return Unit
}
