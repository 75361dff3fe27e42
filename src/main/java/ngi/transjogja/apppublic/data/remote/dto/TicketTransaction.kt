package ngi.transjogja.apppublic.data.remote.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One bought ticket from the wallet's ticket history. expiredInDays is not sent by the server:
 * AstraPayUseCase counts it from dateExpired.
 */
@Parcelize
data class TicketTransaction(
    @SerializedName("no_trx")
    val orderId: String? = null,
    @SerializedName("tiket_pis")
    val ticket: String? = null,
    @SerializedName("tipe")
    val type: String? = null,
    @SerializedName("payment_pis")
    val paymentMethod: String? = null,
    @SerializedName("tarif")
    val nominal: String? = null,
    @SerializedName("amount_total")
    val totalPayment: String? = null,
    @SerializedName("keterangan")
    val promoDesc: String? = null,
    @SerializedName("potongan")
    val promoValue: String? = null,
    @SerializedName("iscashback")
    val isCashback: Int? = null,
    @SerializedName("isdiscount")
    val isDiscount: Int? = null,
    @SerializedName("ispersen")
    val isPercent: Int? = null,
    @SerializedName("nama")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("qr_code")
    val qrCode: String? = null,
    @SerializedName("isprint")
    val isPrint: Int? = null,
    @SerializedName("date_print")
    val datePrint: String? = null,
    @SerializedName("nama_bus")
    val busName: String? = null,
    @SerializedName("nama_pta")
    val ptaName: String? = null,
    @SerializedName("date_insert")
    val dateInsert: String? = null,
    @SerializedName("date_expired")
    val dateExpired: String? = null,
    var expiredInDays: Int? = null
) : Parcelable
