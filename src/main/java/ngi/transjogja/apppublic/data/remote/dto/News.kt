/*
 * Holds one news item that Gson decodes from the JSON keys judul, deskripsi, banner and
 * date_insert, and flattens it into an Android Parcel. writeToParcel writes the five strings, and
 * CREATOR rebuilds the item through the parcel constructor.
 */
package ngi.transjogja.apppublic.data.remote.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class News(
    val id: String?,
    @SerializedName("judul")
    val title: String?,
    @SerializedName("deskripsi")
    val desc: String?,
    @SerializedName("banner")
    val image: String?,
    @SerializedName("date_insert")
    val dateInsert: String?
) : Parcelable {
    /**
     * Reads the strings in the same order that writeToParcel wrote them; reordering either side
     * would shift every field into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(image)
        parcel.writeString(dateInsert)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<News> {
        override fun createFromParcel(parcel: Parcel): News {
            return News(parcel)
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }
}
