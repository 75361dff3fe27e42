/*
 * Supplies a ViewPager2 with three bottom-navigation pages, each built on demand by a factory
 * lambda stored under its page index. getItemCount reports the map size, and createFragment looks
 * up the factory for the requested position and calls it, so every call yields a new fragment
 * instance.
 */
package ngi.transjogja.apppublic.presentation.main.component

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import ngi.transjogja.apppublic.presentation.nav.home.HomeFragment
import ngi.transjogja.apppublic.presentation.nav.myTicket.MyTicketFragment
import ngi.transjogja.apppublic.presentation.nav.profile.ProfileFragment

class MainViewPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Keys must run from zero without gaps because the pager asks for positions 0 up to size minus
     * one; here keys 0, 1 and 2 give a count of 3.
     */
    private val bottomNavigationViewFragmentCreators: Map<Int, () -> Fragment> = mapOf(
        Pair(HOME_PAGE_INDEX, { HomeFragment() }),
        Pair(MY_TICKET_PAGE_INDEX, { MyTicketFragment() }),
        Pair(PROFILE_PAGE_INDEX, { ProfileFragment() }),
    )

    override fun getItemCount(): Int = bottomNavigationViewFragmentCreators.size

    override fun createFragment(position: Int): Fragment =
        (bottomNavigationViewFragmentCreators[position] ?: throw IndexOutOfBoundsException())()
}
