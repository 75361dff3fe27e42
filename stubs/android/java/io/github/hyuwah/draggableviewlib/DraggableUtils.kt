// Stand-in for draggableview's io.github.hyuwah.draggableviewlib.DraggableUtils (io.github.hyuwah:
// draggableview), which no registry here serves.
package io.github.hyuwah.draggableviewlib

import android.view.View

object DraggableUtils {
    @JvmStatic
    fun <T : View> setupDraggable(view: T) = DraggableView.Builder(view)
}
