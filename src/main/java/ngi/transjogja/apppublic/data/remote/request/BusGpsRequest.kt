/*
 * Request body for a bus GPS lookup, preloaded with Config.KEY_GPS as its key.
 */
package ngi.transjogja.apppublic.data.remote.request

import com.google.gson.annotations.SerializedName

import ngi.transjogja.apppublic.data.remote.api.Config

data class BusGpsRequest(
    var key: String? = Config.KEY_GPS,
    @SerializedName("corridor")
    var route: String? = null
)
