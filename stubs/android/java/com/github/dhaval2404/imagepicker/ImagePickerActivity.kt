// Stand-in for ImagePicker's com.github.dhaval2404.imagepicker.ImagePickerActivity (com.github.dhaval2404:
// imagepicker), which no registry here serves: given a file path it hands that file back; else it asks
// Android's own camera app for a photo, saves it as a JPEG in the save directory and hands back its Uri.
// Failures come back as ImagePicker.RESULT_ERROR with a message.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File

class ImagePickerActivity : ComponentActivity() {

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap == null) {
            setResult(RESULT_CANCELED)
            finish()
            return@registerForActivityResult
        }
        try {
            val dir = intent.getStringExtra(ImagePicker.EXTRA_SAVE_DIR)?.let(::File) ?: cacheDir
            dir.mkdirs()
            val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            deliver(file)
        } catch (e: Exception) {
            fail(e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val path = intent.getStringExtra(ImagePicker.EXTRA_CROP_PATH)
        if (path != null) {
            if (File(path).exists()) deliver(File(path)) else fail("File not found: $path")
            return
        }
        try {
            takePicture.launch(null)
        } catch (e: Exception) {
            fail(e.message)
        }
    }

    private fun deliver(file: File) {
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }

    private fun fail(message: String?) {
        setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, message ?: "Unknown Error!"))
        finish()
    }
}
