/*
 * Holds one corridor and its color for a bus stop, parceled as two strings. BusStop writes and
 * reads these inline inside its own parcel.
 */
package ngi.transjogja.apppublic.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BusStopItems(
    val corridor: String,
    val color: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(corridor)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusStopItems> {
        /**
         * The arguments are read corridor first, then color, which matches the write order. The !!
         * throws if either string is null.
         */
        override fun createFromParcel(parcel: Parcel): BusStopItems {
            return BusStopItems(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BusStopItems?> {
            return arrayOfNulls(size)
        }
    }
}
