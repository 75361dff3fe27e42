/*
 * Builds an AlertDialog that lists ticket terms from the given data, but does not show it. The
 * close icon only dismisses the dialog. The button first plays a bounce animation and then
 * dismisses the dialog and runs the caller's action.
 */
package ngi.transjogja.apppublic.presentation.features.eTicket.terms

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import timber.log.Timber
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.TicketTerms
import ngi.transjogja.apppublic.databinding.DialogTicketTermsBinding
import ngi.transjogja.apppublic.extension.overScrollNever

fun Context.ticketTermsDialog(
    layoutInflater: LayoutInflater,
    data: ArrayList<TicketTerms>,
    action: () -> Unit
): AlertDialog {
    val binding = DialogTicketTermsBinding.inflate(layoutInflater)
    val dialog = AlertDialog.Builder(this).setView(binding.root).create()
    // A transparent window background leaves only the inflated layout's own background visible
    // around the content.
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    with(binding) {
        scrollView.overScrollNever()
        val stuffsAdapter = TicketTermsAdapter()
        stuffsAdapter.addAll(data)
        recyclerView.adapter = stuffsAdapter

        imageNav.setOnClickListener {
            dialog.dismiss()
        }

        button.setOnClickListener {
            // Dismissal and the action wait for onAnimationEnd, so the bounce finishes playing
            // before the dialog closes.
            it.startAnimation(AnimationUtils.loadAnimation(this@ticketTermsDialog, R.anim.button_bounce).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(anim: Animation) {}
                    override fun onAnimationRepeat(anim: Animation) {}
                    override fun onAnimationEnd(anim: Animation) {
                        // Any exception from dismiss or from the caller's action is logged and
                        // swallowed, so a failing action does not crash the click handler.
                        try {
                            dialog.dismiss()
                            action.invoke()
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                })
            })
        }
    }
    // The caller must call show() on the returned dialog for it to appear.
    return dialog
}
