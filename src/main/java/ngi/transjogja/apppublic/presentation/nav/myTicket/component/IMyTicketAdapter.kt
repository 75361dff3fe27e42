/*
 * Callback that receives a tapped ticket transaction from the list adapter.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket.component

import ngi.transjogja.apppublic.data.remote.dto.TicketTransaction

interface IMyTicketAdapter {
    fun onMyTicketAdapter(data: TicketTransaction)
}
