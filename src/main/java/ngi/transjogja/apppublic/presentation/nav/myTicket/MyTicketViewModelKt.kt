/*
 * Type codes passed to ticketTransactionList to choose which transaction list it requests.
 */
@file:JvmName("MyTicketViewModelKt")

package ngi.transjogja.apppublic.presentation.nav.myTicket

const val transactionMyTicket = "1"

const val transactionHistory = "2"
