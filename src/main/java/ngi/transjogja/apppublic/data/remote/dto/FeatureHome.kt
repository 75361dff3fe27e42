/*
 * Holds one feature record parsed by Gson and makes it Parcelable so it can be passed between
 * Android components. Most fields accept either a "feature_*" key or the matching "sub_*" key, so
 * one class parses both naming schemes. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order, because a Parcel stores values only by position.
 */
package ngi.transjogja.apppublic.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureHome(
	val id: String?,
	@SerializedName("parent_id") val parentId: String?,
	@SerializedName("feature_color") val color: String?,
	@SerializedName("feature_code", alternate = ["sub_code"]) val code: String?,
	@SerializedName("feature_title", alternate = ["sub_title"]) val title: String?,
	@SerializedName("feature_title_en", alternate = ["sub_title_en"]) val titleEn: String?,
	@SerializedName("feature_desc", alternate = ["sub_desc"]) val desc: String?,
	@SerializedName("feature_desc_en", alternate = ["sub_desc_en"]) val descEn: String?,
	@SerializedName("feature_icon", alternate = ["sub_icon"]) val icon: String?,
	@SerializedName("feature_is_webview", alternate = ["sub_is_webview"]) val isWebView: Int?,
	@SerializedName("feature_link", alternate = ["sub_link"]) val urlRedirect: String?,
	@SerializedName("feature_is_email", alternate = ["sub_is_email"]) val isEmail: Int?,
	@SerializedName("feature_is_login", alternate = ["sub_is_login"]) val isLogin: Int?,
	@SerializedName("feature_order", alternate = ["sub_order"]) val order: Int?,
	@SerializedName("feature_is_statement") val isStatement: Int?,
	@SerializedName("feature_statement_title") val statementTitle: String?,
	@SerializedName("feature_statement_title_en") val statementTitleEn: String?,
	@SerializedName("feature_statement_desc") val statementDesc: String?,
	@SerializedName("feature_statement_desc_en") val statementDescEn: String?
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<FeatureHome> {
			// Values are read in constructor order, which matches the write order. For each
			// nullable Int, the presence flag is read first: a flag of 0 yields null and reads
			// nothing more, while a flag of 1 reads the following int. For example, isWebView = 1
			// was written as 1, 1 and comes back as 1.
			override fun createFromParcel(parcel: Parcel) = FeatureHome(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)

			// The framework fills the returned all-null array.
			override fun newArray(size: Int) =
				Array<FeatureHome?>(size) { null }
		}
	}

	/**
	 * No file descriptors are written, so no content flags are set.
	 */
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(parentId)
		dest.writeString(color)
		dest.writeString(code)
		dest.writeString(title)
		dest.writeString(titleEn)
		dest.writeString(desc)
		dest.writeString(descEn)
		dest.writeString(icon)
		// Nullable Ints are written as a presence flag followed by the value.
		if (isWebView == null) dest.writeInt(0)
		else {
			dest.writeInt(1)
			dest.writeInt(isWebView)
		}
		// writeString stores null itself and readString returns it, so strings need no presence
		// flag.
		dest.writeString(urlRedirect)
		if (isEmail == null) dest.writeInt(0)
		else {
			dest.writeInt(1)
			dest.writeInt(isEmail)
		}
		if (isLogin == null) dest.writeInt(0)
		else {
			dest.writeInt(1)
			dest.writeInt(isLogin)
		}
		if (order == null) dest.writeInt(0)
		else {
			dest.writeInt(1)
			dest.writeInt(order)
		}
		if (isStatement == null) dest.writeInt(0)
		else {
			dest.writeInt(1)
			dest.writeInt(isStatement)
		}
		// A new field must be added at the same position here and in createFromParcel.
		dest.writeString(statementTitle)
		dest.writeString(statementTitleEn)
		dest.writeString(statementDesc)
		dest.writeString(statementDescEn)
	}
}
