/*
 * Shows the home menu entries as rows whose icon is forced to a square of sizeImage pixels and
 * whose label and icon come from each model's resource ids. The base adapter builds and binds rows
 * through createItemViewHolder and bindItemViewHolder. A tap plays a bounce animation on the row,
 * and only when it ends is the listener told which entry was chosen.
 */
package ngi.transjogja.apppublic.presentation.nav.home.component.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import javax.inject.Inject
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.ItemHomeMenuBinding
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder

class HomeMenuAdapter @Inject constructor(
    private val context: Context
) : BaseRecyclerViewAdapter<HomeMenuModel, HomeMenuAdapter.ViewHolder>() {

    /**
     * Must be assigned before any tap's animation finishes, since onAnimationEnd reads it.
     */
    lateinit var listener: IHomeMenuAdapter
    /**
     * Read on every bind, so a new value affects only rows bound afterwards.
     */
    var sizeImage = context.resources.getDimensionPixelSize(R.dimen.x50dp)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemHomeMenuBinding) :
        BaseRecyclerViewHolder<HomeMenuModel>(binding.root) {
        override fun bind(item: HomeMenuModel) {

            // Both sides get the same value, so each icon is square whatever size the row layout
            // declares.
            binding.imageView.layoutParams.width = sizeImage
            binding.imageView.layoutParams.height = sizeImage

            binding.textView.setText(item.stringId)
            binding.imageView.setImageResource(item.iconId)

            // The listener is notified only once the bounce animation has finished
            binding.content.setOnClickListener {
                // A new animation is loaded on each tap.
                val animation = AnimationUtils.loadAnimation(context, R.anim.button_bounce)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        // Passes the item captured at bind time.
                        listener.onClickHomeMenu(item)
                    }
                })
                // Here it is the tapped content view, so the whole row bounces, not only the icon.
                it.startAnimation(animation)
            }

        }
    }
}
