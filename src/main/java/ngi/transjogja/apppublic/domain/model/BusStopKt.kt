/*
 * Converts database entities into BusStop models. Pipe-separated corridor and color strings are
 * split into paired items. Entities with missing coordinates, or coordinates that do not parse,
 * are left out.
 */
package ngi.transjogja.apppublic.domain.model

import ngi.transjogja.apppublic.data.db.entity.BusStopEntity
import timber.log.Timber

/**
 * A null receiver returns an empty list.
 */
fun List<BusStopEntity>?.toBusStops(): ArrayList<BusStop> {
    val busStops = ArrayList<BusStop>()
    this?.forEach {
        val itemsBusStop    = arrayListOf<BusStopItems>()
        val dataColor       = it.colors?.split("|") ?: listOf()
        val dataCorridor    = it.corridors?.split("|") ?: listOf()

        // Corridors are paired with colors by index. For corridors "1A|2B|3C" and colors "x|y",
        // item 3C gets the entity's color, or the default. Colors beyond the corridor count are
        // ignored.
        dataCorridor.forEachIndexed { index, s ->
            if (index <= dataColor.lastIndex)   itemsBusStop.add(BusStopItems(s, dataColor[index]))
            else     itemsBusStop.add(BusStopItems(s, it.color ?: "#16644A"))
        }

        val lat = it.lat
        val lng = it.lng

        if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {
            try {
                busStops.add(
                    BusStop(
                        id = it.id,
                        name = it.name ?: "Unknown",
                        corridor = it.corridor ?: "-",
                        origin = it.origin ?: "Origin Unknown",
                        toward = it.toward ?: "Toward Unknown",
                        lat = lat.toDouble(),
                        lng = lng.toDouble(),
                        points = it.points ?: "",
                        color = it.color ?: "#16644A",
                        items = itemsBusStop,
                    )
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
    return busStops
}
