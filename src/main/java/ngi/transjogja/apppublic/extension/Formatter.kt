/*
 * Turns raw numbers, distances and durations into display strings, and renders text as a QR code
 * bitmap. Number text follows MyApplication.LOCALE_DEFAULT or the JVM default locale, and unit
 * labels come from string resources through the Context receiver. The distance helpers pick metres
 * or kilometres by size and reuse Double.numberFormat for kilometre text. Failures are logged with
 * Timber and replaced by a fallback value instead of being thrown.
 */
package ngi.transjogja.apppublic.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.EnumMap

import kotlin.math.roundToInt

import ngi.transjogja.apppublic.MyApplication
import ngi.transjogja.apppublic.R

import timber.log.Timber

/**
 * Keeps only the digits before the first dot, then those before the first comma, so "1500.75"
 * becomes 1500 and is grouped in LOCALE_DEFAULT; null or empty gives "0".
 */
fun String?.numberFormat(currency: Boolean = false, symbol: String = "Rp"): String {
    val number = if (isNullOrEmpty()) "0" else try {
        val target = replaceAfter(".", "")
            .replace(".", "")
            .replaceAfter(",", "")
            .replace(",", "")

        NumberFormat.getNumberInstance(MyApplication.LOCALE_DEFAULT)
            .format(target.toLong())
    } catch (ex : Exception) {
        Timber.e(ex)
        ex.message.toString()
        // Text that is still not a whole number after trimming, such as "abc", is returned
        // unchanged.
        this
    }

    return if (currency) "$symbol $number" else number
}

fun Double.numberFormat(): String {
    // Shows at most two fraction digits, so 2.5 stays "2.5" and 1234.567 rounds to 1,234.57 in
    // default-locale symbols.
    return DecimalFormat("###,###,###.##").format(this)
}

fun generateQRCodeBitmap(content: String, size: Int = 512): Bitmap? {
    return try {
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
            put(EncodeHintType.CHARACTER_SET, "UTF-8")
            put(EncodeHintType.MARGIN, 1) // Minimizes white border
        }
        val writer = MultiFormatWriter()
        val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)

        // Copies each module of the matrix to one pixel; any encoding error yields null instead.
        for (x in 0 until size) {
            for (y in 0 until size) {
                bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        bmp
    } catch (ex : Exception) {
        Timber.e(ex)
        ex.message.toString()
        null
    }
}

fun Context.countTimeDist(eta: Double): Pair<String,String> {
    // An eta of 150 gives "2.50" with the hour unit, 1.4 gives "1", and 1.0 or less gives "<1"
    // with the singular minute unit.
    val time = if (eta > 1)
        eta.roundToInt().toString()
    else
        "<1"

    val timing = if (eta >= 100) {
        String.format("%.2f", eta/60)
    } else {
        time
    }

    val timingUnit = if (eta >= 100) {
        resources.getString(R.string.jam)
    } else {
        if (eta >= 2)
            resources.getString(R.string.menits)
        else
            resources.getString(R.string.menit)
    }

    return Pair(timing,timingUnit)
}

fun Double.millisecondToMinute(): Double = this / 60000
private fun Double?.meterToKm() = if (this == null) 0.0 else this/1000
fun Context.meterToKm(value: Double?) = if (value == null) "0" else {
    // 2500 gives "2.5" plus the kilometre label, while 999.6 rounds to 1000 metres; null gives "0"
    // with no unit.
    if (value >= 1000)
        "${value.meterToKm().numberFormat()} ${resources.getString(R.string.kilometer)}"
    else
        "${value.roundToInt()} ${resources.getString(R.string.meters)}"
}

private fun Double?.kmToMeter() = if (this == null) 0.0 else this*1000
fun Context.kmToMeter(value: Double?) = if (value == null) "0 ${resources.getString(R.string.kilometer)}" else {
    if (value >= 1.0)
        "${value.numberFormat()} ${resources.getString(R.string.kilometer)}"
    else
        "${value.kmToMeter().roundToInt()} ${resources.getString(R.string.meters)}"
}

fun Context.directionTimeFormat(value: Double?): String {
    return try {
        if (value == null)
            "0 ${resources.getString(R.string.menit)}"
        else {
            when {
                // 125 gives 2 hours and 5 minutes; 120.4 rounds to 120, which leaves the minute
                // part empty, while exactly 60.0 falls to the minute branch as 60.
                value > 60.0 -> {
                    val hour = value.roundToInt() / 60
                    val minute = value.roundToInt() % 60
                    val separate = resources.getString(R.string.jam)
                    val minuteSeparate = if (minute > 0) "$minute ${
                        if (minute > 1) resources.getString(R.string.menits)
                        else resources?.getString(R.string.menit)
                    }" else ""

                    "$hour $separate $minuteSeparate"
                }

                else -> {
                    // Values below 1 print "<1", and only values above 1 take the plural unit.
                    val minute = if (value < 1) "<1" else value.roundToInt()
                    "$minute ${
                        if (value > 1) resources.getString(R.string.menits) else resources.getString(
                            R.string.menit
                        )
                    }"
                }
            }
        }
    } catch (ex : Exception) {
        Timber.e(ex)
        ex.message.toString()
        "$value ${resources.getString(R.string.menits)}"
    }
}
