/*
 * Shows the sub-items of one FeatureHome passed in the extras, fetching them through
 * HomeViewModel.featureSub with the parent id. Loading, Success and Error states drive the shimmer
 * placeholders, the pull-to-refresh spinner and the empty image. Taps come back through
 * IMerchantAdapter.onClickMerchant. An item that needs login, tapped while logged out, starts
 * LoginActivity for a result, and an OK result empties the list and fetches again. Other taps open
 * the redirect URL in a web view or a browser.
 */
package ngi.transjogja.apppublic.presentation.features.merchant

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.data.remote.dto.FeatureHome
import ngi.transjogja.apppublic.databinding.ActivityMerchantBinding
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.openBrowser
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.widthPixels
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.common.snackBarWarning
import ngi.transjogja.apppublic.presentation.common.webview.WebViewActivity
import ngi.transjogja.apppublic.presentation.features.merchant.component.IMerchantAdapter
import ngi.transjogja.apppublic.presentation.features.merchant.component.MerchantAdapter
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import ngi.transjogja.apppublic.presentation.nav.home.HomeViewModel
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver

import timber.log.Timber

@AndroidEntryPoint
class MerchantActivity : Hilt_MerchantActivity<ActivityMerchantBinding>(ActivityMerchantBinding::inflate), IMerchantAdapter {

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var merchantAdapter: MerchantAdapter
    private val viewModel: HomeViewModel by viewModels()

    /**
     * Kept in step with userStore.isLogin() by the observer and read on each tap to decide whether
     * login is needed.
     */
    private var isLogin = false
    /**
     * Set when the login result already started a reload, so onResume skips its own fetch once and
     * then clears the flag.
     */
    private var isReloadLogin = false
    private lateinit var data: FeatureHome

    /**
     * On RESULT_OK the adapter is cleared before the refetch, so the login-dependent items fill an
     * empty list.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            isReloadLogin = true
            merchantAdapter.clearAdapter()
            viewModel.featureSub(data.id.toString())
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Reads "responseData" with the typed getParcelable on API 33 and above, and with the
        // untyped call and a safe cast below that. A missing or wrongly typed extra leaves data
        // unset.
        getBundle()?.let { bundle ->
            val data = if (isAtLeastSdkVersion(33)) {
                bundle.getParcelable("responseData", FeatureHome::class.java)
            } else bundle.getParcelable("responseData") as? FeatureHome
            data?.let { this.data = it }
        }

        // Without data there is no id to fetch with, so the screen closes.
        if (!this::data.isInitialized) {
            finish()
            return
        }

        with(binding) {
            title.text = data.title
            scrollView.overScrollNever()
            // The divider shows on any scroll movement and hides only when the content is back at
            // the top.
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) viewLine.isVisible = true
                if (scrollY < oldScrollY) viewLine.isVisible = true
                if (scrollY == 0) viewLine.isVisible = false
            })

            // Half of what is left of the screen width after the x45dp dimension. For example,
            // (1080 - 135) / 2 = 472 px with integer division. The same height goes to the item
            // images and the shimmer placeholders so they match.
            val width = ((widthPixels() - resources.getDimensionPixelSize(R.dimen.x45dp)) / 2)

            recyclerView.adapter = merchantAdapter.apply {
                listener = this@MerchantActivity
                heightImage = width
            }

            shimmerView1.imageView.layoutParams.height = width
            shimmerView2.imageView.layoutParams.height = width
            shimmerView3.imageView.layoutParams.height = width
            shimmerView4.imageView.layoutParams.height = width

            swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        }
    }

    override fun initListener() {
        binding.imageNav.setOnClickListener { finish() }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.featureSub(data.id.toString())
        }
    }

    override fun subscribeToObservables() {
        FlowObserver(this, userStore.isLogin()) { isLogin = it }
        FlowObserver(this, viewModel.getFeatureSub()) { resource ->
            with(binding) {
                when (resource) {
                    is Resource.Loading -> {
                        // Shimmer is shown only when the adapter is empty and no pull-to-refresh
                        // is running, since the spinner covers that case. The empty image is
                        // hidden only when shimmer replaces it.
                        val showShimmer = merchantAdapter.items.isEmpty() && !swipeRefresh.isRefreshing
                        if (imageEmpty.isVisible) imageEmpty.isVisible = !showShimmer
                        if (showShimmer) {
                            shimmer.startShimmer()
                            shimmer.isVisible = true
                        }
                    }
                    is Resource.Success -> {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false
                        swipeRefresh.isRefreshing = false
                        merchantAdapter.addAll(resource.data)
                        // The empty image reflects only the latest response.
                        imageEmpty.isVisible = resource.data.isEmpty()
                    }
                    is Resource.Error -> {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false
                        swipeRefresh.isRefreshing = false
                        snackBarNegative(view = rootView(), message = resource.message)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches unless a successful result is already held, so returning to the screen does not
        // reload. It is skipped once after a login reload, which has already requested the data.
        if (viewModel.getFeatureSub().value !is Resource.Success && !isReloadLogin) viewModel.featureSub(data.id.toString())
        isReloadLogin = false
    }

    override fun onClickMerchant(data: FeatureHome) {
        // isLogin == 1 marks items that need a signed-in user.
        if (data.isLogin == 1 && !isLogin) {
            // If launching for a result throws, plain startActivity is used instead. No result
            // comes back then, so the list is not reloaded.
            try {
                launcher.launch(Intent(this, LoginActivity::class.java))
            } catch (e: Exception) {
                Timber.e(e)
                e.message.toString()
                startActivity(Intent(this, LoginActivity::class.java))
            }
        } else {
            actionMerchantMove(data)
        }
    }

    private fun actionMerchantMove(data: FeatureHome) {
        // A null or empty redirect shows a coming-soon warning instead of navigating.
        if (data.urlRedirect.isNullOrEmpty()) {
            snackBarWarning(view = rootView(), message = resources.getString(R.string.msg_coming_soon))
        } else {
            // A value of 1 opens the in-app WebViewActivity with the title and a back
            // confirmation. Any other value, null included, passes the URL to openBrowser.
            when (data.isWebView) {
                1 -> safetyNavigateBundle(WebViewActivity(), Bundle().apply {
                    putString("webViewUrl", data.urlRedirect)
                    putBoolean("webViewConfirmBack", true)
                    putString("title", data.title)
                })
                else -> openBrowser(data.urlRedirect)
            }
        }
    }

}
