/*
 * Exposes the route info map screen's view binding inflation as a function object, usable wherever
 * a LayoutInflater-to-binding function is expected.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import android.view.LayoutInflater

import ngi.transjogja.apppublic.databinding.ActivityRouteInfoMapBinding

/**
 * Inflates the [ActivityRouteInfoMapBinding] used by [RouteInfoMapActivity].
 */
internal object ActivityRouteInfoMapBindingInflater : (LayoutInflater) -> ActivityRouteInfoMapBinding {
    override fun invoke(inflater: LayoutInflater): ActivityRouteInfoMapBinding {
        return ActivityRouteInfoMapBinding.inflate(inflater)
    }
}
