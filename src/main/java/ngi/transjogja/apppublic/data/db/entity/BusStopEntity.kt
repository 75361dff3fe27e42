/*
 * Describes a bus stop with its corridor, coordinates and colors. Gson fills it from the JSON keys
 * in @SerializedName, and it is passed between Android components as a Parcel. Coordinates and
 * points stay strings, and the eleven fields travel in one fixed order.
 */
package ngi.transjogja.apppublic.data.db.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BusStopEntity(
    @SerializedName("sh_id") val id: String = "0",
    @SerializedName("sh_name")
    val name: String?,
    @SerializedName("kor") val corridor: String?,
    val origin: String?,
    val toward: String?,
    @SerializedName("sh_lat") val lat: String?,
    @SerializedName("sh_lng") val lng: String?,
    val points: String?,
    val color: String?,
    @SerializedName("in_koridor") val corridors: String?,
    @SerializedName("color_koridor") val colors: String?
) : Parcelable {
    /**
     * Reads eleven strings in the order writeToParcel wrote them. Adding or moving a field means
     * changing both lists, or values shift into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "0",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Of these values, only id is non-null in Kotlin, so it is the only one read back with a "0" fallback.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id goes first because the constructor reads the first string into id.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(corridor)
        parcel.writeString(origin)
        parcel.writeString(toward)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(points)
        parcel.writeString(color)
        parcel.writeString(corridors)
        parcel.writeString(colors)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Named CREATOR so Android can find it when unparceling. newArray hands back nulls for the
     * caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<BusStopEntity> {
        override fun createFromParcel(parcel: Parcel): BusStopEntity {
            return BusStopEntity(parcel)
        }

        override fun newArray(size: Int): Array<BusStopEntity?> {
            return arrayOfNulls(size)
        }
    }
}
