package ngi.transjogja.apppublic.util.ar

import android.content.Context
import android.graphics.Canvas
import android.location.Location
import android.opengl.Matrix
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.cos
import kotlin.math.sin

/**
 * The overlay over the camera preview. The label views of the stops are the children of the
 * layout it is given, child i standing for place i.
 *
 * It places each label where its stop appears on screen, from the bearing and distance of the
 * stop seen from the current location and the rotated projection matrix, and hides the labels
 * that are behind the camera or beyond the radius.
 */
class AROverlayView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var layout: ViewGroup? = null
    private var radius = 0
    private var places: List<PlacesModel> = emptyList()
    private var currentLocation: Location? = null
    private var rotatedProjectionMatrix: FloatArray? = null
    private var azimuth = 0f

    private val results = FloatArray(2)
    private val pointInEnu = FloatArray(4)
    private val pointInCamera = FloatArray(4)

    constructor(context: Context, layout: ViewGroup, radius: Int) : this(context) {
        this.layout = layout
        this.radius = radius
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
        placeLabels(location)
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
}
