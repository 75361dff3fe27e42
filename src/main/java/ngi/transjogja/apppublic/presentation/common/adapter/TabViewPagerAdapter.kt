/*
 * Feeds ViewPager2 a fixed list of fragments, one page per entry, so the page count and order
 * follow the list.
 */
package ngi.transjogja.apppublic.presentation.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabViewPagerAdapter(
    private val fragment: List<Fragment>,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int = fragment.size

    /**
     * Returns the stored instance itself, not a new one.
     */
    override fun createFragment(position: Int): Fragment = fragment[position]
}
