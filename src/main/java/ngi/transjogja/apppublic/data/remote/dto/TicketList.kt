/*
 * Holds one ticket fare with its prices, payment type and promo details, decoded by Gson and
 * Parcelable for passing between Android components. The eight strings are written first in
 * declaration order, then the three nullable ints, each as a presence marker followed by its value
 * only when present. createFromParcel must read in exactly that order, or every later field
 * shifts.
 */
package ngi.transjogja.apppublic.data.remote.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketList(
    @SerializedName("id_ticket")
    val id: String?,
    @SerializedName("tarif")
    val price: String?,
    @SerializedName("tarif_normal")
    val normalPrice: String?,
    @SerializedName("tiket_pis")
    val name: String?,
    @SerializedName("payment_pis")
    val paymentType: String?,
    @SerializedName("amount_total")
    val totalPayment: String?,
    @SerializedName("keterangan")
    val promoDesc: String?,
    @SerializedName("potongan")
    val promoValue: String?,
    @SerializedName("iscashback")
    val isCashback: Int?,
    @SerializedName("isdiscount")
    val isDiscount: Int?,
    @SerializedName("ispersen")
    val isPercent: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(price)
        parcel.writeString(normalPrice)
        parcel.writeString(name)
        parcel.writeString(paymentType)
        parcel.writeString(totalPayment)
        parcel.writeString(promoDesc)
        parcel.writeString(promoValue)

        // Nullable ints are written as a presence flag followed by the value
        if (isCashback != null) {
            parcel.writeInt(1)
            parcel.writeInt(isCashback)
        } else {
            parcel.writeInt(0)
        }

        if (isDiscount != null) {
            parcel.writeInt(1)
            parcel.writeInt(isDiscount)
        } else {
            parcel.writeInt(0)
        }

        if (isPercent != null) {
            parcel.writeInt(1)
            parcel.writeInt(isPercent)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TicketList> {
        /**
         * Each nullable int is read as a marker and then a value. For isDiscount = 5 the parcel
         * holds 1, 5 and yields 5, while null leaves only 0 and yields null without reading a
         * value. The last argument tests != 0 instead of == 0, which gives the same result.
         */
        override fun createFromParcel(parcel: Parcel): TicketList = TicketList(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null
        )
        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<TicketList?> = arrayOfNulls(size)
    }
}
