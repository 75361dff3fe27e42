/*
 * Shows TicketTerms rows in a RecyclerView, one text view per item. The base adapter holds the
 * items list, which addAll fills, while this class only creates the row bindings and copies each
 * item's text into its row.
 */
package ngi.transjogja.apppublic.presentation.features.eTicket.terms

import android.view.LayoutInflater
import android.view.ViewGroup
import ngi.transjogja.apppublic.data.remote.dto.TicketTerms
import ngi.transjogja.apppublic.databinding.ItemTicketTermsBinding
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder

class TicketTermsAdapter : BaseRecyclerViewAdapter<TicketTerms, TicketTermsAdapter.ViewHolder>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with attachToParent false because the RecyclerView attaches the row view
        // itself.
        return ViewHolder(
            ItemTicketTermsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemTicketTermsBinding) :
        BaseRecyclerViewHolder<TicketTerms>(binding.root) {

        override fun bind(item: TicketTerms) {
            binding.textView.text = item.text
        }
    }
}
