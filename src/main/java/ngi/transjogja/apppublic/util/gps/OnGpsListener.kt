/*
 * Single-method callback, usable as a lambda, that receives GpsUtils outcomes.
 */
package ngi.transjogja.apppublic.util.gps

fun interface OnGpsListener {
    fun onGpsListener(event: GpsEvent)
}
