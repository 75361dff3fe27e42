/*
 * Holds a Gson-parsed place with all fields nullable; the JSON key place_id fills id, a Double.
 */
package ngi.transjogja.apppublic.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AddressPlaceDto(
    @SerializedName("place_id")
    val id: Double?,
    val lat: Double?,
    val lng: Double?,
    val name: String?,
    val country: String?,
    val street: String?,
    val city: String?,
    val state: String?,
)
