/*
 * Forwards WebView scroll changes to one optional listener, which gets the new and previous
 * left/top offsets after WebView has handled the scroll itself. Until setOnScrollChangedCallback
 * is called, scroll changes reach no listener.
 */
package ngi.transjogja.apppublic.util.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var onScrollChanged: OnScrollChangedCallback? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChanged?.let {
            it.onScroll(l, t, oldl, oldt)
        }
    }

    fun setOnScrollChangedCallback(onScrollChangedCallback: OnScrollChangedCallback) {
        // Replaces any earlier callback; only one listener is kept.
        onScrollChanged = onScrollChangedCallback
    }

    interface OnScrollChangedCallback {
        fun onScroll(l: Int, t: Int, oldL: Int, oldT: Int)
    }
}
