/*
 * Shows the details of one TicketTransaction taken from the launching bundle under "responseData",
 * and finishes at once if none arrives. When "fromMyTicket" is true it draws a QR code and an
 * expiry label; otherwise it hides the QR block and shows a print-status note. Purchase fields and
 * any discount or cashback row are filled in both cases. The brightness level read in initViews is
 * kept in defaultBrightness, saved across recreation, and passed to setBrightness by the system
 * back callback and the nav button, while onResume calls setBrightness() with no argument whenever
 * isMyTicket holds.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket.detail

import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.TicketTransaction
import ngi.transjogja.apppublic.databinding.ActivityMyTicketDetailBinding
import ngi.transjogja.apppublic.extension.formatterDate
import ngi.transjogja.apppublic.extension.generateQRCodeBitmap
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.numberFormat
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.setBrightness
import ngi.transjogja.apppublic.extension.widthPixels
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import timber.log.Timber

@AndroidEntryPoint
class MyTicketDetailActivity :
    Hilt_MyTicketDetailActivity<ActivityMyTicketDetailBinding>(ActivityMyTicketDetailBinding::inflate) {

    /**
     * Read from "fromMyTicket"; chooses the QR or note branch and gates the brightness calls and
     * the write-settings dialog.
     */
    private var isMyTicket = false
    /**
     * Brightness to hand back on leaving; filled near the end of initViews and persisted in
     * onSaveInstanceState.
     */
    private var defaultBrightness = 0
    /**
     * Stays uninitialized when the bundle lacks a usable ticket, which the isInitialized check
     * below relies on.
     */
    private lateinit var data: TicketTransaction

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        getBundle()?.apply {
            // From API 33 the typed getParcelable is used; older versions use the untyped call,
            // where the safe cast turns a wrong type into null.
            val dataSave = if (isAtLeastSdkVersion(33)) {
                getParcelable("responseData", TicketTransaction::class.java)
            } else {
                getParcelable("responseData") as? TicketTransaction
            }
            if (dataSave != null) data = dataSave
            isMyTicket = getBoolean("fromMyTicket")
        }
        // Returning here keeps the binding code below from reading data, which would throw
        // UninitializedPropertyAccessException.
        if (!::data.isInitialized) {
            finish()
            return
        }
        binding.apply {
            // region scrollView
            scrollView.overScrollNever()
            // The divider shows whenever the view scrolls in either direction and hides only once
            // it is back at the top.
            scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) viewLine.visibility = View.VISIBLE
                if (scrollY < oldScrollY) viewLine.visibility = View.VISIBLE
                if (scrollY == 0) viewLine.visibility = View.GONE
            }
            // endregion

            // region set data debit tiket
            if (isMyTicket) {
                if (data.qrCode.isNullOrEmpty()) {
                    // Resource id 0 clears any image, leaving the QR view empty.
                    qrCode.setImageResource(0)
                } else {
                    // Square side is 70% of screen width minus the x100dp dimension; if that were
                    // 1080 and 300 px, (1080 - 300) * 0.7 = 546.
                    val size =
                        ((this@MyTicketDetailActivity.widthPixels() -
                                (this@MyTicketDetailActivity.resources.getDimensionPixelSize(R.dimen.x100dp)))
                            * 0.7).roundToInt()
                    // The view is resized to the same size passed to the bitmap generator, so the
                    // code fills the view exactly.
                    qrCode.layoutParams.apply {
                        height = size
                        width = size
                    }
                    qrCode.setImageBitmap(generateQRCodeBitmap(data.qrCode.toString(), size))
                }

                if (!data.dateExpired.isNullOrEmpty()) {
                    // expiredInDays picks the label: null shows the formatted dateExpired, 0 the
                    // today text, positive the day count and negative the expired text.
                    if (data.expiredInDays == null) {
                        expired.text = buildString {
                            append(resources.getString(R.string.expired_in))
                            append(" ")
                            append(
                                data.dateExpired?.formatterDate(
                                    "yyyy-MM-dd",
                                    "dd MMM yyyy"
                                )
                            )
                        }
                    } else {
                        if (data.expiredInDays == 0) {
                            expired.setText(R.string.expired_today)
                        } else {
                            // Null was handled above, so the elvis only gives a non-null Int to
                            // compare; a value of 3 puts "3" into the exp_dalam format.
                            if ((data.expiredInDays ?: 0) > 0) {
                                val pendingText =
                                    resources.getString(R.string.exp_dalam)
                                val formattedText =
                                    java.lang.String.format(pendingText, data.expiredInDays.toString())
                                expired.text = formattedText
                            } else {
                                expired.setText(R.string.expired)
                            }
                        }
                    }
                    // The label stays hidden when dateExpired is null or empty, whatever
                    // expiredInDays holds.
                    expired.visibility = View.VISIBLE
                }
            } else {
                // Only exactly 1 counts as printed; any other value, null included, shows the
                // negative expiry note.
                if (data.isPrint == 1) {
                    note.text = buildString {
                        // msg_ticket_print takes two arguments: the print date and time with the
                        // wib suffix, then type, bus name and pta name in parentheses.
                        append(
                            java.lang.String.format(
                                resources.getString(R.string.msg_ticket_print),
                                buildString {
                                    append(
                                        data.datePrint?.formatterDate(
                                            newFormat = "EEEE, dd MMM yyyy • HH:mm"
                                        )
                                    )
                                    append(" ")
                                    append(resources.getString(R.string.wib))
                                },
                                data.type.plus(" ").plus(data.busName)
                                    .plus(" (").plus(data.ptaName).plus(")")
                            )
                        )
                    }
                    note.setBackgroundResource(R.drawable.bg_label_positive)
                    note.setTextColor(this@MyTicketDetailActivity.getColor(R.color.colorPositive))
                } else {
                    note.text = buildString {
                        append(resources.getString(R.string.expired_in))
                        append(" ")
                        append(data.dateExpired?.formatterDate("yyyy-MM-dd", "dd MMMM yyyy"))
                    }
                    note.setBackgroundResource(R.drawable.bg_label_negative)
                    note.setTextColor(this@MyTicketDetailActivity.getColor(R.color.colorNegative))
                }
                note.visibility = View.VISIBLE
                // Outside the my-ticket case the QR block is never shown.
                contentQrCode.visibility = View.GONE
            }

            ticketName.text = data.ticket
            ticketIdr.text = data.totalPayment.numberFormat(true)
            orderId.text = buildString {
                append(": ")
                append(data.orderId)
            }
            date.text = buildString {
                append(": ")
                append(data.dateInsert?.formatterDate(newFormat = "EEE, dd MMM yyyy • HH:mm"))
                append(" ")
                append(resources.getString(R.string.wib))
            }
            payment.text = buildString {
                append(": ")
                append(data.paymentMethod)
            }
            username.text = data.name
            email.text = data.email
            // endregion

            // region set data rincian pembelian
            price.text = data.nominal.numberFormat(true)
            totalPayment.text = data.totalPayment.numberFormat(true)

            // Either flag shows the promo row; when both are 1 the discount label, minus sign and
            // warning color win.
            if (data.isDiscount == 1 || data.isCashback == 1) {
                val isDiskon = data.isDiscount == 1
                promoDesc.setText(if (isDiskon) R.string.diskon else R.string.cashback)
                // With isPercent 1 a promoValue of 10 becomes "- 10%" for a discount and "10%" for
                // cashback.
                promo.text = if (data.isPercent == 1) {
                    if (isDiskon) "- ${data.promoValue}%" else "${data.promoValue}%"
                } else {
                    // The amount goes through toInt and the currency formatter; if that throws,
                    // the catch logs it and the block's last expression, the raw promoValue,
                    // becomes the text.
                    try {
                        val price = (data.promoValue?.toInt() ?: 0).toString()
                            .numberFormat(true)
                        if (isDiskon) "- $price" else price
                    } catch (e: Exception) {
                        Timber.e(e)
                        e.message.toString()
                        data.promoValue
                    }
                }
                promo.setTextColor(
                    this@MyTicketDetailActivity.getColor(
                        if (isDiskon) R.color.colorWarning else R.color.textColorSecondary
                    )
                )
                promoNote.text = data.promoDesc
            } else {
                contentDiscount.visibility = View.GONE
                promoNote.visibility = View.GONE
            }
            // endregion
        }

        // Read here, before onResume raises the brightness, so the back handler can restore the
        // user's own level; a recreated screen keeps the level saved by the first one.
        defaultBrightness = savedInstanceState?.getInt("defaultBrightness") ?: Settings.System.getInt(
            this@MyTicketDetailActivity.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS
        )
        // The dialog opens the write-settings screen only for my-ticket views, since those alone
        // change brightness.
        if (!Settings.System.canWrite(this@MyTicketDetailActivity) && isMyTicket) {
            settingDialog(
                resources.getString(R.string.peraturan_sistem_denied),
                Settings.ACTION_MANAGE_WRITE_SETTINGS
            )
        }
    }

    override fun initListener() {
        // On API 33 and above the platform back dispatcher is used; below it the callback is bound
        // to this activity's lifecycle.
        if (isAtLeastSdkVersion(33)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { onBackPressedHandle() }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedHandle()
                }
            })
        }
        // The toolbar button follows the same path as system back, so brightness is restored
        // either way.
        binding.imageNav.setOnClickListener {
            onBackPressedHandle()
        }
    }

    /**
     * Brightness is restored only for my-ticket views, and RESULT_OK is returned on every exit
     * through this method.
     */
    private fun onBackPressedHandle() {
        if (isMyTicket) this@MyTicketDetailActivity.setBrightness(defaultBrightness)
        setResult(RESULT_OK)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Storing the first reading stops a recreated screen from taking the level onResume
        // already raised as the user's own.
        outState.putInt("defaultBrightness", defaultBrightness)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the write-settings screen opened by the
        // dialog.
        if (isMyTicket) this@MyTicketDetailActivity.setBrightness()
    }
}
