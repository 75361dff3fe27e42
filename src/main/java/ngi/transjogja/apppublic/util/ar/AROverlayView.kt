package ngi.transjogja.apppublic.util.ar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.opengl.Matrix
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The overlay over the camera preview. The label views of the stops are the children of the
 * layout it is given, child i standing for place i.
 *
 * Built with that layout (over the camera), it places each label where its stop appears on screen,
 * from the bearing and distance of the stop seen from the current location and the rotated
 * projection matrix, and hides the labels that are behind the camera or beyond the radius.
 * Inflated from a layout (drawSurfaceView), it is turned by the compass azimuth (setOffset) and
 * draws a radar of the stops within the radius around the device, ahead pointing up.
 */
class AROverlayView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var layout: ViewGroup? = null
    private var isPlacingLabels = false
    private var radius = 0
    private var places: List<PlacesModel> = emptyList()
    private var currentLocation: Location? = null
    private var rotatedProjectionMatrix: FloatArray? = null
    private var azimuth = 0f

    private val results = FloatArray(2)
    private val pointInEnu = FloatArray(4)
    private val pointInCamera = FloatArray(4)

    private val radarPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(120, 0, 0, 0) }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    constructor(context: Context, layout: ViewGroup, radius: Int) : this(context) {
        this.layout = layout
        this.radius = radius
        isPlacingLabels = true
    }

    fun updateCurrentLocation(location: Location) {
        currentLocation = location
        invalidate()
    }

    /**
     * Takes the stops and the radius (km) to show; refresh redraws at once.
     */
    fun updateFilter(layout: ViewGroup, data: List<PlacesModel>, radius: Int, refresh: Boolean) {
        this.layout = layout
        this.places = data.toList()
        this.radius = radius
        if (refresh) invalidate()
    }

    fun updateRotatedProjectionMatrix(matrix: FloatArray) {
        rotatedProjectionMatrix = matrix
        invalidate()
    }

    /**
     * Azimuth of the device in degrees from north.
     */
    fun setOffset(azimuth: Float) {
        this.azimuth = azimuth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val location = currentLocation ?: return
        if (isPlacingLabels) placeLabels(location) else drawRadar(canvas, location)
    }

    /**
     * Distance (m) in results[0] and bearing (degrees from north) in results[1] of the place.
     */
    private fun measure(location: Location, place: PlacesModel) {
        Location.distanceBetween(
            location.latitude, location.longitude, place.placeLat, place.placeLng, results
        )
    }

    private fun placeLabels(location: Location) {
        val layout = layout ?: return
        val matrix = rotatedProjectionMatrix ?: return
        for ((i, place) in places.withIndex()) {
            val label = layout.getChildAt(i) ?: break
            measure(location, place)
            val bearing = Math.toRadians(results[1].toDouble())
            // East, north, up, in metres from the device.
            pointInEnu[0] = (results[0] * sin(bearing)).toFloat()
            pointInEnu[1] = (results[0] * cos(bearing)).toFloat()
            pointInEnu[2] = 0f
            pointInEnu[3] = 1f
            Matrix.multiplyMV(pointInCamera, 0, matrix, 0, pointInEnu, 0)

            // w > 0 means in front of the camera.
            val w = pointInCamera[3]
            val isShown = results[0] / 1000 <= radius && w > 0
            if (isShown) {
                val x = (pointInCamera[0] / w + 1) / 2 * layout.width
                val y = (1 - pointInCamera[1] / w) / 2 * layout.height
                label.x = x - label.width / 2f
                label.y = y - label.height / 2f
            }
            val visibility = if (isShown) VISIBLE else INVISIBLE
            if (label.visibility != visibility) label.visibility = visibility
        }
    }

    private fun drawRadar(canvas: Canvas, location: Location) {
        if (radius <= 0) return
        val size = min(width, height) / 4f
        val cx = width - size - size / 4
        val cy = height - size - size / 4
        canvas.drawCircle(cx, cy, size, radarPaint)
        for (place in places) {
            measure(location, place)
            if (results[0] / 1000 > radius) continue
            val angle = Math.toRadians((results[1] - azimuth).toDouble())
            val r = results[0] / (radius * 1000f) * size
            canvas.drawCircle(
                cx + (r * sin(angle)).toFloat(),
                cy - (r * cos(angle)).toFloat(),
                size / 20,
                dotPaint
            )
        }
    }
}
