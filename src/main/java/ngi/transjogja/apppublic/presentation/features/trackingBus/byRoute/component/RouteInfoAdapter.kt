/*
 * Shows routes as cards with a corridor code tinted in the route's colour, an origin-to-toward
 * line and an ops line. A tap plays a bounce animation, and only when it ends does
 * RouteInfoAdapterAnimationListener pass the Route to listener.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import javax.inject.Inject
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.ItemRouteInfoBinding
import ngi.transjogja.apppublic.domain.model.Route
import ngi.transjogja.apppublic.extension.changeColor
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder

class RouteInfoAdapter @Inject constructor(private val context: Context) :
    BaseRecyclerViewAdapter<Route, RouteInfoAdapter.ViewHolder>() {

    /**
     * Must be assigned before any tap animation ends, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: IRouteInfoAdapter

    // Function to create and return a new instance of ViewHolder
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRouteInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Function to bind data to a ViewHolder at the given position
    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        // Indexes the current item list directly, so position must lie within getItems().
        holder.bind(getItems()[position])
    }

    inner class ViewHolder(private val binding: ItemRouteInfoBinding) :
        BaseRecyclerViewHolder<Route>(binding.root) {

        override fun bind(item: Route) {
            with(binding) {
                // Update spaces
                firstSpace.isVisible = position == 0
                lastSpace.isVisible = position == getItems().lastIndex
                // Bind item values
                code.text = item.corridor
                route.text = "${item.origin} > ${item.toward}"
                ops.text = "${item.ops} ${context.resources.getString(R.string.wib)}"
                contentOps.isVisible = item.ops.isNotEmpty()
                val drawable = ContextCompat.getDrawable(context, R.drawable.bg_rounded_medium_change)
                // When getDrawable returns null, the code view keeps its old background, possibly
                // left over from a recycled row.
                drawable?.let { code.background = it.changeColor(item.color) }
                // Each click captures this bind's item, which is reported only after the bounce
                // finishes.
                content.setOnClickListener {
                    val animation = AnimationUtils.loadAnimation(context, R.anim.button_bounce)
                    animation.setAnimationListener(RouteInfoAdapterAnimationListener(this@RouteInfoAdapter, item))
                    it.startAnimation(animation)
                }
            }
        }

    }
}
