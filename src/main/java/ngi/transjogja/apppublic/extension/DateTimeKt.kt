/*
 * Date and time string helpers built on SimpleDateFormat with the app's default locale. Each
 * parsing helper catches failures, logs them with Timber and returns a fallback instead of
 * throwing: the input string, the current Date, zero or -1. Two helpers pin the clock to GMT+7,
 * one to read server timestamps and one to print the current time there.
 */
package ngi.transjogja.apppublic.extension

import ngi.transjogja.apppublic.MyApplication
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Reformats a timestamp string from oldFormat to newFormat; if parsing fails, the original string
 * is returned unchanged.
 */
fun String.formatterDate(
    oldFormat: String = "yyyy-MM-dd HH:mm:ss",
    newFormat: String = "dd MMM yyyy \u2022 HH:mm:ss"
): String {
    return try {
        val spfOld = SimpleDateFormat(oldFormat, MyApplication.LOCALE_DEFAULT)
        val spfNew = SimpleDateFormat(newFormat, MyApplication.LOCALE_DEFAULT)
        spfNew.format(spfOld.parse(this))
    } catch (e: Exception) {
        Timber.e(e)
        e.message.toString()
        this
    }
}

fun Date.formatterDate(
    format: String = "yyyy-MM-dd"
): String {
    val spfNew = SimpleDateFormat(format, MyApplication.LOCALE_DEFAULT)
    return spfNew.format(this)
}


fun String.stringToDate(
    format: String = "yyyy-MM-dd"
): Date {
    return try {
        val spfOld = SimpleDateFormat(format, MyApplication.LOCALE_DEFAULT)
        spfOld.parse(this)
    } catch (e: Exception) {
        Timber.e(e)
        e.message.toString()
        // A failed parse yields the current moment instead of null.
        Date()
    }
}

/**
 * Reads the string as wall-clock time in timeZoneId and prints it in the device zone, so on a UTC
 * device 10:00:00 in GMT+7 becomes 03:00:00.
 */
fun String.formatterServerToLocalTimeZone(
    timeZoneId: String = "GMT+7"
): String {
    return try {
        val sourceFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", MyApplication.LOCALE_DEFAULT)
        sourceFormat.timeZone = TimeZone.getTimeZone(timeZoneId)

        val parsed = sourceFormat.parse(this)

        val destFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", MyApplication.LOCALE_DEFAULT)
        destFormat.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)

        destFormat.format(parsed)
    } catch (e: Exception) {
        Timber.e(e)
        e.message.toString()
        this
    }
}

fun getLocaleDateTimeGMT7(
    format: String = "yyyy-MM-dd HH:mm:ss"
): String {
    val currentDate =
        try {
            Calendar.getInstance(TimeZone.getTimeZone("GMT+7"), MyApplication.LOCALE_DEFAULT)
        } catch (e: Throwable) {
            Timber.e(e)
            e.message.toString()
            Calendar.getInstance()
        }.time
    // The Calendar only supplies an instant; the GMT+7 zone on the formatter is what decides the
    // printed hour.
    val simpleDateFormat = SimpleDateFormat(format, MyApplication.LOCALE_DEFAULT)
    try {
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+7")
    } catch (e: Exception) {
        Timber.e(e)
    }
    return simpleDateFormat.format(currentDate)
}

fun dateToMillis(
    date: String,
    format: String = "yyyy-MM-dd"
): Long {
    return try {
        (SimpleDateFormat(format, MyApplication.LOCALE_DEFAULT).parse(date)).time
    } catch (e: Exception) {
        Timber.e(e)
        e.message.toString()
        // Failure returns 0, the epoch.
        0L
    }
}

fun getHour(): Int {
    return try {
        // Hour from 0 to 23 in the device default zone, not GMT+7; -1 signals failure.
        Calendar.getInstance(MyApplication.LOCALE_DEFAULT).get(Calendar.HOUR_OF_DAY)
    } catch (e: Exception) {
        Timber.e(e)
        e.message.toString()
        -1
    }
}
