/*
 * Page positions used as keys of the pager adapter's fragment factory map.
 */
package ngi.transjogja.apppublic.presentation.main.component

const val HOME_PAGE_INDEX = 0

const val MY_TICKET_PAGE_INDEX = 1

const val PROFILE_PAGE_INDEX = 2
