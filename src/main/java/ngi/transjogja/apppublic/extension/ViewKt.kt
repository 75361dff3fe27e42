/*
 * Helpers for views, images, tabs and maps. Image loading shows a placeholder on every failure
 * path, ping values map to theme colours, and the tab, overscroll and map toggles act directly on
 * the widgets passed in. Exceptions are logged with Timber, not rethrown.
 */
@file:JvmName("ViewKt")

package ngi.transjogja.apppublic.extension

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.tabs.TabLayout
import ngi.transjogja.apppublic.R
import timber.log.Timber

fun ImageView.loadImage(any: Any?, placeholder: Int = R.drawable.placeholder_images) {
    when {
        // When the context fails the Glide check, the placeholder is set and no Glide request is
        // made.
        context.isValidContextForGlide().not() -> setImageResource(placeholder)
        // Null or empty-string sources skip Glide, and any other value is handed to Glide as
        // given.
        any == null || any == "" -> setImageResource(placeholder)
        else -> try {
            Glide
                .with(context)
                .load(any)
                .placeholder(placeholder)
                .error(placeholder)
                .into(this)
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to reach
            // the placeholder fallback.
            Timber.e(e)
            setImageResource(placeholder)
        } catch (e: Exception) {
            Timber.e(e)
            setImageResource(placeholder)
        }
    }
}

fun View.enabled(): Any {
    try {
        isEnabled = true
    } catch (e: Exception) {
        Timber.e(e)
    }
    return Unit
}

/**
 * For example, -1 gives the solid colour, 80 gives positive and 500 gives warning, while 0, 1500
 * and the -500 failed-ping value all fall to negative.
 */
@ColorInt
fun Context.connectionPingColor(ping: Long) =
    when (ping) {
        -1L -> getColor(R.color.colorImageSolid)
        in 1..120 -> getColor(R.color.colorPositive)
        in 121..1000 -> getColor(R.color.colorWarning)
        else -> getColor(R.color.colorNegative)
    }

/**
 * Tab views are reached through the layout's first child, and indexes past its child count return
 * null and are skipped.
 */
fun setIsEnabledTab(tabLayout: TabLayout, size: Int, isEnabled: Boolean): Any {
    try {
        for (indexTab in 0 until size) {
            ((tabLayout.getChildAt(0) as? ViewGroup)?.getChildAt(indexTab))?.setEnabled(isEnabled)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
    return Unit
}

// only applied below Android 12 (API 31)
fun overScrollNever(view: View) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
        view.overScrollMode = View.OVER_SCROLL_NEVER
}

@JvmName("overScrollNeverOf")
fun View.overScrollNever() = overScrollNever(this)

// only applied below Android 12 (API 31)
fun overScrollNever(views: List<View>) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        views.forEach { view ->
            view.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }
}

fun mapUiSettingsSettings(googleMap: GoogleMap) {
    with(googleMap.uiSettings) {
        isMyLocationButtonEnabled = false
        isMapToolbarEnabled = false
        isCompassEnabled = false
    }
}
