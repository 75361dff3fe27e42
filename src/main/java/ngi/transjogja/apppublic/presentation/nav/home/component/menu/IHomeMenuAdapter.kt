/*
 * Callback that receives the home menu entry chosen by the user.
 */
package ngi.transjogja.apppublic.presentation.nav.home.component.menu

interface IHomeMenuAdapter {
    fun onClickHomeMenu(data: HomeMenuModel)
}
