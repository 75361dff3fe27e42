/*
 * Builds custom Google Maps info windows for markers whose tag is a Thematic, filling category,
 * name, address and a directions button, and loading the marker's image with Glide. Bitmaps are
 * cached per marker in images and Glide targets per marker in targets; both maps are shared with
 * the InfoTarget callbacks. The first call for an uncached image starts a load and returns null;
 * InfoTarget then caches the bitmap (or the placeholder on failure) and calls
 * marker.showInfoWindow, so getInfoWindow runs again and reads the cache. Callers use remove to
 * drop a marker so its cached bitmap and pending load go with it.
 */
package ngi.transjogja.apppublic.util.view.infoWindow

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.Thematic
import ngi.transjogja.apppublic.databinding.ViewThematicInfoWindowBinding
import ngi.transjogja.apppublic.extension.isValidContextForGlide
import ngi.transjogja.apppublic.extension.resizeResourceBitmap
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class ThematicInfoWindow @Inject constructor(
    private val context: Context,
    private val layoutInflater: LayoutInflater
) : GoogleMap.InfoWindowAdapter {

    /**
     * Fallback bitmap for failed loads, built once per adapter. It is null if the drawable is
     * missing or resizing throws, and a failed load then does not reshow the window.
     */
    private val defaultBitmap: Bitmap? = try {
        val drawable = ContextCompat.getDrawable(context, R.drawable.placeholder_images)
        drawable?.resizeResourceBitmap()
    } catch (e: Throwable) {
        Timber.e(e)
        e.message.toString()
        null
    }
    /**
     * Keyed by Marker instance; an entry lasts until remove or onLoadCleared drops it, or, for
     * targets, until showInfoWindow drops it.
     */
    private val images = ConcurrentHashMap<Marker, Bitmap>()
    private val targets = ConcurrentHashMap<Marker, Target<Bitmap>>()

    override fun getInfoContents(marker: Marker): View? {
        // Only getInfoWindow supplies a custom view; this hook never does.
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        return try {
            val binding = ViewThematicInfoWindowBinding.inflate(layoutInflater)
            // Markers tagged with anything other than a Thematic get no custom window.
            val thematic = marker.tag as? Thematic ?: return null
            with(binding) {
                category.text = thematic.categoryName
                title.text = thematic.name
                desc.text = thematic.address
                // An empty or null address hides the line instead of leaving a blank row.
                desc.isVisible = !thematic.address.isNullOrEmpty()
                button.text = context.resources.getText(R.string.petunjuk_arah)
                button.isVisible = true
                val url = thematic.image
                // Load the image once; the info window is shown again when it is ready
                if (!url.isNullOrEmpty()) {
                    val bitmap = images[marker]
                    if (bitmap == null) {
                        // If Glide cannot use the view's context, no load starts and the window is
                        // returned without an image.
                        if (binding.imageView.context.isValidContextForGlide()){
                            // The rounding applies only to the top-left and top-right corners,
                            // using the x8dp dimension; the bottom corners stay square.
                            Glide.with(imageView.context)
                                .asBitmap()
                                .load(thematic.image)
                                .transform(
                                    GranularRoundedCorners(
                                        context.resources.getDimensionPixelSize(R.dimen.x8dp).toFloat(),
                                        context.resources.getDimensionPixelSize(R.dimen.x8dp).toFloat(),
                                        0f,
                                        0f
                                    )
                                )
                                .into(getTarget(marker))

                            // This is a non-local return from getInfoWindow, so no view is shown
                            // while loading; InfoTarget reshows the window once a bitmap is
                            // cached.
                            return null
                        }
                    } else {
                        imageView.setImageBitmap(bitmap)
                    }
                }
                root
            }
        }catch (e:Throwable){
            Timber.e(e)
            null
        }
    }

    fun showInfoWindow(marker: Marker) {
        if (context.isValidContextForGlide()){
            try {
                // Removes and clears the marker's stored target, so the next load for this marker
                // builds a new InfoTarget; Glide errors are logged, not thrown.
                Glide.with(context).clear(targets.remove(marker))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        marker.showInfoWindow()
    }

    fun remove(marker: Marker) {
        // Drops the cached bitmap first, then cancels any pending load, and finally takes the
        // marker off the map.
        images.remove(marker)

        if (context.isValidContextForGlide()){
            try {
                Glide.with(context).clear(targets.remove(marker))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        marker.remove()
    }

    private fun getTarget(marker: Marker): Target<Bitmap> {
        // One target per marker is reused, so a new load into it replaces the earlier request
        // instead of adding targets.
        var target = targets[marker]
        if (target == null) {
            target = InfoTarget(marker)
            targets[marker] = target
        }
        return target
    }

    /**
     * Inner class so its callbacks write into the adapter's images map.
     */
    inner class InfoTarget(private val marker: Marker) : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            // Glide has released the bitmap, so it must no longer be served from the cache.
            images.remove(marker)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            defaultBitmap?.let {
                images[marker] = it
                marker.showInfoWindow()
            }
        }
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            images[marker] = resource
            // Reshowing calls getInfoWindow again, which now finds the cached bitmap.
            marker.showInfoWindow()
        }


    }
}
