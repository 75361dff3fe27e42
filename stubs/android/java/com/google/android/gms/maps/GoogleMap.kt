// Stand-in for Google Play services' com.google.android.gms.maps.GoogleMap (play-services-maps), which needs
// Google Play services on the device. This map draws nothing: it keeps what the screen puts on it (markers,
// polylines, camera, info-window adapter, listeners) so that it can be read back, and calls the camera and
// marker listeners as the real map does when the camera moves or a marker is clicked.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap internal constructor(private val view: View) {
    internal val density get() = view.resources.displayMetrics.density
    private val handler = Handler(Looper.getMainLooper())

    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM)
        private set
    val uiSettings = UiSettings()
    val projection = Projection(this)
    var isTrafficEnabled = false
    var padding = IntArray(4)
        private set
    var infoWindowAdapter: InfoWindowAdapter? = null
        private set

    /** The marker whose info window is open, and the view the adapter gave for it. */
    var infoWindowMarker: Marker? = null
        private set
    var infoWindowView: View? = null
        private set

    private var onCameraIdleListener: OnCameraIdleListener? = null
    private var onCameraMoveListener: OnCameraMoveListener? = null
    private var onMarkerClickListener: OnMarkerClickListener? = null
    private var onInfoWindowClickListener: OnInfoWindowClickListener? = null
    private var onInfoWindowCloseListener: OnInfoWindowCloseListener? = null

    fun interface OnCameraIdleListener { fun onCameraIdle() }
    fun interface OnCameraMoveListener { fun onCameraMove() }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnInfoWindowClickListener { fun onInfoWindowClick(marker: Marker) }
    fun interface OnInfoWindowCloseListener { fun onInfoWindowClose(marker: Marker) }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { onCameraIdleListener = listener }
    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) { onCameraMoveListener = listener }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { onMarkerClickListener = listener }
    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) { onInfoWindowClickListener = listener }
    fun setOnInfoWindowCloseListener(listener: OnInfoWindowCloseListener?) { onInfoWindowCloseListener = listener }
    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) { infoWindowAdapter = adapter }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }

    fun addMarker(options: MarkerOptions): Marker? = Marker(this, options).also { markers.add(it) }

    fun addPolyline(options: PolylineOptions): Polyline = Polyline(this, options).also { polylines.add(it) }

    fun clear() {
        closeInfoWindow()
        markers.clear()
        polylines.clear()
    }

    fun moveCamera(update: CameraUpdate) = changeCamera(update)

    // Nothing is drawn, so the animation ends at once: the camera is at its end when this returns.
    fun animateCamera(update: CameraUpdate) = changeCamera(update)

    /**
     * As the real map: the move and idle listeners hear of the change after the call, on the main
     * thread.
     */
    private fun changeCamera(update: CameraUpdate) {
        cameraPosition = update.positionOn(this)
        handler.post {
            onCameraMoveListener?.onCameraMove()
            onCameraIdleListener?.onCameraIdle()
        }
    }

    /**
     * What the map does when the user taps a marker: the click listener may take the tap; else the
     * marker's info window opens and the camera centres on it.
     */
    fun clickMarker(marker: Marker) {
        if (onMarkerClickListener?.onMarkerClick(marker) == true) return
        if (marker.title != null || infoWindowAdapter != null) marker.showInfoWindow()
        moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, cameraPosition.zoom))
    }

    /** What the map does when the user taps the open info window. */
    fun clickInfoWindow() {
        infoWindowMarker?.let { onInfoWindowClickListener?.onInfoWindowClick(it) }
    }

    internal fun showInfoWindow(marker: Marker) {
        if (infoWindowMarker != marker) closeInfoWindow()
        infoWindowMarker = marker
        infoWindowView = infoWindowAdapter?.let { it.getInfoWindow(marker) ?: it.getInfoContents(marker) }
    }

    internal fun closeInfoWindow() {
        val marker = infoWindowMarker ?: return
        infoWindowMarker = null
        infoWindowView = null
        onInfoWindowCloseListener?.onInfoWindowClose(marker)
    }

    // A view not laid out yet is taken to fill the screen, as the map's view does once it is.
    internal fun viewSize(): Pair<Int, Int> {
        val metrics = view.resources.displayMetrics
        val width = if (view.width > 0) view.width else metrics.widthPixels
        val height = if (view.height > 0) view.height else metrics.heightPixels
        return (width - padding[0] - padding[2]) to (height - padding[1] - padding[3])
    }

    companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
    }
}
