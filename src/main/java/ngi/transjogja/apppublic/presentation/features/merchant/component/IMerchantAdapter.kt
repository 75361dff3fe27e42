/*
 * Callback contract for reporting which FeatureHome merchant card was tapped.
 */
package ngi.transjogja.apppublic.presentation.features.merchant.component

import ngi.transjogja.apppublic.data.remote.dto.FeatureHome

interface IMerchantAdapter {
    fun onClickMerchant(data: FeatureHome)
}
