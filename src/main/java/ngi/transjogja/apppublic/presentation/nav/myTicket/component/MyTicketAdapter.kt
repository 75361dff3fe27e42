/*
 * Shows each TicketTransaction as a list row with its order id, formatted total payment, ticket
 * name with any promo, and a status label. The label's style and text depend on the print flag and
 * the days until expiry. The base adapter supplies items and calls createItemViewHolder and
 * bindItemViewHolder. The inner ViewHolder reads the adapter's items and context, and every status
 * branch goes through setStatus. A tap plays a bounce animation and hands the item to listener
 * only after the animation ends.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import javax.inject.Inject
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.TicketTransaction
import ngi.transjogja.apppublic.databinding.ItemMyTicketBinding
import ngi.transjogja.apppublic.extension.formatterDate
import ngi.transjogja.apppublic.extension.numberFormat
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewAdapter
import ngi.transjogja.apppublic.presentation.base.recyclerview.BaseRecyclerViewHolder

class MyTicketAdapter @Inject constructor(
    private val context: Context
) : BaseRecyclerViewAdapter<TicketTransaction, MyTicketAdapter.ViewHolder>() {

    /**
     * Must be assigned before any row is tapped, because the animation-end callback reads it, and
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var listener: IMyTicketAdapter
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMyTicketBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        // The holder gets the item for this position, and bind uses the holder's position to
        // decide which spacers to show.
        holder.bind(items[position])
    }

    inner class ViewHolder(
        private val binding: ItemMyTicketBinding
    ) : BaseRecyclerViewHolder<TicketTransaction>(binding.root) {

        override fun bind(item: TicketTransaction) {
            binding.apply {

                // Only the first and last rows show their spacer views, which gives the list
                // padding at both ends.
                firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
                lastSpace.visibility =
                    if (position == items.lastIndex) View.VISIBLE else View.GONE
                orderId.text =
                    context.resources.getString(R.string.order_id) + " : " + item.orderId
                price.text = item.totalPayment.numberFormat(true)
                // The promo text is appended with a bullet only when it is non-empty, so ticket
                // "A" with promo "B" shows "A • B", while a null or empty promo shows just "A".
                name.text =
                    if (!item.promoDesc.isNullOrEmpty()) item.ticket + " • " + item.promoDesc else item.ticket
                name.isSelected = true

                // The first matching branch wins, so the order matters: the printed state beats
                // everything, and an empty expiry date beats any day count. For example, isPrint 1
                // with expiredInDays -5 still shows the used label.
                when {
                    item.isPrint == 1 -> {
                        setStatus(
                            binding = binding,
                            background = R.drawable.bg_label_positive,
                            textColor = R.color.colorPositive,
                            text = context.getString(R.string.sudah_digunakan)
                        )
                    }
                    // A null or empty expiry date counts as ready to use, whatever expiredInDays
                    // holds.
                    item.dateExpired.isNullOrEmpty() -> {
                        setStatus(
                            binding = binding,
                            background = R.drawable.bg_label_positive,
                            textColor = R.color.colorPositive,
                            text = context.getString(R.string.siap_digunakan)
                        )
                    }
                    (item.expiredInDays ?: 0) < 0 -> {
                        // A negative day count, for example -3, shows the expiry date converted
                        // from yyyy-MM-dd to dd MMM yyyy in the negative style.
                        setStatus(
                            binding = binding,
                            background = R.drawable.bg_label_negative,
                            textColor = R.color.colorNegative,
                            text = context.getString(R.string.expired_in) + " " + item.dateExpired.formatterDate(
                                "yyyy-MM-dd",
                                "dd MMM yyyy"
                            )
                        )
                    }
                    // Day counts 0 and 1 both get the warning style. A count of 0 uses the
                    // expired-today text, and a count of 1 fills exp_dalam with "1".
                    item.expiredInDays == 0 || item.expiredInDays == 1 -> {
                        val text = if (item.expiredInDays == 0) {
                            context.getString(R.string.expired_today)
                        } else {
                            String.format(
                                context.getString(R.string.exp_dalam),
                                item.expiredInDays.toString()
                            )
                        }
                        setStatus(
                            binding = binding,
                            background = R.drawable.bg_label_warning,
                            textColor = R.color.colorWarning,
                            text = text
                        )
                    }
                    (item.expiredInDays ?: 0) >= 1 -> {
                        // Because 1 is caught above, this branch only handles 2 or more days, for
                        // example "5" inserted into exp_dalam in the positive style.
                        setStatus(
                            binding = binding,
                            background = R.drawable.bg_label_positive,
                            textColor = R.color.colorPositive,
                            text = String.format(
                                context.getString(R.string.exp_dalam),
                                item.expiredInDays.toString()
                            )
                        )
                    }
                    else -> {
                        // This branch is reached only when expiredInDays is null, the expiry date
                        // is non-empty and the ticket is not printed. A null count falls through
                        // every branch above because the elvis defaults make it 0, which fails
                        // both the < 0 and >= 1 tests.
                        setStatus(
                            binding = binding,
                            background = R.drawable.bg_label_negative,
                            textColor = R.color.colorNegative,
                            text = context.getString(R.string.expired)
                        )
                    }
                }
                // Each bind sets a new click listener, so a recycled row reports the item it shows
                // now. The callback waits until the bounce animation has finished.
                content.setOnClickListener {
                    val hyperspaceJumpAnimation =
                        AnimationUtils.loadAnimation(context, R.anim.button_bounce)
                    hyperspaceJumpAnimation.setAnimationListener(object :
                        Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) {
                            listener.onMyTicketAdapter(item)
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    it.startAnimation(hyperspaceJumpAnimation)
                }
            }
        }
    }

    /**
     * Every status branch uses this method to apply one label style: the background drawable, the
     * text colour and the text.
     */
    private fun setStatus(
        binding: ItemMyTicketBinding,
        background: Int,
        textColor: Int,
        text: String,
    ) {
        binding.apply {
            status.setBackgroundResource(background)
            // getColor turns the colour resource ID into a colour value, because setTextColor
            // expects a colour and not a resource ID.
            status.setTextColor(context.getColor(textColor))
            status.text = text
        }
    }
}
