/*
 * Image helpers for photo upload and map markers. Photo paths are decoded, downscaled by
 * downscaleToMaxAllowedDimension and JPEG-compressed into Base64, and base64ToBitmap reverses the
 * encoding. A marker is built by loading a drawable, rendering it at the requested size with
 * resizeResourceBitmap, then recoloring it with Bitmap.changeColor. Most helpers catch exceptions,
 * log them with Timber and return null or the unchanged input.
 */
package ngi.transjogja.apppublic.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ngi.transjogja.apppublic.R
import timber.log.Timber
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

/**
 * JPEG at quality 25 by default; Base64.DEFAULT inserts line breaks into the output.
 */
fun Bitmap.bitmapToBase64(quality: Int = 25): String {
    val outputStream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    val byteArray = outputStream.toByteArray()
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

/**
 * Decodes the file at this path and scales its longer side to maxWidth pixels.
 */
fun String.pathToBitmapResize(
    maxWidth: Int = 256
): Bitmap? {
    return try {
        val bitmap = BitmapFactory.decodeFile(this)
        bitmap.downscaleToMaxAllowedDimension(maxWidth)
    } catch (e: Exception) {
        Timber.e(e)
        e.message.toString()
        null
    }
}

fun String.pathToBase64(
    maxWidth: Int = 480,
    quality: Int = 85,
    isQualityWithSize: Boolean = false
): String? {
    return try {
        val bitmapScale =
            if (maxWidth > 0) {
                val bitmap = BitmapFactory.decodeFile(this)
                // Tall images get a larger limit: with the default 480, a height of at least twice
                // the width allows 960, any other taller-than-wide image 720, and anything else
                // 480; a 1000x2500 photo ends at 384x960.
                val allowedWidth =
                    if (bitmap.height >= (bitmap.width * 2)) {
                        maxWidth * 2
                    } else if (bitmap.height > bitmap.width) {
                        (maxWidth * 1.5).roundToInt()
                    } else maxWidth
                bitmap.downscaleToMaxAllowedDimension(allowedWidth)
            } else {
                // A maxWidth of zero or less keeps the decoded size.
                BitmapFactory.decodeFile(this)
            }
        val outputStream = ByteArrayOutputStream()
        // isQualityWithSize ignores quality and takes a level from qualityImage, based on this
        // path's file size.
        if (isQualityWithSize) {
            bitmapScale.compress(Bitmap.CompressFormat.JPEG, this.qualityImage(), outputStream)

        } else bitmapScale.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        val byteArray = outputStream.toByteArray()

        Base64.encodeToString(byteArray, Base64.DEFAULT)
    } catch (e: Exception) {
        Timber.e(e)
        e.message.toString()
        null
    }
}

fun String?.base64ToBitmap(): Bitmap? {
    return if (!isNullOrEmpty()) {
        try {
            val decodedString = Base64.decode(this, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            Timber.e(e)
            e.message.toString()
            null
        }
    } else null

}

/**
 * Larger files get stronger compression: a size from 1 to 512 maps to 20, up to 1024 to 15, up to
 * 2048 to 10; zero and anything larger map to 5.
 */
private fun String.qualityImage(): Int {
    val fileSize = fileSize(this)
    return when (fileSize) {
        in 1L..512L -> 20
        in 513L..1024L -> 15
        in 1025L..2048L -> 10
        else -> 5
    }
}

fun Drawable.changeColor(color: String?): Drawable {
    try {
        // A null or empty color returns the drawable untouched; an unparseable color is caught
        // below and also returns it.
        return if (!color.isNullOrEmpty()) {
            val wrappedDrawable = DrawableCompat.wrap(this)
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(color.toString()))
            wrappedDrawable
        } else this
    } catch (e: Exception) {
        Timber.e(e)
        return this
    }
}

fun Bitmap.changeColor(
    newColor: String?,
    oldColor: String = "#D3DCE6"
): Bitmap {
    return if (!newColor.isNullOrEmpty()) {
        // Without a known config the bitmap cannot be recreated, so it is returned as is.
        val config = this.config ?: return this
        val w = width
        val h = height
        val pixels = IntArray(w * h)
        this.getPixels(pixels, 0, w, 0, 0, w, h)

        for (x in pixels.indices) {
            // Only pixels exactly equal to oldColor, alpha included, are replaced; anti-aliased
            // edges in nearby shades keep their color.
            pixels[x] = if (pixels[x] == Color.parseColor(oldColor)) {
                Color.parseColor(newColor.toString())
            } else pixels[x]
        }

        val newBitmap = Bitmap.createBitmap(w, h, config)
        newBitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        newBitmap
    } else this
}

fun Bitmap.downscaleToMaxAllowedDimension(maxWidth: Int): Bitmap {
    return try {
        // Get current dimensions AND the desired bounding box
        val width = this.width
        val height = this.height
        // The longer side is set to maxWidth and the other side scales in proportion, so smaller
        // images are enlarged: 1000x500 with 256 gives 256x128, and 500x1000 gives 128x256. A
        // square takes the portrait branch. Multiplying before dividing keeps integer precision.
        var scaledWidth = width
        var scaledHeight = height

        // Determine how much we need to scale down the image
        if (width > height) {
            // Landscape
            scaledWidth = maxWidth
            scaledHeight = (height * scaledWidth) / width
        } else {
            // Portrait
            scaledHeight = maxWidth
            scaledWidth = (width * scaledHeight) / height
        }
        // Create a new scaled bitmap
        Bitmap.createScaledBitmap(this, scaledWidth, scaledHeight, false)
    } catch (e: Exception) {
        Timber.e(e)
        e.message.toString()
        this
    }

}

fun Drawable.resizeResourceBitmap(width: Int = 0, height: Int = 0): Bitmap {
    // A BitmapDrawable returns its own bitmap when both sizes are zero, otherwise a scaled copy.
    return if (this is BitmapDrawable && bitmap != null) {
        if (width == 0 && height == 0)
            bitmap
        else
            Bitmap.createScaledBitmap(bitmap, width, height, false)
    } else {
        // Other drawables, such as vectors, are drawn onto a new ARGB_8888 bitmap at their
        // intrinsic size, or at 1x1 when they have none; it is rescaled only when both width and
        // height are positive.
        var mutableMarker =
            if ((intrinsicWidth > 0) && (intrinsicHeight > 0))
                Bitmap.Config.ARGB_8888.let { Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, it) }
            else
                Bitmap.Config.ARGB_8888.let { Bitmap.createBitmap(1, 1, it) }

        if ((width > 0) && (height > 0))
            mutableMarker = Bitmap.createScaledBitmap(mutableMarker, width, height, false)

        this.let {
            val canvas = Canvas(mutableMarker)
            // The bounds match the canvas, so the drawable fills the whole bitmap at its final
            // size.
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
        mutableMarker
    }
}

fun Context.bitmapMyLocation(): Bitmap? {
    try {
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_marker_my_location)
        return drawable?.resizeResourceBitmap(
            resources.getDimensionPixelSize(R.dimen.x46dp),
            resources.getDimensionPixelSize(R.dimen.x60dp)
        )


    } catch (e: Throwable) {
        Timber.e(e)
        return null
    }
}

fun Context.bitmapDestination(): Bitmap? {
    try {
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_marker_destination)
        return drawable?.resizeResourceBitmap(
            resources.getDimensionPixelSize(R.dimen.x46dp),
            resources.getDimensionPixelSize(R.dimen.x60dp)
        )


    } catch (e: Throwable) {
        Timber.e(e)
        return null
    }
}

fun Context.bitmapBusStop(size: Int, color: String? = null): Bitmap? {
    try {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_marker_bus_stop)
        // Without a color the marker takes #16644A, and only pixels of the default #D3DCE6 in the
        // drawable change.
        return drawable?.resizeResourceBitmap(size, size)
            ?.changeColor(color ?: "#16644A")


    } catch (e: Throwable) {
        Timber.e(e)
        return null
    }
}

fun Context.bitmapBus(size: Int, zoom: Boolean, color: String?): Bitmap? {
    try {
        // zoom selects ic_marker_bus, otherwise ic_marker_bus_point; either is drawn square at
        // size and recolored as the bus stop marker is.
        val drawable = ContextCompat.getDrawable(this, if (zoom) R.drawable.ic_marker_bus else R.drawable.ic_marker_bus_point)
        return drawable?.resizeResourceBitmap(size, size)
            ?.changeColor(color ?: "#16644A")


    } catch (e: Throwable) {
        Timber.e(e)
        return null
    }
}
