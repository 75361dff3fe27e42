package ngi.transjogja.apppublic.extension

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import java.io.File
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import timber.log.Timber

/**
 * Check if list content is same with another list content.
 *
 * @param other Another list to compare
 * @return False if another list content are not same with this list content, otherwise true
 */
fun <T> Collection<T>.sameContentWith(other: Collection<T>?): Boolean {
    if (this === other) return true
    try {
        // Lists must match element by element in order, so [1, 2] and [2, 1] are not equal. For
        // other collections, iteration order decides.
        if (other == null || size != other.size) return false

        val iterator1 = iterator()
        val iterator2 = other.iterator()

        // The sizes are equal at this point, so both iterators run out together.
        while (iterator1.hasNext() && iterator2.hasNext()) {
            if (iterator1.next() != iterator2.next()) return false
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
    return true
}

/**
 * Check if API is at least version of the API code.
 * @param versionCode Version api code.
 * @return False if not at least version of versionCode, otherwise true.
 * */
fun isAtLeastSdkVersion(versionCode: Int): Boolean =
    Build.VERSION.SDK_INT >= versionCode

/**
 * To replace a single or multiples char at the String.
 *
 * @param char Text want to replace.
 * @return String after replaced.
 * */
fun String.charReplace(char: String): String = replace(char, "")

/**
 * To replace single or multiple space at the String.
 *
 * @return String after replaced.
 * */
fun String.spaceReplace(): String = replace("   ", "").replace("  ", "").replace(" ", "")

/**
 * To Remove the Emoji From the String.
 *
 * @return String E.g. "Apakabar 👻" to "Apakabar ".
 * */
fun String.emotionless(): String {
    return try {
        val newString = buildString {
            for (c in this@emotionless) {
                // The check is per UTF-16 char, so both halves of a surrogate pair are dropped. If
                // an exception occurs, the input is returned unchanged.
                val type = Character.getType(c)
                //19,6,28 is Surrogate,Nonspacing Mark,Other_Symbol predefined java in Character.Class
                if (type != 19 && type != 6 && type != 28) {
                    append(c)
                }
            }
        }
        newString
    } catch (e: Exception) {
        Timber.e(e)
        this
    }
}

fun fileSize(path: String): Long {
    val file = File(path)
    // Integer division truncates, so 1500 bytes gives 1. A missing file gives 0.
    val fileSizeInKB = file.length() / 1024

    return fileSizeInKB
}

fun String.getHost(): String? = Uri.parse(this).host

private fun String?.toSpeechBusName(): String {
    if (this.isNullOrEmpty()) return ""

    // " - " is replaced before "-" so "A - B" becomes "A{,}B" rather than "A {,} B" with extra
    // placeholders.
    return replace(" - ", "{,}")
        .replace("-", "{,}")
        .replace(" | ", "{,}")
        .replace("|", "{,}")
        .replace("  ", "{,}")
        .replace(" ", "{,}")
}

fun Context.speechBusArrived(data: List<BusGps>): String {
    var textSpeech = ""

    data.forEachIndexed { index, busGps ->
        val speech = busGps.let {
            if (it.speech.isNullOrEmpty())
                it.name.toSpeechBusName()
            else
                it.speech
        }

        val sectionBus = busGps.toward.let {
            if (it.isNullOrEmpty()) {
                ""
            } else {
                "${resources.getString(R.string.tujuan_akhir)} ${busGps.toward}"
            }
        }

        // A single entry takes the index-0 branch, so it never gets the "dan" prefix. An empty
        // list returns only a space and the closing phrase.
        val initText =
            if (index == 0)
                resources.getString(R.string.bus)
            else if (index == data.lastIndex)
                " ${resources.getString(R.string.dan)} ${resources.getString(R.string.bus)}"
            else
                "{,} ${resources.getString(R.string.bus)}"

        textSpeech =
            """$textSpeech$initText $speech $sectionBus"""
    }

    val lastSpeech = resources.getString(R.string.akan_sgr_tiba)

    return """$textSpeech $lastSpeech"""
}

/**
 * To check if the device is Gyroscope Compatible.
 *
 * @return Boolean E.g. "True" or "False".
 * */
fun Activity.isGyroscopeSensor(): Boolean =
    packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)

/**
 * Null or empty input uses the fixed colour. Otherwise exactly one leading '#' is kept, so
 * "FF0000" and "#FF0000" both give "#FF0000".
 */
fun String?.getColorDirection(): String {
    return if (this.isNullOrEmpty())
        "#16644A"
    else "#${this.replaceFirst("#", "")}"
}
