/*
 * Shows address places as RecyclerView rows and reports a tapped place to a listener. The base
 * adapter holds items, createItemViewHolder inflates a row binding, and bindItemViewHolder passes
 * items[position] to ViewHolder.bind, which fills the row and sets its click.
 */
package ngi.transjogja.apppublic.presentation.features.direction.component

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity
import ngi.transjogja.apppublic.databinding.ItemAddressPlaceBinding
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder

class AddressPlaceAdapter : BaseRecyclerViewAdapter<AddressPlaceEntity, AddressPlaceAdapter.ViewHolder>() {

    /**
     * Must be set before a row is tapped; it is read only inside the click lambda, so rows bind
     * without it but a tap then throws.
     */
    lateinit var listener: IAddressPlaceAdapter

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterBinding = ItemAddressPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(adapterBinding)
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        return holder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemAddressPlaceBinding) :
        BaseRecyclerViewHolder<AddressPlaceEntity>(binding.root) {

        override fun bind(item: AddressPlaceEntity) {
            binding.apply {
                // With three items, only row 0 shows firstSpace and only row 2 shows lastSpace.
                firstSpace.isVisible = position == 0
                lastSpace.isVisible = position == items.lastIndex
                name.text = item.name
                address.text = item.address
                content.setOnClickListener { listener.onAddressPlaceAdapter(item) }
            }
        }
    }
}
