/*
 * Language codes; Indonesian has two forms because java.util.Locale may report "in" for "id".
 */
package ngi.transjogja.apppublic.constants

object LanguageCode {
    //indonesian
    const val INDONESIA = "in"
    const val INDONESIA_ID = "id"

    //english
    const val ENGLISH = "en"
}
