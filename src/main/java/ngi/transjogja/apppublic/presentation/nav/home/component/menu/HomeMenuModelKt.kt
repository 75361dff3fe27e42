/*
 * Builds the fixed list of eight home menu entries once, when this file's class is first loaded,
 * and picks icon drawables by the device's SDK level. Both branches give the same ids, labels and
 * order; only the icon resources differ. The result is a mutable ArrayList held in a top-level
 * val, so any caller that changes it changes it for all. JvmName keeps the Java class name for
 * this file fixed.
 */
@file:JvmName("HomeMenuModelKt")

package ngi.transjogja.apppublic.presentation.nav.home.component.menu

import android.os.Build
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion

// Devices below Android N get the *_sdk_m icon variants
val HomeMenu = if(isAtLeastSdkVersion(Build.VERSION_CODES.N)){
    // Ids 1 to 8 map to the same labels as in the branch below, so code that matches on id behaves
    // alike on every SDK level.
    arrayListOf(
        HomeMenuModel(1, R.string.menu_ticket, R.drawable.menu_eticket),
        HomeMenuModel(2, R.string.menu_all_bus, R.drawable.menu_all_bus),
        HomeMenuModel(3, R.string.menu_route, R.drawable.menu_route),
        HomeMenuModel(4, R.string.menu_nearby_bus, R.drawable.menu_nearby_bus),
        HomeMenuModel(5, R.string.menu_ar_shelter, R.drawable.menu_ar_shelter),
        HomeMenuModel(6, R.string.menu_aduan, R.drawable.menu_feedback),
        HomeMenuModel(7, R.string.menu_peta, R.drawable.menu_thematic_map),
        HomeMenuModel(8, R.string.menu_berita, R.drawable.menu_news)
    )
} else {
    // An entry added to one branch must also be added here, or the menu will differ between SDK
    // levels.
    arrayListOf(
        HomeMenuModel(1, R.string.menu_ticket, R.drawable.menu_eticket_sdk_m),
        HomeMenuModel(2, R.string.menu_all_bus, R.drawable.menu_all_bus_sdk_m),
        HomeMenuModel(3, R.string.menu_route, R.drawable.menu_route_sdk_m),
        HomeMenuModel(4, R.string.menu_nearby_bus, R.drawable.menu_nearby_bus_sdk_m),
        HomeMenuModel(5, R.string.menu_ar_shelter, R.drawable.menu_ar_shelter_sdk_m),
        HomeMenuModel(6, R.string.menu_aduan, R.drawable.menu_feedback_sdk_m),
        HomeMenuModel(7, R.string.menu_peta, R.drawable.menu_thematic_map_sdk_m),
        HomeMenuModel(8, R.string.menu_berita, R.drawable.menu_news_sdk_m)
    )
}
