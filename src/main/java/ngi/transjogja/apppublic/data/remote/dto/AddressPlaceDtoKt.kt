/*
 * Turns parsed place records into database entities with defaults for missing fields; the list
 * form converts each element in order.
 */
@file:JvmName("AddressPlaceDtoKt")

package ngi.transjogja.apppublic.data.remote.dto

import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity

fun AddressPlaceDto.toAddressPlace(): AddressPlaceEntity {
    val mapDescriptions = mutableListOf<String>()
    if (!street.isNullOrEmpty()) mapDescriptions.add(street.toString())
    // City is skipped when it equals country, so a place whose city and country match is not named
    // twice.
    if (!city.isNullOrEmpty() && city != country) mapDescriptions.add(city.toString())
    if (!state.isNullOrEmpty()) mapDescriptions.add(state.toString())
    if (!country.isNullOrEmpty()) mapDescriptions.add(country.toString())
    var fixedDescription = ""
    // Joins the parts with a comma and space: street "A" and country "B" give "A, B".
    mapDescriptions.forEachIndexed { indx, desc ->
        fixedDescription += if (indx != mapDescriptions.lastIndex) {
            "$desc, "
        } else {
            desc
        }
    }

    val finalLatitude = lat ?: 0.0
    val finalLongitude = lng ?: 0.0
    val finalPlaceId = id ?: 0.0
    val finalName = if (!name.isNullOrEmpty()) name else "Address Name Unknown"
    // With no address parts, the description falls back to the coordinates, which are 0.0 when
    // missing.
    val finalDescription = if (fixedDescription.isEmpty()) {
        "Lat $finalLatitude • Lng $finalLongitude"
    } else {
        fixedDescription
    }

    return AddressPlaceEntity(
        id = finalPlaceId,
        lat = finalLatitude,
        lng = finalLongitude,
        name = finalName,
        address = finalDescription
    )
}

/**
 * A null list gives an empty ArrayList rather than null.
 */
fun List<AddressPlaceDto>?.toArrayList(): ArrayList<AddressPlaceEntity> {
    val addressPlaces = arrayListOf<AddressPlaceEntity>()
    if (this != null) {
        this.forEach { addressPlace ->
            val addressPlaceDao = addressPlace.toAddressPlace()
            addressPlaces.add(addressPlaceDao)
        }
    }
    return addressPlaces
}
