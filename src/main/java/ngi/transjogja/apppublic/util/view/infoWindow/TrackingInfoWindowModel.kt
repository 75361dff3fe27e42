/*
 * Carries what one map info window shows, for either a bus or a bus stop.
 */
package ngi.transjogja.apppublic.util.view.infoWindow

import ngi.transjogja.apppublic.domain.model.BusStop

/**
 * Every field has a default, so each caller fills in only its own kind's fields.
 */
data class TrackingInfoWindowModel(
    val imei: String = "0",
    val name: String = "",
    val corridor: String = "",
    val toward: String = "",
    val dateTime: String? = null,
    val color: String = "#16644A",
    val passenger: String? = null,
    val type: String = "",
    val busStop: BusStop? = null,
    val buttonVisible: Boolean = true
)
