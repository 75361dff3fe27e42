/*
 * Owns a mutable list of items and leaves creating and binding holders to subclasses through two
 * abstract methods. Each mutator changes the list and then notifies the RecyclerView. Bulk changes
 * use notifyDataSetChanged, while removing or replacing one item sends a notification for that
 * position. items returns the same list object, so callers see later changes.
 */
package ngi.transjogja.apppublic.presentation.base.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ngi.transjogja.apppublic.extension.sameContentWith
import timber.log.Timber

abstract class BaseRecyclerViewAdapter<S, T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
    private val itemList: MutableList<S> = mutableListOf()

    val items: List<S>
        get() = itemList

    /** The same as [items], for callers that ask for it as a function. */
    @JvmName("itemsList")
    fun getItems(): List<S> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        bindItemViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun addAll(items: ArrayList<S>, clearPreviousItems: Boolean = true) {
        if (clearPreviousItems) itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    fun addAllCheckData(items: ArrayList<S>): Any {
        try {
            // The list is replaced and redrawn only when sameContentWith reports a difference, so
            // reloading unchanged data causes no full refresh.
            if (this.itemList.sameContentWith(items).not()) {
                itemList.clear()
                itemList.addAll(items)
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * The default position is evaluated at call time, so with three items the new one goes to
     * index 3. A position above the size throws from add and is not caught.
     */
    fun addItem(item: S, position: Int = itemList.size, clearPreviousItems: Boolean = false) {
        var tempPosition = position
        if (clearPreviousItems) {
            itemList.clear()
            // The list is empty after clearing, so any passed position is replaced by 0.
            tempPosition = 0
        }
        itemList.add(tempPosition, item)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // A position of -1 is ignored. Other out-of-range positions throw from removeAt and are
        // caught and logged.
        if (position == -1) return
        try {
            itemList.removeAt(position)
            notifyItemRemoved(position)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * There is no bounds guard here, so an invalid position throws to the caller.
     */
    fun getItemAt(position: Int) = itemList[position]

    fun updateItemAt(position: Int, item: S) {
        if (position == -1) return
        try {
            itemList[position] = item
            notifyItemChanged(position)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun clearAdapter() {
        itemList.clear()
        notifyDataSetChanged()
    }

    protected abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): T
    protected abstract fun bindItemViewHolder(holder: T, position: Int)
}
