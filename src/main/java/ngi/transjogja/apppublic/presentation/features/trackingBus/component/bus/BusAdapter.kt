/*
 * Shows BusGps items as rows with a name and a highlight when selected, and keeps that selection
 * on the BusGps objects themselves. A tap plays a bounce animation. When the animation ends, the
 * adapter marks the item selected, redraws its row and calls the listener. updateSelected and
 * removeByImei let outside code change rows by imei.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.component.bus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import javax.inject.Inject
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.databinding.ItemBusBinding
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder

class BusAdapter @Inject constructor(
  private val context: Context
) : BaseRecyclerViewAdapter<BusGps, BusAdapter.ViewHolder>() {
  
  /**
   * Must be set before any row is tapped, because as lateinit it throws if read unset when an
   * animation ends.
   */
  lateinit var listener: IBusAdapter
  
  override fun createItemViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    return ViewHolder(
      ItemBusBinding.inflate(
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
  
  inner class ViewHolder(private val binding: ItemBusBinding) :
    BaseRecyclerViewHolder<BusGps>(binding.root) {
    
    override fun bind(item: BusGps) {
      with(binding) {
        // Spacers show only on the first and last rows, padding the list ends, and a one-item list
        // shows both.
        firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
        lastSpace.visibility = if (position == getItems().lastIndex) View.VISIBLE else View.GONE
        // A null selected counts as unselected, and resource 0 clears any highlight left on a
        // recycled row.
        subContent.setBackgroundResource(if (item.selected == true) R.drawable.bg_bus_selected else 0)
        textView.text = item.name
        content.setOnClickListener {
          it.startAnimation(
            AnimationUtils.loadAnimation(
              context,
              R.anim.button_bounce
            ).apply {
              setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }
                
                override fun onAnimationRepeat(animation: Animation) {
                }
                
                // Runs only after the bounce finishes, and position is read now rather than at tap
                // time. This path only sets selected to true, and clearing it goes through
                // updateSelected.
                override fun onAnimationEnd(animation: Animation) {
                  item.selected = true
                  updateItemAt(position, item)
                  listener.onClickBus(item)
                }
              })
            })
        }
      }
    }
  }
  
  /**
   * Skips items already in the wanted state, then stops at the first remaining item whose imei
   * matches and refreshes just that row, so at most one item changes. If every item with that imei
   * already has the wanted state, nothing changes.
   */
  fun updateSelected(imei: String, isSelected: Boolean) {
    getItems().forEachIndexed { index: Int, busGps: BusGps ->
      if (busGps.selected != isSelected) {
        if (busGps.imei == imei) {
          busGps.selected = isSelected
          updateItemAt(index, busGps)
          return
        }
      }
    }
  }
  
  fun removeByImei(value: String) {
    removeItem(getItems().indexOfFirst { it.imei == value })
  }
}
