/*
 * Moves bus markers on a Google Map toward each new GPS fix, either by snapping them there or by
 * running a short animation. Markers are registered per bus id through setMarkers or addMarker,
 * and onBusUpdate looks them up by the fix's imei. Marker state is read and written on the main
 * thread, while distance and heading are worked out on a background dispatcher. Running animators
 * are kept per bus id, so a newer fix cancels the older animation, and inProgress is true while
 * any of them runs. Fixes that arrive for a bus with no registered marker are ignored.
 */
package ngi.transjogja.apppublic.util.tracker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.BusColorModel
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindowModel
import timber.log.Timber

class BusTracker(
    private val googleMap: GoogleMap,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
) {

    /**
     * Bus id to marker. It is a var so that setMarkers can swap in a whole new map in one
     * assignment.
     */
    private var markers = ConcurrentHashMap<String, Marker>()
    /**
     * Holds at most one animator per bus id. Entries leave the map when their animation ends or is
     * cancelled, so its size counts only running animations and serves as the concurrency cap.
     */
    internal val animators = ConcurrentHashMap<String, ValueAnimator>()
    val inProgress: Boolean get() = animators.isNotEmpty()

    /**
     * Moves up to 100 m use the linear interpolator; longer moves ease in and out.
     */
    private val visibleDistanceThresholdMeters = 100f

    private val shortDistanceInterpolator: TimeInterpolator = LinearInterpolator()
    private val longDistanceInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()

    private val maxConcurrentAnimators = 50

    /**
     * Returns Unit on every path. A null imei, lat or lng, or an unregistered marker, ends the
     * call without doing anything.
     */
    fun onBusUpdate(data: BusGps): Any {
        try {
            val imei = data.imei ?: return Unit
            val marker = markers[imei] ?: return Unit

            val lat = data.lat ?: return Unit
            val lng = data.lng ?: return Unit
            val newPos = LatLng(lat, lng)

            coroutineScope.launch(Dispatchers.Default) {
                // Any failure while updating a single bus is silently dropped
                try {
                    // Refreshes the info-window model and reads the starting position and rotation
                    // in a single main-thread hop. A null toward in the fix keeps the previous
                    // value.
                    val (startPos, startRot) = withContext(Dispatchers.Main) {

                        (marker.tag as? TrackingInfoWindowModel)?.let { info ->
                            marker.tag = info.copy(
                                toward = data.toward ?: info.toward,
                                dateTime = data.dtServer,
                                passenger = data.passenger
                            )

                            // Showing the window again redraws it with the updated tag.
                            if (marker.isInfoWindowShown) marker.showInfoWindow()
                        }

                        marker.position to marker.rotation
                    }

                    val distance = haversineDistanceMeters(startPos, newPos)

                    // If nearly same position, snap rotation and return
                    if (distance < 0.0001f) {
                        // With no real movement, only the rotation changes. If the fix has no
                        // angle, the current rotation is kept. The running animation is cancelled
                        // so it cannot overwrite the snap.
                        val snapRotation = data.angle ?: startRot
                        withContext(Dispatchers.Main) {
                            cancelAnimatorIfAny(imei)
                            runCatching { marker.rotation = snapRotation }
                        }
                        return@launch
                    }

                    // An angle from the device wins. Without one, the heading is the bearing from
                    // the old position to the new one.
                    val targetRotation = data.angle ?: computeBearing(startPos, newPos)

                    val isVisible = withContext(Dispatchers.Main) {
                        isMarkerVisible(marker)
                    }

                    // The count covers animators for every bus, not just this one.
                    val shouldAnimate = shouldAnimateBus(isVisible, distance, animators.size)

                    if (!shouldAnimate) {
                        withContext(Dispatchers.Main) {
                            cancelAnimatorIfAny(imei)
                            runCatching {
                                marker.position = newPos
                                marker.rotation = targetRotation
                            }
                        }
                        return@launch
                    }

                    val duration = computeDuration(distance)
                    val interpolator = if (distance <= visibleDistanceThresholdMeters) shortDistanceInterpolator
                    else longDistanceInterpolator

                    // Example: from 350 to 10 gives a delta of +20, so the marker turns through
                    // north instead of going back 340 degrees.
                    val startRotationNorm = startRot
                    val rotationDelta = shortestRotationDelta(startRotationNorm, targetRotation)

                    withContext(Dispatchers.Main) {
                        // Cancelling first keeps at most one animator per bus, so two animations
                        // never fight over the same marker.
                        cancelAnimatorIfAny(imei)

                        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                            this.duration = duration
                            this.interpolator = interpolator
                            addUpdateListener { anim ->
                                val t = anim.animatedFraction
                                // Latitude and longitude are blended linearly, which is close
                                // enough over the few hundred metres allowed between fixes.
                                val lat = startPos.latitude * (1 - t) + newPos.latitude * t
                                val lng = startPos.longitude * (1 - t) + newPos.longitude * t
                                val interpolated = LatLng(lat, lng)
                                // The remainder keeps the value under 360 in magnitude, but it can
                                // be negative. Example: from 10 to 350 gives a delta of -20, so at
                                // t=1 the result is -10.
                                val rot = (startRotationNorm + rotationDelta * t) % 360f

                                runCatching { marker.position = interpolated }
                                runCatching { marker.rotation = rot }
                            }

                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    animators.remove(imei)
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    animators.remove(imei)
                                }
                            })
                        }

                        // Stored before start, so inProgress and the cap already count this
                        // animator.
                        animators[imei] = animator
                        animator.start()
                    }
                } catch (e: Throwable) {
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * cancel fires onAnimationCancel, which also removes the entry. Removing it twice has no
     * further effect.
     */
    internal fun cancelAnimatorIfAny(busId: String) {
        val existing = animators[busId]
        if (existing != null) {
            runCatching {
                existing.cancel()
                animators.remove(busId)
            }
        }
    }

    private fun shouldAnimateBus(
        isVisible: Boolean,
        distanceMeters: Float,
        concurrentAnimators: Int
    ): Boolean {
        // Don't animate if marker not visible or movement very short.
        if (!isVisible) return false
        // Moves under 3 m are snapped rather than animated.
        if (distanceMeters < 3f) return false
        if (concurrentAnimators >= maxConcurrentAnimators) return false
        return true
    }

    /**
     * A hidden marker counts as not visible, and so does one outside the current viewport bounds.
     * If the projection check throws, the marker is treated as visible and the move is animated.
     */
    internal fun isMarkerVisible(marker: Marker): Boolean {
        return try {
            if (!marker.isVisible) return false
            val bounds = googleMap.projection.visibleRegion.latLngBounds
            bounds.contains(marker.position)
        } catch (e: Throwable) {
            true // Assume visible if check fails
        }
    }

    /**
     * Example: 60 m gives a base of 800, the interval limit is 3000*0.85=2550, and the result is
     * 800. At 600 m the base of 3000 is cut to 2550. At 4 m the base of 150 is raised to the 250
     * minimum.
     */
    private fun computeDuration(
        distanceMeters: Float,
        avgUpdateIntervalMs: Long = 3000L,
        minDurMs: Long = 250L,
        maxDurMs: Long = 5000L,
        finishBeforeRatio: Double = 0.85
    ): Long {
        val base = when {
            distanceMeters < 5f -> 150L
            distanceMeters < 25f -> 400L
            distanceMeters < 100f -> 800L
            distanceMeters < 250f -> 1400L
            distanceMeters < 500f -> 2000L
            else -> 3000L
        }

        val intervalBased = (avgUpdateIntervalMs.coerceAtLeast(100L) * finishBeforeRatio).toLong()
        val candidate = min(base, intervalBased)
        return candidate.coerceIn(minDurMs, maxDurMs)
    }

    /**
     * Initial great-circle bearing in degrees clockwise from north, normalised to [0,360).
     * Example: a move due east along the equator gives 90.
     */
    private fun computeBearing(from: LatLng, to: LatLng): Float {
        val lat1 = Math.toRadians(from.latitude)
        val lon1 = Math.toRadians(from.longitude)
        val lat2 = Math.toRadians(to.latitude)
        val lon2 = Math.toRadians(to.longitude)
        val dLon = lon2 - lon1
        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        val brng = Math.toDegrees(atan2(y, x))
        return ((brng + 360) % 360).toFloat()
    }

    /**
     * Identical points return 0 at once. Otherwise the result is the haversine arc times a mean
     * Earth radius.
     */
    private fun haversineDistanceMeters(a: LatLng, b: LatLng): Float {
        if (a.latitude == b.latitude && a.longitude == b.longitude) return 0f
        val R = 6371000.0 // Earth radius in meters
        val phi1 = Math.toRadians(a.latitude)
        val phi2 = Math.toRadians(b.latitude)
        val dPhi = Math.toRadians(b.latitude - a.latitude)
        val dLambda = Math.toRadians(b.longitude - a.longitude)
        val h = kotlin.math.sin(dPhi / 2).pow(2.0) +
                cos(phi1) * cos(phi2) * kotlin.math.sin(dLambda / 2).pow(2.0)
        val c = 2 * atan2(kotlin.math.sqrt(h), kotlin.math.sqrt(1 - h))
        return (R * c).toFloat()
    }

    /**
     * Cancelling each animator fires its listener, which removes it during iteration;
     * ConcurrentHashMap allows that. Markers are only forgotten here: remove() is not called on
     * them, so they stay drawn on the map.
     */
    fun clearAll(): Any {
        try {
            animators.values.forEach { it.cancel() }
            animators.clear()
            markers.clear()
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * Stops any animation first, then takes the marker off the map and out of the registry.
     */
    fun removeMarker(key: String) {
        cancelAnimatorIfAny(key)
        try {
            markers[key]?.remove()
            markers.remove(key)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Keys come from BusColorModel.key, and if two entries share a key the last one wins. Running
     * animators are left untouched by the swap.
     */
    fun setMarkers(data: Map<BusColorModel, Marker>): Any {
        try {
            val newMarkers = ConcurrentHashMap<String, Marker>(data.size)
            data.forEach {
                newMarkers[it.key.key] = it.value
            }
            markers = newMarkers
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * A null marker registers nothing and returns null. A key that is already in use is
     * overwritten without removing the old marker from the map.
     */
    fun addMarker(key: String, marker: Marker?): Any? {
        if (marker == null) return null
        try {
            markers[key] = marker
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * Example: from 350 to 10, the remainder is -340, which becomes 20 after adding 360.
     */
    private fun shortestRotationDelta(from: Float, to: Float): Float {
        // returns delta in [-180,180]
        var delta = (to - from) % 360f
        if (delta > 180f) delta -= 360f
        if (delta < -180f) delta += 360f
        return delta
    }
}
