/*
 * Groups a ticket response: terms and info lists of TicketTerms plus one TicketList, each null
 * when absent.
 */
package ngi.transjogja.apppublic.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TicketDto(
    @SerializedName("ketentuan")
    val terms: List<TicketTerms>? = null,
    @SerializedName("info")
    val info: List<TicketTerms>? = null,
    @SerializedName("tiket")
    val ticket: TicketList? = null
)
