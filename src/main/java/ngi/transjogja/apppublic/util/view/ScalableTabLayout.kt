/*
 * Widens TabLayout tabs so that together they span the measured width, by giving each tab an equal
 * minimum width before the normal measure runs.
 */
package ngi.transjogja.apppublic.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

class ScalableTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first child is taken to be the strip that holds the tab views.
        val tabStrip = getChildAt(0) as ViewGroup
        // With no tabs the division below would be by zero, so nothing is set.
        if (tabStrip.childCount != 0) {
            // Example: a 1080 px width with 3 tabs gives each tab a minimum of 360 px.
            val size = View.MeasureSpec.getSize(widthMeasureSpec) / tabStrip.childCount
            tabStrip.children.forEach {
                it.minimumWidth = size
            }
        }
        // Runs after the minimums are set so this pass already uses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
