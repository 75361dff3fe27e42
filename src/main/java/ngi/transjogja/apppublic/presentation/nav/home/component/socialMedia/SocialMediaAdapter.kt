/*
 * Shows social media entries as a row of icons loaded from each entity's icon value, with a
 * placeholder drawable. The base adapter creates and binds rows. Spacer views appear only at the
 * two ends of the list. A tap on an icon passes its entity straight to the listener, with no
 * animation.
 */
package ngi.transjogja.apppublic.presentation.nav.home.component.socialMedia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.db.entity.SocialMediaEntity
import ngi.transjogja.apppublic.databinding.ItemSocialMediaBinding
import ngi.transjogja.apppublic.extension.loadImage
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder

class SocialMediaAdapter : BaseRecyclerViewAdapter<SocialMediaEntity, SocialMediaAdapter.ViewHolder>() {

    /**
     * Must be assigned before the first icon tap, or reading it throws.
     */
    lateinit var listener: ISocialMediaAdapter


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSocialMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemSocialMediaBinding) :
        BaseRecyclerViewHolder<SocialMediaEntity>(binding.root) {
        override fun bind(item: SocialMediaEntity) {

            // Edge spacing only around the first and last items
            binding.firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
            // With one item, position 0 is also lastIndex, so both spacers show. With three items,
            // only position 2 shows lastSpace.
            binding.lastSpace.visibility = if (position != items.lastIndex) View.GONE else View.VISIBLE
            // The placeholder drawable is shown when the icon cannot be loaded.
            binding.imageView.loadImage(item.icon, R.drawable.placeholder_images_primary)

            // Only the image takes taps, not the spacers around it.
            binding.imageView.setOnClickListener {
                listener.onClickSocialMedia(item)
            }

        }
    }
}
