/*
 * Holds one path segment of a suggested route, with an optional distance, weight and time plus a
 * points string. It can be written into a Parcel and read back, which lets RecommendRouteDto nest
 * it inside its own parcel. Each optional double is written as a 0/1 flag, followed by the value
 * when present.
 */
package ngi.transjogja.apppublic.data.remote.dto

import android.os.Parcel
import android.os.Parcelable

data class RecommendRoutePath(
    val distance: Double?,
    val weight: Double?,
    val time: Double?,
    val points: String?
) : Parcelable {
    /**
     * Reads the flag and value pairs in writeToParcel's order, then the points string last.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(weight)
        }
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(time)
        }
        parcel.writeString(points)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendRoutePath> {
        override fun createFromParcel(parcel: Parcel): RecommendRoutePath {
            return RecommendRoutePath(parcel)
        }

        override fun newArray(size: Int): Array<RecommendRoutePath?> {
            return arrayOfNulls(size)
        }
    }
}
