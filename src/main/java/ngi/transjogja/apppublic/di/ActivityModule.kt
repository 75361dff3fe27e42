/*
 * Supplies activity-scoped UI objects: the activity's own LayoutInflater, which in turn feeds a
 * named loading dialog built from an inflated layout binding.
 */
package ngi.transjogja.apppublic.di

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ngi.transjogja.apppublic.databinding.DialogLoadingBinding

@Module
class ActivityModule {
    @Provides
    fun layoutInflater(
        activity: Activity
    ): LayoutInflater {
        return activity.layoutInflater
    }

    @Provides
    @Named(DIALOG_LOADING)
    fun dialogLoading(
        context: Context,
        layoutInflater: LayoutInflater
    ): AlertDialog {
        return DialogLoadingBinding.inflate(layoutInflater).run {
            AlertDialog.Builder(context).setView(root).create().apply {
                // A transparent window background lets the inflated layout show without the
                // default dialog background; with setCancelable(false), back presses and outside
                // taps cannot dismiss it, so whoever shows it must dismiss it.
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                setCancelable(false)
            }
        }
    }
}
