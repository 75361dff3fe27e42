// Stand-in for Google Play services' com.google.android.gms.maps.SupportMapFragment (play-services-maps): a
// plain Fragment whose view hosts the stand-in GoogleMap and hands it to getMapAsync's callbacks once the
// view exists.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { map = GoogleMap(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pending.toList().also { pending.clear() }.forEach(::deliver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
    }

    // As the real fragment, the callback runs later on the main thread, even when the map is ready.
    fun getMapAsync(callback: OnMapReadyCallback) {
        if (map == null) pending.add(callback) else deliver(callback)
    }

    private fun deliver(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { map?.let(callback::onMapReady) }
    }
}
