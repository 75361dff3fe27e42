/*
 * Shows the user's ticket transaction history as a scrolling list backed by the activity-scoped
 * MyTicketViewModel. A load is requested with ticketTransactionList("2") on resume (unless the
 * last result was a success) and on pull-to-refresh. The resulting Resource flow drives the UI:
 * Loading shows a shimmer, Success fills the adapter and toggles the empty image, and Error shows
 * a snackbar. Tapping a row calls back into the activity through IMyTicketAdapter and opens
 * MyTicketDetailActivity with that transaction.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket.history

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.TicketTransaction
import ngi.transjogja.apppublic.databinding.ActivityTransactionHistoryBinding
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.nav.myTicket.MyTicketViewModel
import ngi.transjogja.apppublic.presentation.nav.myTicket.component.IMyTicketAdapter
import ngi.transjogja.apppublic.presentation.nav.myTicket.component.MyTicketAdapter
import ngi.transjogja.apppublic.presentation.nav.myTicket.detail.MyTicketDetailActivity
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver

@AndroidEntryPoint
class TransactionHistoryActivity : Hilt_TransactionHistoryActivity<ActivityTransactionHistoryBinding>(ActivityTransactionHistoryBinding::inflate), IMyTicketAdapter {

    @Inject lateinit var myTicketAdapter: MyTicketAdapter
    private val viewModel: MyTicketViewModel by viewModels()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(binding) {
            val manager = LinearLayoutManager(this@TransactionHistoryActivity)
            recyclerView.overScrollNever()
            recyclerView.layoutManager = manager
            // The adapter reports row taps to this activity, so they arrive in onMyTicketAdapter
            // below.
            myTicketAdapter.listener = this@TransactionHistoryActivity
            recyclerView.adapter = myTicketAdapter
            // The divider line always shows while scrolling down (dy > 0); when scrolling up or
            // idle it hides only once the first item is back at position 0.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) {
                        viewLine.visibility = View.VISIBLE
                    } else {
                        viewLine.visibility = if (manager.findFirstVisibleItemPosition() == 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
            })
            // Before layout, findFirstVisibleItemPosition returns NO_POSITION (-1), which is not
            // 0, so the items check keeps an empty list from showing the line.
            if (manager.findFirstVisibleItemPosition() != 0 && myTicketAdapter.items.isNotEmpty()) viewLine.visibility = View.VISIBLE
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        }
    }

    override fun initListener() {
        with(binding) {
            imageNav.setOnClickListener {
                finish()
            }
            swipeRefresh.setOnRefreshListener {
                // This uses the same request as onResume; because isRefreshing is true during it,
                // the Loading branch skips the shimmer.
                viewModel.ticketTransactionList("2")
            }
        }
    }

    override fun subscribeToObservables() {
        with(binding) {
            FlowObserver(this@TransactionHistoryActivity, viewModel.ticketTransactionList) { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // Shimmer only on the first load, not during a pull-to-refresh
                        val statusTransit = myTicketAdapter.items.isEmpty() && !swipeRefresh.isRefreshing
                        // For example, with an empty adapter and no refresh running, statusTransit
                        // is true, so the empty image hides and the shimmer starts; during a
                        // refresh a visible empty image stays visible.
                        if (imageEmpty.visibility == View.VISIBLE) imageEmpty.visibility = if (statusTransit) View.GONE else View.VISIBLE
                        if (statusTransit) shimmer.startShimmer().also { shimmer.visibility = View.VISIBLE }
                    }
                    is Resource.Success  -> {
                        shimmer.stopShimmer().also { shimmer.visibility = View.GONE }
                        // Clearing the refresh flag here lets a later first-style load show the
                        // shimmer again.
                        swipeRefresh.isRefreshing = false
                        myTicketAdapter.addAll(resource.data)
                        // The empty image follows this response's data only, not the adapter's
                        // total item count.
                        imageEmpty.visibility = if (resource.data.isEmpty()) View.VISIBLE else View.GONE
                    }
                    is Resource.Error    -> {
                        shimmer.stopShimmer().also { shimmer.visibility = View.GONE }
                        swipeRefresh.isRefreshing = false
                        // On error, existing rows and the empty-image state are left as they were.
                        this@TransactionHistoryActivity.snackBarNegative(rootView(), resource.message)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Once a load has succeeded, returning from the detail screen does not fetch again; after
        // an Error (or while still Loading) resuming requests again.
        if (viewModel.ticketTransactionList.value !is Resource.Success) viewModel.ticketTransactionList("2")
    }

    override fun onMyTicketAdapter(data: TicketTransaction) {
        // The detail screen must read the transaction under the same "responseData" key.
        this@TransactionHistoryActivity.safetyNavigateBundle(MyTicketDetailActivity(), bundleOf("responseData" to data))
    }
}
