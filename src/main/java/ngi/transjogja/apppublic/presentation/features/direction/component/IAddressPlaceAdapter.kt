/*
 * Callback that receives the address place whose row was tapped.
 */
package ngi.transjogja.apppublic.presentation.features.direction.component

import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity

interface IAddressPlaceAdapter{

    fun onAddressPlaceAdapter(data: AddressPlaceEntity)

}
