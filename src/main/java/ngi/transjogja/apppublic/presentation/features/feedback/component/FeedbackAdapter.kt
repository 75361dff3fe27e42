/*
 * Renders a list of Feedback items as cards and reports a tapped card to an IFeedbackAdapter
 * listener once that card's bounce animation has finished. createItemViewHolder inflates one
 * ItemFeedbackBinding per holder. bindItemViewHolder then passes the item at each position to
 * ViewHolder.bind, which fills the card from that item and from the shared items list. The
 * listener must be assigned before any card is tapped, because it is read only inside the click
 * handler.
 */
package ngi.transjogja.apppublic.presentation.features.feedback.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.view.isVisible

import javax.inject.Inject

import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.Feedback
import ngi.transjogja.apppublic.databinding.ItemFeedbackBinding
import ngi.transjogja.apppublic.extension.formatterDate
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder

class FeedbackAdapter @Inject constructor(
    private val context: Context
) : BaseRecyclerViewAdapter<Feedback, FeedbackAdapter.ViewHolder>() {

    /**
     * Must be set by the host before the first tap. As a lateinit property, a tap before
     * assignment throws UninitializedPropertyAccessException when the animation ends.
     */
    lateinit var listener: IFeedbackAdapter

    inner class ViewHolder(private val binding: ItemFeedbackBinding) :
        BaseRecyclerViewHolder<Feedback>(binding.root) {

        override fun bind(item: Feedback) {
            binding.apply {
                // Spacers appear only on the first and last rows, so the list gets padding at both
                // ends; with a single item, both spacers show.
                firstSpace.isVisible = position == 0
                lastSpace.isVisible = position == items.lastIndex
                // The bus row is hidden when busName is null or empty, while the text is still
                // assigned.
                contentBus.isVisible = !item.busName.isNullOrEmpty()
                busName.text = item.busName
                title.text = item.title
                val date = item.dateInsert?.formatterDate(newFormat = "dd MMM yyyy • HH:mm")
                dateTime.text = "$date ${context.resources.getString(R.string.wib)}"
                // An empty or missing dateReply selects ic_response_0, and any non-empty dateReply
                // selects ic_response_1.
                val icon = if (item.dateReply.isNullOrEmpty()) R.drawable.ic_response_0 else R.drawable.ic_response_1
                imageView.setImageResource(icon)
                content.setOnClickListener {
                    it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.button_bounce).apply {
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}
                            // The listener runs only after the bounce animation ends, so the full
                            // animation plays before the listener's handling starts.
                            override fun onAnimationEnd(animation: Animation) {
                                listener.onFeedbackAdapter(item)
                            }
                            override fun onAnimationRepeat(animation: Animation) {}
                        })
                    })
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFeedbackBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
