/*
 * Holds one feedback record, including its reply text and reply image, parsed by Gson from
 * "aduan_*" keys. It is Parcelable so it can be put into an Intent or Bundle. All nine fields are
 * nullable strings, written and read in constructor order.
 */
package ngi.transjogja.apppublic.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Feedback(
	val id: String?,
	@SerializedName("aduan_judul") val title: String?,
	@SerializedName("aduan_detail") val desc: String?,
	@SerializedName("aduan_image") val image: String?,
	@SerializedName("aduan_date") val dateInsert: String?,
	@SerializedName("aduan_nama_bus") val busName: String?,
	@SerializedName("aduan_reply") val replyText: String?,
	@SerializedName("aduan_reply_image") val replyImage: String?,
	@SerializedName("aduan_date_reply") val dateReply: String?
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Feedback> {
			// The fields are read in the order writeToParcel writes them; swapping two lines would
			// silently swap values such as title and desc.
			override fun createFromParcel(parcel: Parcel) = Feedback(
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

			override fun newArray(size: Int) =
				Array<Feedback?>(size) { null }
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(title)
		dest.writeString(desc)
		dest.writeString(image)
		dest.writeString(dateInsert)
		dest.writeString(busName)
		dest.writeString(replyText)
		dest.writeString(replyImage)
		dest.writeString(dateReply)
	}
}
