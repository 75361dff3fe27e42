// Stand-in for Why Not! Image Carousel's org.imaginativeworld.whynotimagecarousel.ImageCarousel
// (org.imaginativeworld.whynotimagecarousel:whynotimagecarousel), which no registry here serves: a pager
// of the items' images, loaded with Glide, that the user swipes, that moves on by itself every few seconds
// while the registered lifecycle is resumed, and that reports a tapped item to the listener.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Only the base FrameLayout sees attrs, whereas the library reads its own carousel attributes,
 * such as autoPlay, from the layout.
 */
class ImageCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val items = mutableListOf<CarouselItem>()
    private var listener: CarouselListener? = null
    private val pager = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private val autoPlay = object : Runnable {
        override fun run() {
            if (items.size > 1) pager.currentItem = (pager.currentItem + 1) % items.size
            postDelayed(this, AUTO_PLAY_DELAY)
        }
    }

    init {
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                Glide.with(holder.itemView).load(item.imageUrl).into(holder.itemView as ImageView)
                holder.itemView.setOnClickListener {
                    val at = holder.bindingAdapterPosition
                    if (at != RecyclerView.NO_POSITION) listener?.onClick(at, items[at])
                }
            }
        }
    }

    fun setCarouselListener(listener: CarouselListener?) {
        this.listener = listener
    }

    fun setData(data: List<CarouselItem>) {
        items.clear()
        items.addAll(data)
        pager.adapter?.notifyDataSetChanged()
        pager.setCurrentItem(0, false)
    }

    /**
     * Here auto-play starts whenever the lifecycle resumes, stepping every 3 seconds, whereas in
     * the library it runs only when autoPlay is on, which it is not by default.
     */
    fun registerLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                removeCallbacks(autoPlay)
                postDelayed(autoPlay, AUTO_PLAY_DELAY)
            }

            override fun onPause(owner: LifecycleOwner) {
                removeCallbacks(autoPlay)
            }
        })
    }

    private companion object {
        const val AUTO_PLAY_DELAY = 3000L
    }
}
