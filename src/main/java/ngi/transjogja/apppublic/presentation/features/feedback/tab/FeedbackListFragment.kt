/*
 * Shows the user's feedback list and keeps it in step with the feedbackList flow of the shared
 * FeedbackViewModel. initViews wires up the adapter and pull-to-refresh. subscribeToObservables
 * turns Loading, Success and Error states into the shimmer placeholder, the refresh spinner, the
 * empty image and the list contents. onResume decides whether to reload. The view model is scoped
 * to the activity, so the loaded list and the onRefreshList flag outlive this fragment's view.
 */
package ngi.transjogja.apppublic.presentation.features.feedback.tab

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.Feedback
import ngi.transjogja.apppublic.databinding.FragmentFeedbackListBinding
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMaxSdk33
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackViewModel
import ngi.transjogja.apppublic.presentation.features.feedback.component.FeedbackAdapter
import ngi.transjogja.apppublic.presentation.features.feedback.component.IFeedbackAdapter
import ngi.transjogja.apppublic.presentation.features.feedback.detail.FeedbackDetailActivity
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver
import javax.inject.Inject

@AndroidEntryPoint
class FeedbackListFragment : Hilt_FeedbackListFragment<FragmentFeedbackListBinding>(FragmentFeedbackListBinding::inflate), IFeedbackAdapter {
    @Inject
    lateinit var feedbackAdapter: FeedbackAdapter

    /**
     * Scoped to the host activity, so any other fragment in it that uses activityViewModels reads
     * and changes this same list state.
     */
    private val viewModel: FeedbackViewModel by activityViewModels()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.recyclerView.overScrollNever()
        // Taps on adapter items come back to this fragment through onFeedbackAdapter.
        feedbackAdapter.listener = this
        with(binding.recyclerView) {
            adapter = feedbackAdapter
        }
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        // A pull starts a new load, and the spinner is cleared again in the Success or Error
        // branch below.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.feedbackList()
        }
    }

    override fun subscribeToObservables() {
        FlowObserver(viewLifecycleOwner, viewModel.feedbackList) {
            when (it) {
                is Resource.Error -> {
                    binding.shimmer.stopShimmer()
                    binding.shimmer.isVisible = false
                    binding.swipeRefresh.isRefreshing = false
                    context?.run {
                        snackBarNegative(rootView(), it.message)
                    }
                }

                is Resource.Loading -> {
                    // Shimmer only on an empty list that isn't being pulled to refresh
                    val isCanShimmer = feedbackAdapter.getItems().isEmpty() && !binding.swipeRefresh.isRefreshing
                    // The empty image is hidden only when the shimmer takes its place. For
                    // example, with an empty adapter and no pull in progress, isCanShimmer is
                    // true, so the image is swapped for the shimmer; during a pull the image stays
                    // as it is.
                    if (binding.imageEmpty.isVisible) binding.imageEmpty.isVisible = !isCanShimmer
                    if (isCanShimmer) {
                        binding.shimmer.startShimmer()
                        binding.shimmer.isVisible = true
                    }
                }

                is Resource.Success -> {
                    binding.shimmer.stopShimmer()
                    binding.shimmer.isVisible = false
                    binding.swipeRefresh.isRefreshing = false
                    feedbackAdapter.addAllCheckData(it.data)
                    // Visibility follows the returned data, not the adapter's item count after
                    // addAllCheckData.
                    binding.imageEmpty.isVisible = it.data.isEmpty()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The spinner shows on resume only for a flagged refresh of already loaded data. When
        // nothing has loaded yet, this stays false, so the Loading branch can use the shimmer
        // instead.
        binding.swipeRefresh.isRefreshing = viewModel.feedbackList.value is Resource.Success && viewModel.onRefreshList.value
        // Reload unless data is already loaded and no refresh was requested
        if (viewModel.feedbackList.value is Resource.Success && viewModel.onRefreshList.value.not()) return
        viewModel.feedbackList()
        // The flag is cleared once the reload has started, so a later resume with Success data
        // skips reloading.
        viewModel.onRefreshList(false)
    }

    override fun onFeedbackAdapter(data: Feedback) {
        // The tapped item is passed to the detail screen in the bundle under the key responseData.
        safetyNavigateBundle(FeedbackDetailActivity(), bundleOf("responseData" to data))
        activity?.slideHorizontalTransitionMaxSdk33()
    }
}
