/*
 * Lists recommended routes, one row per RecommendRouteDto. Each row shows the distance formatted
 * by kmToMeter, the travel time in parentheses and the route name. Tapping a row passes its item
 * to listener. The listener must be assigned before any row is tapped, because reading a lateinit
 * property before it is assigned throws.
 */
package ngi.transjogja.apppublic.presentation.features.direction.list.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ngi.transjogja.apppublic.data.remote.dto.RecommendRouteDto
import ngi.transjogja.apppublic.databinding.ItemDirectionRouteBinding
import ngi.transjogja.apppublic.extension.directionTimeFormat
import ngi.transjogja.apppublic.extension.kmToMeter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder
import javax.inject.Inject

class DirectionRouteAdapter @Inject constructor(private val context: Context) :
    BaseRecyclerViewAdapter<RecommendRouteDto, DirectionRouteAdapter.ViewHolder>() {

    /**
     * Set by the host after construction, since the injected constructor takes only a Context.
     */
    lateinit var listener: IDirectionRouteAdapter

    inner class ViewHolder(private val binding: ItemDirectionRouteBinding) :
        BaseRecyclerViewHolder<RecommendRouteDto>(binding.root) {

        override fun bind(item: RecommendRouteDto) {
            // Spacer views appear only on the first and last rows, and both appear when there is a
            // single route.
            binding.firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
            binding.lastSpace.visibility =
                if (position == items.lastIndex) View.VISIBLE else View.GONE
            binding.distance.text = context.kmToMeter(item.distance)
            binding.time.text = "(${context.directionTimeFormat(item.time)})"
            binding.desc.text = item.name
            // A TextView scrolls marquee text only while it is selected, so this keeps long route
            // names moving when the layout uses marquee ellipsizing.
            binding.desc.isSelected = true
            binding.content.setOnClickListener {
                listener.onDirectionRouteAdapter(item)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDirectionRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
