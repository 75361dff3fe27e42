/*
 * Shows a stop's corridor codes as labels, each on a background drawable recoloured with the
 * item's color. Every label tap calls the one onClicked callback given by the creator, without
 * passing the item, so the creator decides what a tap means.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.component.stop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.ItemBusStopInfoBinding
import ngi.transjogja.apppublic.domain.model.BusStopItems
import ngi.transjogja.apppublic.extension.changeColor
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder
import timber.log.Timber

class BusStopInfoAdapter(
  private val context: Context,
  private val onClicked: () -> Unit = {},
) : BaseRecyclerViewAdapter<BusStopItems, BusStopInfoAdapter.ViewHolder>() {
  
  override fun createItemViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    return ViewHolder(
      ItemBusStopInfoBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }
  
  override fun bindItemViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    
    holder.bind(getItems()[position])
  }
  
  inner class ViewHolder(private val binding: ItemBusStopInfoBinding) :
    BaseRecyclerViewHolder<BusStopItems>(binding.root) {
    
    override fun bind(item: BusStopItems) {
      with(binding) {
        code.text = item.corridor
        // If loading or recolouring fails, the error is logged and the label keeps its previous
        // background, possibly one from a recycled row. A null drawable also leaves the background
        // unchanged.
        try {
          ContextCompat.getDrawable(context, R.drawable.bg_item_bus_stop_change)
            ?.let { code.background = it.changeColor(item.color) }
        } catch (e: Exception) {
          Timber.e(e)
        }
        code.setOnClickListener { onClicked.invoke() }
      }
    }
  }
  
}
