/*
 * Binds home feature items into cards with a title, description, icon and tinted rounded
 * background. A tap plays a bounce animation on the card, and only when it finishes is the item
 * passed to the listener, which must be assigned before any card is tapped because it is lateinit.
 * Items come from the base adapter's items list, indexed by position.
 */
package ngi.transjogja.apppublic.presentation.nav.home.component.feature

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.FeatureHome
import ngi.transjogja.apppublic.databinding.ItemFeatureHomeBinding
import ngi.transjogja.apppublic.extension.changeColor
import ngi.transjogja.apppublic.extension.loadImage
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder

class FeatureAdapter @Inject constructor(
    private val context: Context
) : BaseRecyclerViewAdapter<FeatureHome, FeatureAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: ItemFeatureHomeBinding
    ) : BaseRecyclerViewHolder<FeatureHome>(binding.root) {
        /**ini bikin buat bind data**/
        override fun bind(item: FeatureHome) {
            binding.apply {
                title.text = item.title
                desc.text = item.desc
                imageView.loadImage(
                    item.icon,
                    R.drawable.placeholder_images_primary
                )
                // If the drawable can't be loaded, the background keeps its inflated value; a null
                // item.color falls back to the fixed hex colour.
                ContextCompat.getDrawable(context, R.drawable.bg_rounded_large_change)?.let { drawable ->
                    content.background = drawable.changeColor(item.color ?: "#16644A")
                }

                content.setOnClickListener {
                    val animListener = object : Animation.AnimationListener{
                        override fun onAnimationStart(animation: Animation) {
                        }

                        // Delivering the click at animation end lets the bounce play out before
                        // the listener acts; a new listener and animation are built on each tap.
                        override fun onAnimationEnd(animation: Animation) {
                            listener.onClickFeature(item)
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                        }

                    }

                    val buttonAnim =  AnimationUtils.loadAnimation(
                        context,
                        R.anim.button_bounce
                    ).apply {
                        setAnimationListener(animListener)
                    }

                    // it is the clicked view, so the animation runs on the card itself.
                    it!!.startAnimation(buttonAnim)
                }
            }
        }
    }

    /**di aya listener nya **/
    lateinit var listener: IFeatureAdapter

    /**di aya binding**/
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = ItemFeatureHomeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }


    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

}
