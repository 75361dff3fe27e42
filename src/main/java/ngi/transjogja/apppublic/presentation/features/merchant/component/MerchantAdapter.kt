/*
 * Shows FeatureHome items as merchant cards, each with a title, a description and an icon at a
 * shared adjustable height. createItemViewHolder inflates a card and bindItemViewHolder binds
 * items[position] to it. A tap bounces the card, and only after the animation ends is the item
 * reported to listener. listener is lateinit, so it must be assigned before any card is tapped or
 * the access throws.
 */
package ngi.transjogja.apppublic.presentation.features.merchant.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import javax.inject.Inject
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.FeatureHome
import ngi.transjogja.apppublic.databinding.ItemFeatureMerchantBinding
import ngi.transjogja.apppublic.extension.loadImage
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder

class MerchantAdapter @Inject constructor(
    private val context: Context
) : BaseRecyclerViewAdapter<FeatureHome, MerchantAdapter.ViewHolder>() {
    lateinit var listener: IMerchantAdapter
    /**
     * Starts at the x100dp dimension in pixels. It is read on each bind, so a change only affects
     * cards bound afterwards.
     */
    var heightImage: Int = context.resources.getDimensionPixelSize(R.dimen.x100dp)

    inner class ViewHolder(
        private val binding: ItemFeatureMerchantBinding
    ) : BaseRecyclerViewHolder<FeatureHome>(binding.root) {
        override fun bind(item: FeatureHome) {
            /* --- adjust height --- */
            binding.imageView.layoutParams.height = heightImage

            /* --- set default data list --- */
            binding.title.text = item.title
            binding.desc.text = item.desc
            // The given drawable is passed along with the icon for the image loader's own use.
            binding.imageView.loadImage(item.icon, R.drawable.placeholder_images_primary)

            /* click */
            binding.content.setOnClickListener {
                // The click listener is replaced on every bind, so a recycled holder reports the
                // item it currently shows, not an earlier one.
                val buttonBounce = AnimationUtils.loadAnimation(context, R.anim.button_bounce)
                buttonBounce.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        // Runs after the bounce ends, so quick repeated taps can report the same
                        // item more than once.
                        listener.onClickMerchant(item)
                    }
                    override fun onAnimationRepeat(animation: Animation) {}
                })
                it.startAnimation(buttonBounce)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemFeatureMerchantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
