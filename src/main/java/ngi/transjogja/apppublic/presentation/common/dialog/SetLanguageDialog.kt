/*
 * Shows a bottom sheet with English and Indonesian radio buttons and reports the chosen language
 * code through onChange when Save is pressed. The local languageCode is seeded from
 * MyApplication.LOCALE_DEFAULT and updated by the radio listener. The save handler reads it after
 * the button's bounce animation ends. Cancel closes the sheet without calling onChange.
 */
package ngi.transjogja.apppublic.presentation.common.dialog

import android.app.Activity
import android.os.Build
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ngi.transjogja.apppublic.MyApplication
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.DialogChangeLanguageBinding
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import timber.log.Timber

fun Activity.setLanguageDialog(onChange: (String) -> Unit): Any = try {

    val binding = DialogChangeLanguageBinding.inflate(layoutInflater)

    val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTransparentStyle)
    // Indonesian is "id" from SDK 35 on, the legacy code "in" before that
    val defaultLanguageCode = if (isAtLeastSdkVersion(Build.VERSION_CODES.VANILLA_ICE_CREAM)) "id" else "in"
    // Shared by the radio listener and the save handler, so it holds the last selection when Save
    // finishes.
    var languageCode = defaultLanguageCode

    dialog.setContentView(binding.root)
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

    try {
        // Only "en" selects English; any other language, including "in" or "id", checks the
        // Indonesian button and keeps the default code.
        val currentLanguage = MyApplication.LOCALE_DEFAULT.language
        if (currentLanguage == "en") {
            languageCode = "en"
            binding.radioGroup.check(binding.radioButtonEn.id)
        } else {
            binding.radioGroup.check(binding.radioButtonId.id)
        }
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.radioButtonEn.id) {
                languageCode = "en"
            } else {
                // Any checked id other than English maps back to the SDK-dependent Indonesian
                // code.
                languageCode = defaultLanguageCode
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    binding.cancel.setOnClickListener { view ->
        val animation = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Cancelling only dismisses the sheet; onChange is never called.
                dialog.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        view.startAnimation(animation)
    }

    binding.save.setOnClickListener { view ->
        val animation = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                try {
                    dialog.dismiss()

                    // If the radios were never touched, this passes the value seeded from the
                    // current locale, either "en" or defaultLanguageCode.
                    onChange(languageCode)

                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        view.startAnimation(animation)
    }

    dialog.show()

} catch (e: Exception) {
    Timber.e(e)
}
