/*
 * Binds a Material bottom sheet to a view and keeps a Google map's padding in step with it.
 * initBottomSheet gets the behavior attached to the view and applies the sizing flags and the
 * starting state, which is half expanded at a ratio of 0.7 by default. initBottomSheetMapCallback
 * then adds a callback that sets the map's bottom padding each time the sheet settles, so map
 * content stays clear of the sheet, and fades in the sheet background while it is dragged.
 */
package ngi.transjogja.apppublic.extension

import android.view.View
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import timber.log.Timber

fun View.initBottomSheet(
    isHideable: Boolean = true,
    isFitToContents: Boolean = false,
    skipCollapsed: Boolean = false,
    halfExpandedRatio: Float = 0.7f,
    state: Int = BottomSheetBehavior.STATE_HALF_EXPANDED,
): BottomSheetBehavior<*> =
    BottomSheetBehavior.from(this).apply {
        this.halfExpandedRatio = halfExpandedRatio
        this.isHideable = isHideable
        this.isFitToContents = isFitToContents
        this.skipCollapsed = skipCollapsed
        // The state is assigned last, so it takes effect after the ratio and the hideable setting
        // are already in place.
        this.state = state
    }

fun BottomSheetBehavior<*>.initBottomSheetMapCallback(
    googleMap: GoogleMap,
    paddingMap: Int,
    paddingBottomCollapsed: Int,
    paddingBottomExpanded: Int,
    backgroundColor: Int,
    startFade: Float = 0.85f,
) {
    val callbackSheetBehavior = this

    callbackSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            try {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        googleMap.setPadding(
                            paddingMap,
                            paddingMap,
                            paddingMap,
                            paddingBottomCollapsed
                        )
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.STATE_EXPANDED -> {
                        googleMap.setPadding(
                            paddingMap,
                            paddingMap,
                            paddingMap,
                            paddingBottomExpanded
                        )
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // The sheet is never left hidden; it is pushed back to collapsed.
                        callbackSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            try {
                // slideOffset goes below 0 while the sheet moves toward hidden, so it is clamped
                // to 0 to 1 first.
                val offset = slideOffset.coerceIn(0f, 1f)
                // Background fades in only once the sheet slides past startFade
                val alpha =
                    if (offset > startFade) ((offset - startFade) / (1f - startFade)).coerceIn(
                        0f,
                        1f
                    ) else 0f
                // Worked example with startFade 0.85: an offset of 0.925 gives 0.075 / 0.15 = 0.5,
                // so alpha is 127, while an offset of 0.85 or less gives a fully transparent
                // background.
                bottomSheet.setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        backgroundColor,
                        (alpha * 255).toInt()
                    )
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    })
}
