/*
 * Callback through which DirectionRouteAdapter reports the route a user tapped.
 */
package ngi.transjogja.apppublic.presentation.features.direction.list.component

import ngi.transjogja.apppublic.data.remote.dto.RecommendRouteDto

interface IDirectionRouteAdapter {
    fun onDirectionRouteAdapter(data: RecommendRouteDto)
}
