// Stand-in for draggableview's io.github.hyuwah.draggableviewlib.DraggableListener (io.github.hyuwah:
// draggableview), which no registry here serves.
package io.github.hyuwah.draggableviewlib

import android.view.View

interface DraggableListener {
    fun onPositionChanged(view: View)
    fun onLongPress(view: View)
}
