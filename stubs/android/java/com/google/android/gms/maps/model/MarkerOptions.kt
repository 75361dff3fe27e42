// Stand-in for Google Play services' com.google.android.gms.maps.model.MarkerOptions (play-services-maps).
package com.google.android.gms.maps.model

/**
 * Keeps six options; the real class also has snippet, anchor, alpha and zIndex.
 */
class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var title: String? = null
        private set
    var isFlat = false
        private set
    var rotation = 0f
        private set
    var isVisible = true
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
    fun title(text: String?) = apply { title = text }
    fun flat(flat: Boolean) = apply { isFlat = flat }
    fun rotation(degrees: Float) = apply { rotation = degrees }
    fun visible(visible: Boolean) = apply { isVisible = visible }
}
