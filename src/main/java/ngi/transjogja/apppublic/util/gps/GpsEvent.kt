/*
 * Outcomes GpsUtils reports: GPS on, GPS off, or not fixable here.
 */
package ngi.transjogja.apppublic.util.gps

enum class GpsEvent {
    Enable,
    Disable,
    Unavailable
}
