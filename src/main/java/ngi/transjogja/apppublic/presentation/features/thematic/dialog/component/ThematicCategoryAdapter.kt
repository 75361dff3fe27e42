/*
 * Shows thematic categories as list rows, each with a name, a location count, an icon and an
 * on/off switch. The adapter inflates one binding per holder and passes items[position] to the
 * inner holder. Being inner, the holder reads the adapter's items to decide which edge spacers
 * show. Toggling a switch writes into the item object itself, so selection is kept in the list
 * data rather than in the views.
 */
package ngi.transjogja.apppublic.presentation.features.thematic.dialog.component

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.ThematicCategory
import ngi.transjogja.apppublic.databinding.ItemThematicCategoryBinding
import ngi.transjogja.apppublic.extension.loadImage
import ngi.transjogja.apppublic.extension.numberFormat
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder

class ThematicCategoryAdapter :
    BaseRecyclerViewAdapter<ThematicCategory, ThematicCategoryAdapter.ViewHolder>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemThematicCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(
        private val binding: ItemThematicCategoryBinding
    ) : BaseRecyclerViewHolder<ThematicCategory>(binding.root) {
        override fun bind(item: ThematicCategory) {
            with(binding) {
                // In a one-item list, position 0 is also lastIndex, so both spacers show.
                firstSpace.isVisible = position == 0
                lastSpace.isVisible = position == items.lastIndex

                title.text = item.name
                desc.text =
                    item.total.toString().numberFormat() + " " + itemView.context.resources.getString(
                        R.string.titik_lokasi
                    )

                imageView.loadImage(item.icon, R.drawable.placeholder_images_primary)

                // Detach the listener of a recycled holder so it does not update the previous item
                switcher.setOnCheckedChangeListener(null)
                // This is set while no listener is attached, so the programmatic change is not
                // written back into the item.
                switcher.isChecked = item.selected
                // This writes only the item's selected flag and does not notify the adapter.
                switcher.setOnCheckedChangeListener { _, isChecked ->
                    item.selected = isChecked
                }
            }
        }
    }
}
