/*
 * Describes one thematic category decoded by Gson and made Parcelable so it can pass through
 * Android Parcel-based APIs. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, six strings then selected as an int, or every later field shifts.
 */
package ngi.transjogja.apppublic.data.remote.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThematicCategory(
    val id: String?,
    @SerializedName("category_name")
    val name: String?,
    @SerializedName("category_icon")
    val icon: String?,
    @SerializedName("category_marker")
    val marker: String?,
    @SerializedName("category_color")
    val categoryColor: String?,
    @SerializedName("kategori_total_data")
    val total: String?,
    var selected: Boolean = true
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(marker)
        parcel.writeString(categoryColor)
        parcel.writeString(total)
        // selected is stored as 1 for true and 0 for false; createFromParcel turns any nonzero int
        // back into true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThematicCategory> {
        override fun createFromParcel(parcel: Parcel): ThematicCategory {
            return ThematicCategory(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ThematicCategory?> {
            return arrayOfNulls(size)
        }
    }
}
