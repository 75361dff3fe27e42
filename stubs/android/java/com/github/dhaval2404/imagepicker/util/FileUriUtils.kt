// Stand-in for ImagePicker's com.github.dhaval2404.imagepicker.util.FileUriUtils (com.github.dhaval2404:
// imagepicker), which no registry here serves: the file path behind a Uri. A content Uri with no file of its
// own is copied into the app's cache and that copy's path is given.
package com.github.dhaval2404.imagepicker.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileUriUtils {
    @JvmStatic
    fun getRealPath(context: Context, uri: Uri): String? = try {
        when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> dataColumn(context, uri) ?: copyToCache(context, uri)
            else -> null
        }
    } catch (e: Exception) {
        null
    }

    @Suppress("DEPRECATION")
    private fun dataColumn(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column >= 0 && it.moveToFirst()) it.getString(column)?.takeIf { path -> File(path).canRead() } else null
        }

    private fun copyToCache(context: Context, uri: Uri): String? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "picked"
        val file = File(context.cacheDir, "${System.currentTimeMillis()}_$name")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }
}
