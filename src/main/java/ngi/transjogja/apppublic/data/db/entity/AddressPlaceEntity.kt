/*
 * Holds a named place with coordinates, an address and a millis value, and flattens it into an
 * Android Parcel. The Parcel constructor must read the fields back in exactly the order
 * writeToParcel writes them.
 */
package ngi.transjogja.apppublic.data.db.entity

import android.os.Parcel
import android.os.Parcelable

data class AddressPlaceEntity(
    val id: Double = 0.0,
    val lat: Double,
    val lng: Double,
    val name: String,
    val address: String = "",
    var millis: Long = 0
) :
    Parcelable {
    /**
     * The !! on both strings throws if the parcel holds a null string there. writeToParcel never
     * writes one, because name and address are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(id)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(name)
        parcel.writeString(address)
        // millis is a var, so whatever value it holds when written is what the copy receives.
        parcel.writeLong(millis)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the class's CREATOR to rebuild instances. newArray returns an all-null array
     * for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<AddressPlaceEntity> {
        override fun createFromParcel(parcel: Parcel): AddressPlaceEntity {
            return AddressPlaceEntity(parcel)
        }

        override fun newArray(size: Int): Array<AddressPlaceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
