/*
 * Carries one vehicle's position record parsed by Gson, with SerializedName mapping JSON keys onto
 * these properties; every field is nullable, so absent keys give null.
 */
package ngi.transjogja.apppublic.data.remote.dto

import com.google.gson.annotations.SerializedName

data class BusGps(
    val id: String?,
    val imei: String?,
    val ip: String?,
    val angle: Float?,
    @SerializedName("dist_shel")
    val distShelter: String?,
    @SerializedName("dt_server")
    val dtServer: String?,
    @SerializedName("dt_tracker")
    val dtTracker: String?,
    @SerializedName("kor")
    val corridor: String?,
    @SerializedName(value = "lat", alternate = ["bs_lat"])
    val lat: Double?,
    @SerializedName(value = "lng", alternate = ["bs_lng"])
    val lng: Double?,
    val name: String?,
    @SerializedName("plate_number")
    val plateNumber: String?,
    var speed: String?,
    val toward: String?,
    val origin: String?,
    @SerializedName("os_name")
    val osName: String?,
    @SerializedName("ns_name")
    val nsName: String?,
    val dist: Double?,
    val eta: Double?,
    val speech: String?,
    val passenger: String?,
    var color: String?,
    var selected: Boolean? = false
)
