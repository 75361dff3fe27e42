/*
 * Callback through which the route list reports the Route a user tapped.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.component

import ngi.transjogja.apppublic.domain.model.Route

interface IRouteInfoAdapter {
    fun onRouteInfoAdapter(data: Route)
}
