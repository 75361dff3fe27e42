/*
 * Callback contract that delivers a chosen AddressPlaceEntity along with an Int isFocus value.
 */
package ngi.transjogja.apppublic.presentation.features.direction.mapAddress

import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity

interface IMapAddressResult {
    fun onMapAddressResult(isFocus: Int, data: AddressPlaceEntity)
}
