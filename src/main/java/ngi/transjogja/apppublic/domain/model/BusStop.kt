/*
 * Models a bus stop that Android can pass between components as a Parcelable. writeToParcel writes
 * the fixed fields, then the number of items, then each item's corridor and color. The CREATOR
 * reads them back in that same order. Each string read uses !!, so a parcel holding a null string
 * makes unparceling throw.
 */
package ngi.transjogja.apppublic.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BusStop(
    val id         : String,
    val name       : String,
    val corridor   : String,
    val origin     : String,
    val toward     : String,
    val lat        : Double,
    val lng        : Double,
    val points     : String,
    val color      : String,
    val items      : ArrayList<BusStopItems>
) : Parcelable {

    /**
     * The writes must stay in the same order as the reads in createFromParcel. Moving, adding or
     * removing a field on one side alone shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(corridor)
        parcel.writeString(origin)
        parcel.writeString(toward)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(points)
        parcel.writeString(color)
        // The count goes first so the reader knows how many items follow. Each item writes its two
        // strings inline with no type marker, so the reader must build BusStopItems directly.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusStop> {
        override fun createFromParcel(parcel: Parcel): BusStop {
            // The constructor takes only non-null strings, so a parcel written by writeToParcel
            // never holds a null here.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val corridor = parcel.readString()!!
            val origin = parcel.readString()!!
            val toward = parcel.readString()!!
            val lat = parcel.readDouble()
            val lng = parcel.readDouble()
            val points = parcel.readString()!!
            val color = parcel.readString()!!

            val items = parcel.run {
                val n = readInt()
                // The list is presized to the stored count, and a count of zero yields an empty
                // list.
                val arr = ArrayList<BusStopItems>(n)
                repeat(n) {
                    arr.add(BusStopItems.CREATOR.createFromParcel(parcel))
                }
                arr
            }

            return BusStop(id,
                           name,
                           corridor,
                           origin,
                           toward,
                           lat,
                           lng,
                           points,
                           color,
                           items
            )
        }

        override fun newArray(size: Int): Array<BusStop?> {
            return arrayOfNulls(size)
        }
    }
}
