/*
 * Shows nearby buses as cards in a list. The base adapter calls createItemViewHolder to inflate a
 * row and bindItemViewHolder to fill it from items. Each ViewHolder.bind writes the bus name,
 * route, destination, corridor, last update, distance and time estimate. It also tints the card
 * from the item color and sends taps to listener.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import javax.inject.Inject
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.databinding.ItemNearbyBusBinding
import ngi.transjogja.apppublic.extension.changeColor
import ngi.transjogja.apppublic.extension.countTimeDist
import ngi.transjogja.apppublic.extension.formatterDate
import ngi.transjogja.apppublic.extension.kmToMeter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder

class NearbyBusAdapter @Inject constructor(
    private val context: Context
) : BaseRecyclerViewAdapter<BusGps, NearbyBusAdapter.ViewHolder>() {

    /**
     * Must be assigned before any card is tapped; reading it while unset throws
     * UninitializedPropertyAccessException inside the click handler.
     */
    lateinit var listener: INearbyBusAdapter

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemNearbyBusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(items[position])

    inner class ViewHolder(private val binding: ItemNearbyBusBinding) :
        BaseRecyclerViewHolder<BusGps>(binding.root) {

        @SuppressLint("SetTextI18n")
        override fun bind(item: BusGps) {
            binding.apply {
                // Spacer views appear only on the first and last rows, so a list with one item
                // shows both spacers on that row.
                firstSpace.isVisible = (position == 0)
                lastSpace.isVisible = (position == items.lastIndex)

                //utama
                name.text = item.name.takeIf { !it.isNullOrEmpty() } ?: item.plateNumber
                // A missing origin or next stop name shows as "-", so a null osName with an nsName
                // of "A" gives "- > A". An empty or null name falls back to the plate number.
                route.text = (item.osName ?: "-") + " > " + (item.nsName ?: "-")
                toward.text =
                    context.resources.getString(R.string.tujuan_akhir) + ", " + (item.toward
                        ?: "-")

                //bus
                corridor.text = context.resources.getString(R.string.koridor) + " " + item.corridor
                // A null server time shows "-" in front of the time-zone suffix.
                lastUpdate.text =
                    (item.dtServer?.formatterDate(newFormat = "HH:mm:ss") ?: "-") + " " +
                        context.resources.getString(R.string.wib)

                // A null distance or ETA becomes 0.0, so the bus is shown as arrived below and an
                // ETA of at most 1.0 gets the stroked background.
                val dist = item.dist ?: 0.0

                //hitung jarak
                val eta = item.eta ?: 0.0
                distance.text = context.resources.getString(R.string.estimasi_jarak) + " " +
                        context.kmToMeter(
                            value = dist
                        )

                //change color
                content.setBackgroundResource(if (eta <= 1.0) R.drawable.ripple_surface_b_stroke else R.drawable.ripple_surface_c)

                // A distance of 0.025 or less shows the arrival text with an empty unit. Any
                // larger distance shows the value and unit pair that countTimeDist builds from
                // eta.
                if (dist <= 0.025) {
                    time.text = context.resources.getText(R.string.tiba)
                    timeUnit.text = ""
                } else {
                    val countTime = context.countTimeDist(
                        eta = eta
                    )
                    time.text = countTime.first
                    timeUnit.text = countTime.second
                }

                // The corridor badge is recolored even when item.color is null. The icon tint and
                // the sub-card background change only when a color string is present.
                ContextCompat.getDrawable(context, R.drawable.bg_rounded_small_change)
                    ?.let { corridor.background = it.changeColor(item.color) }
                if (!item.color.isNullOrEmpty()) {
                    imageBus.setColorFilter(Color.parseColor("${item.color}"))
                    ContextCompat.getDrawable(context, R.drawable.bg_rounded_medium_change)
                        ?.let { subContent.background = it.changeColor(item.color?.replace("#", "#1A")) }
                }

                //marquee
                name.isSelected = true
                // A text view must be selected for its marquee scrolling to run.
                corridor.isSelected = true
                route.isSelected = true
                toward.isSelected = true
                distance.isSelected = true

                // Every bind replaces the click listener, so a recycled row reports the item it
                // now shows.
                content.setOnClickListener { listener.onClickNearbyBus(item) }
            }
        }
    }

}
