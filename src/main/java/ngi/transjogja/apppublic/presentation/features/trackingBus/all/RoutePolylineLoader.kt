/*
 * Draws route polylines on the activity's Google map from a list of routes, and skips the work
 * when the list matches the routes already shown. Old polylines are cleared first. Points are
 * decoded and options are built on a background dispatcher. The polylines are then added on the
 * main thread in chunks, and the camera is fitted to every decoded point. Whatever happens, the
 * activity is told that loading has ended.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import android.graphics.Color
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.domain.model.Route
import ngi.transjogja.apppublic.extension.buildPolylineOptions
import ngi.transjogja.apppublic.extension.decodePolyline
import ngi.transjogja.apppublic.extension.polylineSize
import ngi.transjogja.apppublic.extension.safeRemovePolylineInBatches
import ngi.transjogja.apppublic.extension.sameContentWith
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import timber.log.Timber

class RoutePolylineLoader(private val data: List<Route>, private val activity: AllBusActivity) {
    suspend fun load() {
        try {
            if (data.sameContentWith(activity.routes)) {
                return
            }

            // Routes are replaced before drawing. If drawing later fails, the same data passed
            // again returns early and is not redrawn; a cancelled drawing clears them.
            activity.routes.clear()
            activity.routes.addAll(data)

            // Old polylines are removed before new ones are added, so lines from the previous
            // routes do not stay on the map next to the new ones.
            safeRemovePolylineInBatches(activity.polyline)

            // This value is read once, before the dispatcher switch, and every option built below
            // uses it.
            val polylineSize = activity.polylineSize()

            val allLatLngForBounds = mutableListOf<LatLng>()
            val polylineOptionsList = mutableListOf<PolylineOptions>()
            withContext(Dispatchers.Default) {
                // Decode both directions of every route; a failure stops decoding the remaining routes
                val decodedPolylines = mutableListOf<Pair<Int, List<LatLng>>>()
                try {
                    for (route in data) {
                        val pointsA = decodePolyline(route.pointsA)
                        if (pointsA.isNotEmpty()) {
                            // Color.parseColor throws on a color string it cannot read. The catch
                            // below stops decoding the routes that follow, but pairs already added
                            // are still drawn.
                            decodedPolylines.add(Color.parseColor(route.color) to pointsA)
                        }
                        val pointsB = decodePolyline(route.pointsB)
                        if (pointsB.isNotEmpty()) {
                            decodedPolylines.add(Color.parseColor(route.color) to pointsB)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }

                try {
                    decodedPolylines.forEach { (color, points) ->
                        polylineOptionsList.add(
                            buildPolylineOptions(color, points, polylineSize)
                        )
                        allLatLngForBounds.addAll(points)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            if (polylineOptionsList.isNotEmpty()) {
                // Adding ten polylines per main-thread turn keeps the UI responsive. For example,
                // 25 options give chunks of 10, 10 and 5, with a 5 ms pause after the first two
                // chunks only.
                val chunks = polylineOptionsList.chunked(10)

                chunks.forEachIndexed { index, chunk ->
                    withContext(Dispatchers.Main) {
                        chunk.forEach { options ->
                            runCatching {
                                // A failing add skips just this polyline without logging, and the
                                // rest of the chunk is still drawn.
                                val polyline = activity.googleMap.addPolyline(options)
                                activity.polyline.add(polyline)
                            }
                        }
                    }

                    if (index < chunks.size - 1) {
                        delay(5)
                    }

                    // Yielding gives other coroutines a turn and lets a cancellation stop the loop
                    // between chunks.
                    yield()
                }

                if (allLatLngForBounds.isNotEmpty()) {
                    val boundsBuilder = LatLngBounds.Builder()
                    allLatLngForBounds.forEach { boundsBuilder.include(it) }

                    withContext(Dispatchers.Main) {
                        // Zero padding fits the bounds tightly. If building the camera update or
                        // moving the camera throws, the failure is only logged and the drawn lines
                        // stay.
                        runCatching {
                            activity.googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    boundsBuilder.build(),
                                    0
                                )
                            )
                        }.onFailure { e ->
                            Timber.e(e)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Clearing routes on cancellation stops the next load with the same data from hitting
            // the early return, so it redraws. Rethrowing keeps the coroutine cancelled.
            if (e is CancellationException) {
                activity.routes.clear()
                throw e
            }
            Timber.e(e)
            e.message.toString()
            // Any other failure is logged and reported to the user with a snackbar.
            activity.snackBarNegative(
                activity.rootView(),
                activity.resources.getString(R.string.failed_view_route)
            )
        } finally {
            // This runs after success, failure, cancellation and the early return for unchanged
            // data alike, so the loading state always ends.
            activity.routesIsNotLoading()
        }
    }
}
