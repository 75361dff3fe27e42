/*
 * Shared constants: short keys, hex colour strings for the primary colour and destination marker,
 * and default map latitude, longitude and zoom.
 */
package ngi.transjogja.apppublic.constants

object Constant {
    const val PREF = "1"
    const val BUS = "bus"
    const val BUS_STOP = "busStop"
    const val COLOR_PRIMARY = "#16644A"
    const val COLOR_MARKER_DESTINATION = "#F59638"
    const val LAT_DEFAULT = -7.785927
    const val LNG_DEFAULT = 110.391675
    const val ZOOM_DEFAULT = 11.25f

    const val ADDRESS_NAME_UNKNOWN = "Address Name Unknown"
}
