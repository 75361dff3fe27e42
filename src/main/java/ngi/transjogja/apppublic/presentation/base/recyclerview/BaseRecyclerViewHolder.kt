/*
 * A view holder base that requires subclasses to render one item of type T through bind.
 */
package ngi.transjogja.apppublic.presentation.base.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewHolder<T>(
    containerView: View
) : RecyclerView.ViewHolder(containerView) {

    abstract fun bind(item: T)
}
