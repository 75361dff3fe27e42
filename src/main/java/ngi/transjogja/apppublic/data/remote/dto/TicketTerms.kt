/*
 * Gson-mapped terms entry; the JSON "nama" field fills text.
 */
package ngi.transjogja.apppublic.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TicketTerms(
    val id: String?,
    @SerializedName("nama")
    val text: String?
)
