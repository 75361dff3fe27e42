/*
 * Binds a list of News items into ItemNewsBinding rows and forwards row taps to a listener. The
 * base adapter supplies the items list and calls createItemViewHolder and bindItemViewHolder. The
 * inner ViewHolder reads that same list to tell whether it is the last row, and uses the injected
 * Context for the suffix string after the date.
 */
package ngi.transjogja.apppublic.presentation.features.news.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.News
import ngi.transjogja.apppublic.databinding.ItemNewsBinding
import ngi.transjogja.apppublic.extension.formatterDate
import ngi.transjogja.apppublic.extension.loadImage
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder

class NewsAdapter @Inject constructor(
    private val context: Context
) : BaseRecyclerViewAdapter<News, NewsAdapter.ViewHolder>() {
    /**
     * Set by the owning screen; if a row is clicked before it is assigned, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: INewsAdapter

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(
        private val binding: ItemNewsBinding
    ) : BaseRecyclerViewHolder<News>(binding.root) {
        override fun bind(item: News) {
            binding.apply {
                // Only the last row shows the trailing spacer and hides the divider, so the list
                // ends with padding instead of a line.
                lastSpace.visibility = if (position == items.lastIndex) View.VISIBLE else View.GONE
                lastLine.visibility = if (position != items.lastIndex) View.VISIBLE else View.GONE
                title.text = item.title
                desc.text = item.desc
                dateTime.text =
                    "${item.dateInsert?.formatterDate(
                        newFormat = "dd MMM yyyy \u2022 HH:mm"
                    )}" + " ${context.resources.getString(R.string.wib)}"
                imageView.loadImage(item.image, R.drawable.placeholder_images_primary)
                content.setOnClickListener {
                    listener.onNewsAdapter(item)
                }
            }
        }
    }
}
