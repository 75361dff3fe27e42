/*
 * Shows a row of route-code badges in a direction's detail header. Each item is a Pair: the first
 * value is the badge label, and the second is the color passed to changeColor for its background.
 * The inner ViewHolder compares its own position with the adapter's items list. It adds edge
 * spacing, shows the walk-start marker and arrow only on the first badge, and shows the walk-end
 * marker only on the last one.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.ItemDirectionDetailHeaderBinding
import ngi.transjogja.apppublic.extension.changeColor
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder
import javax.inject.Inject

class DirectionDetailHeaderAdapter @Inject constructor(private val context: Context) :
    BaseRecyclerViewAdapter<Pair<String, String>, DirectionDetailHeaderAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemDirectionDetailHeaderBinding) :
        BaseRecyclerViewHolder<Pair<String, String>>(binding.root) {

        override fun bind(item: Pair<String, String>) {
            // Every visibility is set in both directions because rows are recycled. A list with
            // one item shows both the start and end elements on that row.
            binding.firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
            binding.lastSpace.visibility =
                if (position == items.lastIndex) View.VISIBLE else View.GONE
            binding.walkStart.visibility = if (position == 0) View.VISIBLE else View.GONE
            binding.arrowStart.visibility = if (position == 0) View.VISIBLE else View.GONE
            binding.walkEnd.visibility =
                if (position == items.lastIndex) View.VISIBLE else View.GONE
            binding.code.text = item.first
            // If the drawable lookup returns null, the let block is skipped and the badge keeps
            // whatever background it had before.
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_item_bus_stop_change
            )?.let {
                binding.code.background = it.changeColor(item.second)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDirectionDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
