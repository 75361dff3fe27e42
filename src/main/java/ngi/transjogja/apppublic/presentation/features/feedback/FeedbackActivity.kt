/*
 * Hosts a two-tab feedback screen in a ViewPager2, with the add form at position 0 and the
 * feedback list at position 1. The add form is built with the optional "vehicleNumber" string from
 * the launch bundle. Swiping between pages is turned off, and each tab's label is picked by its
 * position. The activity watches the view model's refresh flag and moves from the form to the list
 * tab when that flag turns true.
 */
package ngi.transjogja.apppublic.presentation.features.feedback

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.ActivityFeedbackBinding
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.presentation.base.BaseActivity
import ngi.transjogja.apppublic.presentation.base.ViewBindingFragment
import ngi.transjogja.apppublic.presentation.common.adapter.TabViewPagerAdapter
import ngi.transjogja.apppublic.presentation.features.feedback.tab.FeedbackAddFragment
import ngi.transjogja.apppublic.presentation.features.feedback.tab.FeedbackListFragment
import ngi.transjogja.apppublic.util.observer.FlowObserver

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {
    private val viewModel: FeedbackViewModel by viewModels()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val getBundle = getBundle()
        // Null when there is no bundle or no such key; the null is passed on to the add fragment
        // unchanged.
        val vehicleNumber = getBundle?.getString("vehicleNumber")
        val viewPager = binding.viewPager
        // The list order fixes the page positions: the tab labels and the refresh switch both
        // expect the form at index 0 and the list at index 1.
        val mainFragment: List<ViewBindingFragment<*>> = listOf(
            FeedbackAddFragment.newInstance(vehicleNumber),
            FeedbackListFragment()
        )

        val adapter = TabViewPagerAdapter(mainFragment, supportFragmentManager, lifecycle)
        viewPager.adapter = adapter
        // With swiping off, pages change only by tapping a tab or by setting currentItem in code.
        viewPager.isUserInputEnabled = false

        (viewPager.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        val tabLayout = binding.tabLayout
        // Position 1 gets the response label; every other position, which here is only 0, gets the
        // complaint label.
        TabLayoutMediator(tabLayout, binding.viewPager) { tab, position ->
            tab.text =
                if (position == 1) {
                    resources.getString(R.string.respons)
                } else {
                    resources.getString(R.string.aduan)
                }
        }.attach()
    }

    override fun initListener() {
        binding.imageNav.setOnClickListener {
            finish()
        }
    }

    override fun subscribeToObservables() {
        with(binding) {
            // Switch to the response tab when a list refresh is requested from the add tab
            FlowObserver(this@FeedbackActivity, viewModel.onRefreshList) {
                // A false value does nothing, and a true value does nothing if the list tab is
                // already shown.
                if (it && viewPager.currentItem == 0) {
                    viewPager.currentItem = 1
                }
            }
        }
    }
}
