/*
 * Keeps MyApplication.LOCALE_DEFAULT in step with the app's display language, which is either
 * English or Indonesian. getLocale derives that locale from the device default and
 * checkLocaleDefaultUpdate copies it into LOCALE_DEFAULT. setLocaleByLanguage changes it on
 * request and also applies the language to the app's locales. Both updaters log and swallow
 * exceptions and return Unit.
 */
package ngi.transjogja.apppublic.extension

import android.app.LocaleManager
import android.content.Context
import android.os.LocaleList

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import java.util.Locale

import ngi.transjogja.apppublic.MyApplication
import ngi.transjogja.apppublic.R

import timber.log.Timber

fun checkLocaleDefaultUpdate(): Any {
    try {
        val localeCurrent = getLocale()

        if (MyApplication.LOCALE_DEFAULT != localeCurrent) {
            MyApplication.LOCALE_DEFAULT = localeCurrent
        }
    } catch (ex: Exception) {  Timber.e(ex) }
    return Unit
}

fun getLocale(): Locale {
    val locale = Locale.getDefault()
    // Indonesian is looked up as "id" when isAtLeastSdkVersion(35) holds and as "in" otherwise.
    val localeId = if (isAtLeastSdkVersion(35)) "id" else "in"

    // Any non-English default maps to an available Indonesian locale, else to English, else to the
    // default itself.
    return if (locale.language == "en")
        locale
    else (
            Locale.getAvailableLocales().firstOrNull {
                it.language == localeId
            } ?: (Locale.getAvailableLocales().firstOrNull {
                it.language == "en"
            } ?: locale)
            )
}

fun Context.setLocaleByLanguage(language: String): Any {
    try {
        if (MyApplication.LOCALE_DEFAULT.language != language) {
            val locale = findLocaleByLanguage(language)

            if (locale != null) {
                MyApplication.LOCALE_DEFAULT = locale
                // From API 33 the platform LocaleManager receives the tags; below that AppCompat
                // applies them.
                if (isAtLeastSdkVersion(33))
                    getSystemService(LocaleManager::class.java).applicationLocales = LocaleList.forLanguageTags(language)
                else
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
            }
        }
    } catch (ex: Exception) {  Timber.e(ex) }
    return Unit
}

fun Context.getLanguageText(): String {
    return if (MyApplication.LOCALE_DEFAULT.language == "en")
        resources.getString(R.string.english)
    else resources.getString(R.string.indonesia)
}

fun getLanguageCode(): String {
    // Any language other than English reports "id".
    return if (MyApplication.LOCALE_DEFAULT.language == "en") "en"
    else "id"
}

private fun findLocaleByLanguage(language: String): Locale? {
    // An unknown language falls back to the first available English locale, or to null if there is
    // none.
    val locale = Locale.getAvailableLocales().firstOrNull { it.language == language }

    return if (locale == null) {
        val fallback = Locale.getAvailableLocales().firstOrNull {
            it.language == "en"
        }

        if (fallback != null)
            fallback
        else null
    } else locale
}
