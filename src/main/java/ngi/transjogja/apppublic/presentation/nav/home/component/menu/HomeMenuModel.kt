/*
 * Holds one home menu entry: an id plus string and drawable resource ids.
 */
package ngi.transjogja.apppublic.presentation.nav.home.component.menu

data class HomeMenuModel(
    val id: Int,
    val stringId: Int ,
    val iconId: Int
)
