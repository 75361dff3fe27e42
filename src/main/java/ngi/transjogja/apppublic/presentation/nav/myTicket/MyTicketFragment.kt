/*
 * Shows the signed-in user's ticket transactions in a pull-to-refresh list, or a login prompt when
 * signed out. The login flow from UserStore sets which content is visible and decides whether a
 * load starts. The MyTicketViewModel list resource then drives the shimmer, the empty image and
 * the adapter contents. Tapping an item opens the detail screen for a result, and an OK result
 * reloads the list. A refresh flag in the activity-scoped MainViewModel forces one reload and is
 * then cleared.
 */
package ngi.transjogja.apppublic.presentation.nav.myTicket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.data.remote.dto.TicketTransaction
import ngi.transjogja.apppublic.databinding.FragmentMyTicketBinding
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.setBackgroundHeightNav
import ngi.transjogja.apppublic.extension.startLogin
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.main.MainViewModel
import ngi.transjogja.apppublic.presentation.nav.myTicket.component.IMyTicketAdapter
import ngi.transjogja.apppublic.presentation.nav.myTicket.component.MyTicketAdapter
import ngi.transjogja.apppublic.presentation.nav.myTicket.detail.MyTicketDetailActivity
import ngi.transjogja.apppublic.presentation.nav.myTicket.history.TransactionHistoryActivity
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class MyTicketFragment : Hilt_MyTicketFragment<FragmentMyTicketBinding>(FragmentMyTicketBinding::inflate), IMyTicketAdapter {

    @Inject lateinit var myTicketAdapter: MyTicketAdapter
    @Inject lateinit var userStore: UserStore

    private val viewModel: MyTicketViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Cached from the latest login emission; the history button and the list observer read it, and
     * list responses are ignored while it is false.
     */
    private var isLogin = false

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.scrollView.overScrollNever()
        // The divider line appears once content is scrolled off the top. The zero check runs last
        // so it wins: scrolling from 40 to 0 first sets VISIBLE, then GONE.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                binding.viewLine.visibility = View.VISIBLE
            }

            if (scrollY < oldScrollY) {
                binding.viewLine.visibility = View.VISIBLE
            }

            if (scrollY == 0) {
                binding.viewLine.visibility = View.GONE
            }
        })

        setBackgroundHeightNav(binding.viewBackground)

        // The fragment becomes the adapter's listener, so item taps arrive in onMyTicketAdapter.
        binding.recyclerView.adapter = myTicketAdapter.apply {
            this.listener = this@MyTicketFragment
        }

        binding.swipeRefresh.apply {
            this.setColorSchemeResources(R.color.colorPrimary)
            // The spinner started by this pull is stopped by the list observer on Success or
            // Error.
            this.setOnRefreshListener {
                viewModel.ticketTransactionList()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.transactionHistory.setOnClickListener {
            // History needs a session; without one the login flow starts instead.
            if(isLogin) {
                startActivity(Intent(context, TransactionHistoryActivity::class.java))
            } else {
                startLogin()
            }
        }

        binding.loginNow.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                // Login starts only after the bounce ends, so the animation is seen in full.
                override fun onAnimationEnd(animation: Animation) {
                    startLogin()
                }
            })
            it.startAnimation(animation)
        }
    }

    override fun subscribeToObservables() {
        FlowObserver(viewLifecycleOwner, userStore.isLogin()) {
            isLogin = it
            if(isLogin) {
                binding.swipeRefresh.isEnabled = true
                binding.contentNotLogin.visibility = View.GONE
                binding.transactionHistory.visibility = View.VISIBLE

                // A reload is needed when no successful list exists yet or MainViewModel has
                // flagged one. For example, Success with the flag false requests nothing, while a
                // true flag reloads. The !! assumes the flag always holds a value.
                val isRefresh = (viewModel.ticketTransactionList.value !is Resource.Success) || mainViewModel.isRefreshMyTicket().value!!
                if(isRefresh && !binding.swipeRefresh.isRefreshing) {
                    if(!binding.swipeRefresh.isRefreshing) {
                        // The spinner shows only for a flagged refresh; a first load leaves it off
                        // so the Loading branch shows the shimmer instead.
                        binding.swipeRefresh.isRefreshing = mainViewModel.isRefreshMyTicket().value!!
                    }
                    viewModel.ticketTransactionList()
                    // Clearing the flag stops a later login emission from reloading again.
                    mainViewModel.isRefreshMyTicket(false)
                }
            } else {
                binding.swipeRefresh.isEnabled = false
                binding.transactionHistory.visibility = View.GONE
                binding.imageEmpty.visibility = View.GONE
                // Signing out drops any tickets still shown from the previous session.
                if(myTicketAdapter.items.isNotEmpty()) {
                    myTicketAdapter.clearAdapter()
                }
                binding.contentNotLogin.visibility = View.VISIBLE
                // A request already in flight keeps its Loading state rather than being reset.
                if (viewModel.ticketTransactionList.value !is Resource.Loading) {
                    viewModel.ticketTransactionReset()
                }
            }
        }

        FlowObserver(viewLifecycleOwner, viewModel.ticketTransactionList) { response ->
            if(isLogin) {
                when (response) {
                    is Resource.Loading -> {
                        // The shimmer is used only when nothing is listed and no pull spinner
                        // runs, so two loading indicators never show together.
                        val isShimmer = myTicketAdapter.items.isEmpty() && !binding.swipeRefresh.isRefreshing

                        // The empty image is hidden behind the shimmer but left in place during a
                        // spinner refresh.
                        if(binding.imageEmpty.visibility == View.VISIBLE) {
                            binding.imageEmpty.visibility = if (isShimmer) View.GONE else View.VISIBLE
                        }

                        if(isShimmer) {
                            binding.shimmer.startShimmer()
                            binding.shimmer.visibility = View.VISIBLE
                        }
                    }
                    is Resource.Success -> {
                        binding.shimmer.stopShimmer()
                        binding.shimmer.visibility = View.GONE
                        binding.swipeRefresh.isRefreshing = false

                        myTicketAdapter.addAllCheckData(response.data)
                        // The empty image shows only when the response has zero items.
                        binding.imageEmpty.visibility = if (response.data.isEmpty()) View.VISIBLE else View.GONE
                    }
                    is Resource.Error -> {
                        binding.shimmer.stopShimmer()
                        binding.shimmer.visibility = View.GONE
                        binding.swipeRefresh.isRefreshing = false
                        // On error the current items stay, and only the indicators stop and the
                        // message appears.
                        context?.snackBarNegative(rootView(), response.message)
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the fragment starts, as
     * the result API requires. An OK result from the detail screen reloads with the spinner shown.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            binding.swipeRefresh.isRefreshing = true
            viewModel.ticketTransactionList()
        }
    }

    override fun onMyTicketAdapter(data: TicketTransaction) {
        Bundle().apply {
            this.putParcelable("responseData", data)
            this.putBoolean("fromMyTicket", true)
            try{
                val intent = Intent(context, MyTicketDetailActivity::class.java)
                // The bundle travels nested inside the intent under the "intentData" key rather
                // than as top-level extras.
                intent.putExtra("intentData", this)
                launcher.launch(intent)
            }catch (e: Exception){
                Timber.e(e)
                e.message.toString()
                // If launching throws, the same bundle is passed to safetyNavigateBundle with a
                // new MyTicketDetailActivity.
                safetyNavigateBundle(MyTicketDetailActivity(), this)
            }
        }
    }
}
