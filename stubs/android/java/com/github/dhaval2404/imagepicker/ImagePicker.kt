// Stand-in for ImagePicker's com.github.dhaval2404.imagepicker.ImagePicker (com.github.dhaval2404:imagepicker),
// which no registry here serves: builds the Intent for ImagePickerActivity, which takes a photo with
// Android's own camera app or passes on a picked file, and hands back its Uri.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment
import java.io.File

class ImagePicker {
    companion object {
        const val RESULT_ERROR = 64
        internal const val EXTRA_ERROR = "extra.error"
        internal const val EXTRA_SAVE_DIR = "extra.save_directory"
        internal const val EXTRA_CROP_PATH = "extra.crop_path"

        @JvmStatic
        fun with(fragment: Fragment) = Builder(fragment)

        @JvmStatic
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    /**
     * cameraOnly and crop are the stand-in's only way for new photos, so they need no setting; a crop
     * leaves the photo whole.
     */
    class Builder internal constructor(private val fragment: Fragment) {
        private var saveDir: File? = null
        private var cropPath: String? = null

        fun cameraOnly() = this
        fun crop() = this
        fun saveDir(dir: File) = apply { saveDir = dir }
        fun cropOnly(path: String) = apply { cropPath = path }

        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(
                Intent(fragment.requireContext(), ImagePickerActivity::class.java)
                    .putExtra(EXTRA_SAVE_DIR, saveDir?.absolutePath)
                    .putExtra(EXTRA_CROP_PATH, cropPath)
            )
        }
    }
}
