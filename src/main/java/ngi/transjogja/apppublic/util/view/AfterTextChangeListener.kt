/*
 * Adapts TextWatcher so subclasses implement only onStateChanged, which receives the text after
 * each edit; the before and during hooks do nothing.
 */
package ngi.transjogja.apppublic.util.view

import android.text.Editable
import android.text.TextWatcher

abstract class AfterTextChangeListener : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is skipped, so onStateChanged never sees null.
        s?.let {
            onStateChanged(it)
        }
    }

    abstract fun onStateChanged(s: Editable)
}
