/*
 * Gson reads the JSON "route" array straight into BusStopEntity rows, alongside the polyline
 * string.
 */
package ngi.transjogja.apppublic.data.remote.dto

import com.google.gson.annotations.SerializedName
import ngi.transjogja.apppublic.data.db.entity.BusStopEntity

data class BusStopByRouteDto (
        val polyline: String?,
        @SerializedName("route")
        val busStops: MutableList<BusStopEntity>? = null
)
