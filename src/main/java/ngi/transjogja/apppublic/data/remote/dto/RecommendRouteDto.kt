/*
 * Describes one suggested route as Gson decodes it: its stops, the walking legs before and after
 * the ride, the ride's own path segments, and totals for distance, time, speed and eta. The route
 * also travels as a Parcel. writeToParcel writes each field in declaration order, and the parcel
 * constructor, reached through CREATOR, reads them back in that same order. Each nullable list or
 * number is preceded by a 0/1 flag, so a null value survives the round trip.
 */
package ngi.transjogja.apppublic.data.remote.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ngi.transjogja.apppublic.data.db.entity.BusStopEntity

data class RecommendRouteDto(
    val name: String?,
    @SerializedName("route_shel")
    val busStops: List<BusStopEntity>?,
    @SerializedName("polyline_walk1")
    val polylineWalkStart: List<RecommendRoutePath>?,
    val polyline: List<RecommendRoutePath>?,
    @SerializedName("polyline_walk2")
    val polylineWalkEnd: List<RecommendRoutePath>?,
    @SerializedName("distkm")
    val distance: Double?,
    @SerializedName("timemin")
    val time: Double?,
    val speed: Double?,
    val eta: Double?
) : Parcelable {
    /**
     * Mirrors writeToParcel field by field; each read consumes bytes that the next read depends
     * on, so the two methods must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val busStops = mutableListOf<BusStopEntity>()
            // IntRange(1, size) runs size times and is empty for size 0, so an empty list comes
            // back empty rather than null.
            for (i in IntRange(1, size)) {
                busStops.add(BusStopEntity.CREATOR.createFromParcel(parcel))
            }
            busStops
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val paths = mutableListOf<RecommendRoutePath>()
            for (i in IntRange(1, size)) {
                paths.add(RecommendRoutePath.createFromParcel(parcel))
            }
            paths
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val paths = mutableListOf<RecommendRoutePath>()
            for (i in IntRange(1, size)) {
                paths.add(RecommendRoutePath.createFromParcel(parcel))
            }
            paths
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val paths = mutableListOf<RecommendRoutePath>()
            for (i in IntRange(1, size)) {
                paths.add(RecommendRoutePath.createFromParcel(parcel))
            }
            paths
        },
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Writes flag 0 for null, or else flag 1, the count and each stop; two stops produce 1, 2,
        // stop, stop.
        if (busStops == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)

            parcel.writeInt(busStops.size)
            for (busStop in busStops) {
                busStop.writeToParcel(parcel, flags)
            }
        }
        if (polylineWalkStart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)

            parcel.writeInt(polylineWalkStart.size)
            for (polyline in polylineWalkStart) {
                polyline.writeToParcel(parcel, flags)
            }
        }
        if (polyline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)

            parcel.writeInt(polyline.size)
            for (polylineItem in polyline) {
                polylineItem.writeToParcel(parcel, flags)
            }
        }
        if (polylineWalkEnd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)

            parcel.writeInt(polylineWalkEnd.size)
            for (polyline in polylineWalkEnd) {
                polyline.writeToParcel(parcel, flags)
            }
        }
        // Numbers use the same flag scheme as the lists, with no count because each holds a single
        // value.
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(time)
        }
        if (speed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(speed)
        }
        if (eta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(eta)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild routes from a parcel, and newArray builds arrays of
     * them.
     */
    companion object CREATOR : Parcelable.Creator<RecommendRouteDto> {
        override fun createFromParcel(parcel: Parcel): RecommendRouteDto {
            return RecommendRouteDto(parcel)
        }

        override fun newArray(size: Int): Array<RecommendRouteDto?> {
            return arrayOfNulls(size)
        }
    }
}
