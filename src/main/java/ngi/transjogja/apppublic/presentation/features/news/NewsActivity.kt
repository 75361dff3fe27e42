/*
 * Lists news items: the view model's state flow is observed, and each Loading, Success or Error
 * state drives a shimmer placeholder, the adapter contents, an empty-state image and an error
 * snackbar. Fetches start from onResume while no successful result is held, and from
 * pull-to-refresh. The adapter reports taps through the INewsAdapter callback, which opens the
 * detail screen with the tapped item.
 */
package ngi.transjogja.apppublic.presentation.features.news

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.News
import ngi.transjogja.apppublic.databinding.ActivityNewsBinding
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.presentation.base.BaseActivity
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.features.news.component.INewsAdapter
import ngi.transjogja.apppublic.presentation.features.news.component.NewsAdapter
import ngi.transjogja.apppublic.presentation.features.news.detail.NewsDetailActivity
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver

@AndroidEntryPoint
class NewsActivity : Hilt_NewsActivity<ActivityNewsBinding>(ActivityNewsBinding::inflate), INewsAdapter {
    private val viewModel: NewsViewModel by viewModels()

    @Inject
    lateinit var newsAdapter: NewsAdapter

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.apply {
            recyclerView.overScrollNever()
            // Kept in a local so the scroll listener below can query the first visible position.
            val layoutManagers = LinearLayoutManager(this@NewsActivity)
            recyclerView.layoutManager = layoutManagers
            newsAdapter.listener = this@NewsActivity
            recyclerView.adapter = newsAdapter
            // The divider line is shown whenever the list is not at its top
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Scrolling down (positive dy) means the list has left the top. For upward or
                    // zero movement the first visible position decides, so the line hides only
                    // once item 0 is back in view.
                    if (dy > 0) {
                        viewLine.isVisible = true
                    } else {
                        val firstVisibleItemPosition = layoutManagers.findFirstVisibleItemPosition()
                        if (firstVisibleItemPosition != 0) viewLine.isVisible = true
                        else viewLine.isVisible = false
                    }
                }
            })

            val firstVisibleItemPosition = layoutManagers.findFirstVisibleItemPosition()
            // Sets the line's starting state. The empty-items guard skips this when nothing is
            // loaded yet.
            if (firstVisibleItemPosition != 0 && !newsAdapter.items.isEmpty()) viewLine.isVisible = true

            swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
            // A refresh reuses the same fetch, and the Loading branch sees isRefreshing as true,
            // so it skips the shimmer.
            swipeRefresh.setOnRefreshListener { viewModel.news() }
        }
    }

    override fun initListener() {
        binding.imageNav.setOnClickListener { finish() }
    }

    override fun subscribeToObservables() {
        binding.apply {
            FlowObserver(this@NewsActivity, viewModel.news) { data ->
                when (data) {
                    is Resource.Loading -> {
                        // The shimmer appears only on a load with no items and no refresh spinner.
                        // In that case a visible empty image is hidden so it does not overlap the
                        // shimmer.
                        val isEmptyOrShimmer = newsAdapter.items.isEmpty() && !swipeRefresh.isRefreshing
                        imageEmpty.apply { if (isVisible) isVisible = !isEmptyOrShimmer }
                        if (isEmptyOrShimmer) {
                            shimmer.startShimmer()
                            shimmer.isVisible = true
                        }
                    }
                    is Resource.Success -> {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false
                        swipeRefresh.isRefreshing = false
                        newsAdapter.addAll(data.data)
                        // The empty image follows only this response; for example, a Success with
                        // zero items shows it.
                        imageEmpty.isVisible = data.data.isEmpty()
                    }
                    is Resource.Error -> {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false
                        swipeRefresh.isRefreshing = false
                        // Items already in the adapter stay on screen, and only the spinner and
                        // shimmer are cleared.
                        this@NewsActivity.snackBarNegative(rootView(), data.message)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The state starts as Loading, so the first resume always fetches. After an Error,
        // returning to the screen retries, while a held Success is reused.
        if (viewModel.news.value !is Resource.Success) viewModel.news()
    }

    override fun onNewsAdapter(data: News) {
        // The detail screen receives the tapped item under the "responseData" key.
        safetyNavigateBundle(NewsDetailActivity(), bundleOf("responseData" to data))
    }
}
