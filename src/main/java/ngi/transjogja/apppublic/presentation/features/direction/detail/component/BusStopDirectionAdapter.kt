/*
 * Shows the bus stops of a route direction as a vertical list, one row per BusStopEntity, with a
 * connector line tinted in that stop's route color. createItemViewHolder inflates a row binding,
 * and bindItemViewHolder passes the entry at that position to the inner ViewHolder. The ViewHolder
 * reads the adapter's context and items list. It tints the lines and shows end dots only on the
 * first and last rows.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail.component

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.db.entity.BusStopEntity
import ngi.transjogja.apppublic.databinding.ItemBusStopDirectionBinding
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder
import javax.inject.Inject

class BusStopDirectionAdapter @Inject constructor(private val context: Context) :
    BaseRecyclerViewAdapter<BusStopEntity, BusStopDirectionAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemBusStopDirectionBinding) :
        BaseRecyclerViewHolder<BusStopEntity>(binding.root) {

        override fun bind(item: BusStopEntity) {
            // Route color with a 25% alpha prefix, or the default transparent primary color
            val color =
                if (item.color.isNullOrEmpty())
                    context.getColor(R.color.colorPrimaryTransparent)
                else
                    Color.parseColor("#40${item.color.replaceFirst("#", "")}")

            // Rows are recycled, so the else branch must hide the start dot and line again on a
            // row that showed them for an earlier position.
            when (position) {
                0 -> {
                    binding.firstDot.visibility = View.VISIBLE
                    binding.firstViewLine.visibility = View.VISIBLE
                    binding.firstViewLine.setBackgroundColor(color)
                }
                else -> {
                    binding.firstDot.visibility = View.GONE
                    binding.firstViewLine.visibility = View.GONE
                }
            }

            // This check is separate from the first-row check, so a list with one item, where
            // position 0 is also lastIndex, shows both end markers.
            when (position) {
                items.lastIndex -> {
                    binding.lastDot.visibility = View.VISIBLE
                    binding.lastViewLine.visibility = View.VISIBLE
                    binding.lastViewLine.setBackgroundColor(color)
                }
                else -> {
                    binding.lastDot.visibility = View.GONE
                    binding.lastViewLine.visibility = View.GONE
                }
            }

            binding.textView.text = item.name
            // The middle line is tinted on every row, while the end lines are tinted only when
            // they are visible.
            binding.viewLine.setBackgroundColor(color)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemBusStopDirectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
