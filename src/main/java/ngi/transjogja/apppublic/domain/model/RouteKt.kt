/*
 * Maps route entities to Route models, putting fallback text in place of null fields. A null list
 * gives an empty list.
 */
package ngi.transjogja.apppublic.domain.model

import ngi.transjogja.apppublic.data.db.entity.RouteEntity

fun List<RouteEntity>?.toRoutes(): ArrayList<Route> {
    val routes = ArrayList<Route>()
    this?.forEach { entity ->

        val colorHex = entity.color ?: "#16644A"

        // Every entity produces exactly one Route, and nothing is filtered out. Missing bus and
        // stop totals become "0".
        routes.add(
            Route(
                entity.corridor ?: "-",
                entity.toward ?: "Toward Unknown",
                entity.origin ?: "Origin Unknown",
                entity.pref.toString(),
                entity.pointsA ?: "",
                entity.pointsB ?: "",
                color = colorHex,
                entity.ops ?: "-",
                entity?.totalBus ?: "0",
                entity?.totalStop ?: "0"
            )
        )
    }
    return routes
}
