/*
 * Models a transit route as ten strings that Android can pass as a Parcelable. writeToParcel
 * writes them in declaration order, and the CREATOR reads them back positionally in that order.
 * Any null string read makes unparceling throw through !!. The fields toward, origin, pointsA and
 * pointsB are var, so they can change after construction, and data-class equality and hashing
 * change with them.
 */
package ngi.transjogja.apppublic.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Route(val corridor: String,
                 var toward: String,
                 var origin: String,
                 val pref: String,
                 var pointsA: String,
                 var pointsB: String,
                 val color: String = "#16644A",
                 val ops: String,
                 val totalBus: String,
                 val totalStop: String) : Parcelable {
    /**
     * This order must match the positional constructor arguments in createFromParcel. Swapping two
     * writes would silently swap those two fields on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(corridor)
        parcel.writeString(toward)
        parcel.writeString(origin)
        parcel.writeString(pref)
        parcel.writeString(pointsA)
        parcel.writeString(pointsB)
        parcel.writeString(color)
        parcel.writeString(ops)
        parcel.writeString(totalBus)
        parcel.writeString(totalStop)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Route> {
        override fun createFromParcel(parcel: Parcel): Route {
            // Each read fills the next constructor parameter in order, so color is always taken
            // from the parcel and never from its default.
            return Route(parcel.readString()!!,
                         parcel.readString()!!,
                         parcel.readString()!!,
                         parcel.readString()!!,
                         parcel.readString()!!,
                         parcel.readString()!!,
                         parcel.readString()!!,
                         parcel.readString()!!,
                         parcel.readString()!!,
                         parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)
        }
    }

}
