/*
 * Lists BusStop items as connected rows, each with its name and a nested list of corridor codes
 * built from the stop's items. A tap on the row and a tap on any nested code both reach
 * onClickBusStop with that row's stop, so the listener must be set before rows are tapped.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.component.stop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ngi.transjogja.apppublic.databinding.ItemBusStopBinding
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder
import timber.log.Timber

class BusStopAdapter @Inject constructor(
  private val context: Context
) : BaseRecyclerViewAdapter<BusStop, BusStopAdapter.ViewHolder>() {
  
  lateinit var listener: IBusStopAdapter
  
  override fun createItemViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    return ViewHolder(
      ItemBusStopBinding.inflate(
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
  
  inner class ViewHolder(private val binding: ItemBusStopBinding) :
    BaseRecyclerViewHolder<BusStop>(binding.root) {
    
    override fun bind(item: BusStop) {
      with(binding) {
        // Spacers pad only the list ends, and connector lines are hidden above the first row and
        // below the last, so lines join only neighbouring rows.
        firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
        lastSpace.visibility = if (position == getItems().lastIndex) View.VISIBLE else View.GONE
        lineTop.visibility = if (position != 0) View.VISIBLE else View.GONE
        lineBottom.visibility = if (position != getItems().lastIndex) View.VISIBLE else View.GONE
        textView.text = item.name
        // A new nested adapter is built on every bind, and its click is wrapped so a failure
        // there, such as an unset listener, is only logged.
        recyclerView.adapter = BusStopInfoAdapter(context = context) {
          try {
            listener.onClickBusStop(item)
          } catch (e: Exception) {
            Timber.e(e)
          }
        }.apply {
          // Codes appear only when the stop has two or more items, so with one or none the nested
          // list stays empty.
          if (item.items.size > 1) {
            addAll(item.items)
          }
        }
        
        content.setOnClickListener { listener.onClickBusStop(item) }
      }
    }
  }
  
}
