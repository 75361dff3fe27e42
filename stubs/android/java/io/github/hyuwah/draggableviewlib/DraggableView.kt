// Stand-in for draggableview's io.github.hyuwah.draggableviewlib.DraggableView (io.github.hyuwah:
// draggableview), which no registry here serves: the view follows the finger inside its parent, snaps to
// the nearer side edge in STICKY_X mode, reports each move and a long press to the listener, and still
// takes a tap as a click.
package io.github.hyuwah.draggableviewlib

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class DraggableView<T : View> private constructor(
    val view: T,
    private val mode: Mode,
    private val animated: Boolean,
    private val listener: DraggableListener?,
) {
    /**
     * Only two modes exist here, whereas the library's Mode also has STICKY_Y and STICKY_XY.
     */
    enum class Mode { NON_STICKY, STICKY_X }

    private var dX = 0f
    private var dY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private val longPress = Runnable {
        dragging = true
        listener?.onLongPress(view)
    }

    init {
        view.setOnTouchListener { v, event -> onTouch(v, event) }
    }

    private fun onTouch(v: View, event: MotionEvent): Boolean {
        val parent = v.parent as? View ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dX = v.x - event.rawX
                dY = v.y - event.rawY
                downX = event.rawX
                downY = event.rawY
                dragging = false
                v.postDelayed(longPress, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop)) {
                    dragging = true
                    v.removeCallbacks(longPress)
                }
                if (dragging) {
                    v.x = (event.rawX + dX).coerceIn(0f, (parent.width - v.width).toFloat().coerceAtLeast(0f))
                    v.y = (event.rawY + dY).coerceIn(0f, (parent.height - v.height).toFloat().coerceAtLeast(0f))
                    listener?.onPositionChanged(v)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.removeCallbacks(longPress)
                if (!dragging) {
                    if (event.actionMasked == MotionEvent.ACTION_UP) v.performClick()
                } else if (mode == Mode.STICKY_X) {
                    val edge = if (v.x + v.width / 2f < parent.width / 2f) 0f else (parent.width - v.width).toFloat()
                    if (animated) {
                        v.animate().x(edge).setDuration(200).withEndAction { listener?.onPositionChanged(v) }.start()
                    } else {
                        v.x = edge
                        listener?.onPositionChanged(v)
                    }
                }
            }
        }
        return true
    }

    fun hide() {
        view.visibility = View.GONE
    }

    class Builder<T : View> internal constructor(private val view: T) {
        private var mode = Mode.NON_STICKY
        private var animated = true
        private var listener: DraggableListener? = null

        fun setStickyMode(mode: Mode) = apply { this.mode = mode }
        fun setAnimated(animated: Boolean) = apply { this.animated = animated }
        fun setListener(listener: DraggableListener?) = apply { this.listener = listener }
        fun build() = DraggableView(view, mode, animated, listener)
    }
}
