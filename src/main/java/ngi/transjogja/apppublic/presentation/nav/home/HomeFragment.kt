/*
 * Hosts the home screen: it builds a menu grid, a banner carousel, social-media and feature lists,
 * a last-bus-stop shortcut and a draggable floating customer-service button, and sends their
 * clicks to other activities or links. initViews sizes views from the screen width and attaches
 * adapters; subscribeToObservables passes the user, banner, social media, search hint, view state,
 * last bus stop and feature streams to FlowObserver with the view lifecycle owner; initListener
 * attaches click handlers. The isLogin and busStop fields are written by stream callbacks and read
 * by click handlers. Activities started through startLauncher report back through launcher, which
 * can ask for an in-app review and switch MainActivity to the ticket screen.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.github.hyuwah.draggableviewlib.DraggableListener
import io.github.hyuwah.draggableviewlib.DraggableUtils
import io.github.hyuwah.draggableviewlib.DraggableView
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.MyApplication
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.db.entity.BannerImageEntity
import ngi.transjogja.apppublic.data.db.entity.SocialMediaEntity
import ngi.transjogja.apppublic.data.preference.UserPrefs
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.data.remote.dto.FeatureHome
import ngi.transjogja.apppublic.databinding.FragmentHomeBinding
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.extension.isGyroscopeSensor
import ngi.transjogja.apppublic.extension.openBrowser
import ngi.transjogja.apppublic.extension.openAppsViaLink
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.setBackgroundHeightNav
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMaxSdk33
import ngi.transjogja.apppublic.extension.startLogin
import ngi.transjogja.apppublic.extension.widthPixels
import ngi.transjogja.apppublic.presentation.common.dialog.notSupportedDialog
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.common.snackBarWarning
import ngi.transjogja.apppublic.presentation.common.webview.WebViewActivity
import ngi.transjogja.apppublic.presentation.features.ar.ArShelterActivity
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketActivity
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackActivity
import ngi.transjogja.apppublic.presentation.features.merchant.MerchantActivity
import ngi.transjogja.apppublic.presentation.features.merchant.merchantTermsDialog
import ngi.transjogja.apppublic.presentation.features.news.NewsActivity
import ngi.transjogja.apppublic.presentation.features.thematic.ThematicMapActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.all.AllBusActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.stop.BusStopInfoAdapter
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusLocationActivity
import ngi.transjogja.apppublic.presentation.main.MainActivity
import ngi.transjogja.apppublic.presentation.nav.home.component.feature.FeatureAdapter
import ngi.transjogja.apppublic.presentation.nav.home.component.feature.IFeatureAdapter
import ngi.transjogja.apppublic.presentation.nav.home.component.menu.HomeMenuAdapter
import ngi.transjogja.apppublic.presentation.nav.home.component.menu.HomeMenuModel
import ngi.transjogja.apppublic.presentation.nav.home.component.menu.HomeMenu
import ngi.transjogja.apppublic.presentation.nav.home.component.menu.IHomeMenuAdapter
import ngi.transjogja.apppublic.presentation.nav.home.component.socialMedia.ISocialMediaAdapter
import ngi.transjogja.apppublic.presentation.nav.home.component.socialMedia.SocialMediaAdapter
import ngi.transjogja.apppublic.util.observer.FlowObserver
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import timber.log.Timber

/**
 * The base class gets FragmentHomeBinding::inflate to build binding. The three adapter interfaces
 * let the menu, social-media and feature adapters send their clicks back to this fragment.
 */
@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate),
    IHomeMenuAdapter,
    ISocialMediaAdapter,
    IFeatureAdapter {

    @Inject
    lateinit var menuAdapter: HomeMenuAdapter

    @Inject
    lateinit var userStore: UserStore

    private val viewModel by viewModels<HomeViewModel>()

    /**
     * Set from userStore.isLogin(). It starts false, so login-gated menu items and features open
     * the login screen until the first true value arrives.
     */
    private var isLogin: Boolean = false

    /**
     * Stays null until initViews builds it, so the close button reaches it with a safe call.
     */
    private var draggableView: DraggableView<RelativeLayout>? = null

    /**
     * Created on the first emission of lastBusStop and then reused for every later emission.
     */
    private var busStopInfoAdapter: BusStopInfoAdapter? = null

    /**
     * The last stop received from userStore.lastBusStop. Comparing against it with != (equals)
     * skips rebinding the shortcut when the same stop arrives again.
     */
    var busStop: BusStop? = null

    @Inject
    lateinit var userPrefs: UserPrefs

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding.apply {
            // Disable over scroll
            overScrollNever(
                listOf(
                    scrollView,
                    viewSocialMedia.recyclerView,
                ),
            )

            // Scroll View
            scrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                    if (scrollY > oldScrollY) {
                        viewLine.visibility = View.VISIBLE
                    }

                    if (scrollY < oldScrollY) {
                        viewLine.visibility = View.VISIBLE
                    }

                    // This check runs after the two direction checks, so reaching the top wins.
                    // For example, scrolling from 40 to 0 first sets the line VISIBLE and then
                    // GONE in the same callback.
                    if (scrollY == 0) {
                        viewLine.visibility = View.GONE
                    }
                },
            )

            // Background
            setBackgroundHeightNav(viewBackground)

            // Menu
            val size = requireActivity().widthPixels()
            val menuRecycler = recyclerView
            menuAdapter.listener = this@HomeFragment
            // The screen width, minus x50dp, is split into quarters, and x20dp is taken from each
            // quarter. For example, with a width of 1080 px, x50dp = 150 px and x20dp = 60 px:
            // (1080 - 150) / 4 = 232 by integer division, and 232 - 60 = 172 px.
            menuAdapter.sizeImage = (
                (size - resources.getDimensionPixelSize(R.dimen.x50dp)) / 4 -
                    resources.getDimensionPixelSize(R.dimen.x20dp)
            )
            menuAdapter.addAll(HomeMenu)
            menuRecycler.adapter = menuAdapter

            // Banner
            val banner = viewBanner
            // The banner is half the screen width after the x24dp margin is removed. For example,
            // (1080 - 72) / 2 = 504 px. The shimmer gets the same height, so the placeholder
            // matches the real card.
            banner.cardBanner.layoutParams.height = (size - resources.getDimensionPixelSize(R.dimen.x24dp)) / 2
            banner.shimmerBanner.layoutParams.height = (size - resources.getDimensionPixelSize(R.dimen.x24dp)) / 2
            val carouselBanner = banner.carouselBanner
            carouselBanner.setCarouselListener(
                object : CarouselListener {
                    override fun onClick(
                        position: Int,
                        carouselItem: CarouselItem,
                    ) {
                        // The carousel reports positions in its own item list, and that list is
                        // separate from bannerItems. A position past the end of bannerItems is
                        // ignored instead of throwing.
                        if (position <= bannerItems.lastIndex) {
                            val dataBanner = bannerItems[position]
                            // A banner with no redirect does nothing when clicked. Only banners
                            // that navigate report the click through bannerUserClick, with the id
                            // as a string.
                            if (!dataBanner.redirect.isNullOrEmpty()) {
                                if (dataBanner.isWebView == 1) {
                                    safetyNavigateBundle(
                                        WebViewActivity(),
                                        bundleOf(
                                            "webViewUrl" to dataBanner.redirect,
                                        ),
                                    )
                                } else {
                                    carouselBanner.context.openBrowser(dataBanner.redirect)
                                }
                                viewModel.bannerUserClick(dataBanner.id.toString())
                            }
                        }
                    }
                },
            )
            // Registered with the view lifecycle owner, not the fragment, so the carousel follows
            // the view when it is destroyed and recreated.
            carouselBanner.registerLifecycle(viewLifecycleOwner)

            // Social Media
            val sosmedRecycler = viewSocialMedia.recyclerView
            socialMediaAdapter.listener = this@HomeFragment
            sosmedRecycler.adapter = socialMediaAdapter

            // City
            viewCity.layoutParams.height = (size / 1.875).roundToInt()

            // Features
            val featuresRecycler = recyclerViewFeature
            featureAdapter.listener = this@HomeFragment
            featuresRecycler.adapter = featureAdapter

            // The customer-service button sticks to the horizontal edges. Every move and every
            // long press calls swipeRefreshIsEnabled, so a vertical drag is not taken as a
            // pull-to-refresh gesture.
            draggableView = DraggableUtils
                .setupDraggable(csLayout)
                .setAnimated(true)
                .setStickyMode(DraggableView.Mode.STICKY_X)
                .setListener(object : DraggableListener {
                    override fun onPositionChanged(view: View) {
                        swipeRefreshIsEnabled()
                    }

                    override fun onLongPress(view: View) {
                        swipeRefreshIsEnabled()
                    }
                })
                .build()

            // The floating image depends only on the language of MyApplication.LOCALE_DEFAULT. Any
            // language other than "en" gets the default drawable.
            if (MyApplication.LOCALE_DEFAULT.language == "en") {
                csImage.setImageResource(R.drawable.ic_cs_floating_en)
            } else {
                csImage.setImageResource(R.drawable.ic_cs_floating)
            }

            // Swipe Refresh
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        }
    }

    /**
     * Holds the pending re-enable timer. onPause also reads it.
     */
    private var swipeRefreshJob: Job? = null

    // Disables pull-to-refresh for two seconds while the floating button is dragged
    private fun swipeRefreshIsEnabled() {
        try {
            // Cancelling the running job restarts the two-second window on every drag event. For
            // example, moves at 0 s and at 1.5 s re-enable refresh at 3.5 s. When a job is
            // cancelled during delay, the cancellation exception is caught and logged, and that
            // job never sets isEnabled back to true; the newer job does it instead.
            if (swipeRefreshJob?.isActive == true) swipeRefreshJob?.cancel()
            swipeRefreshJob =
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        binding.swipeRefresh.isEnabled = false
                        delay(2000)
                        binding.swipeRefresh.isEnabled = true
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun subscribeToObservables() {
        // Only stores the value. Nothing is redrawn when the login state changes.
        FlowObserver(viewLifecycleOwner, userStore.isLogin()) {
            isLogin = it
        }

        binding.let { binding ->

            // UserData
            FlowObserver(viewLifecycleOwner, userStore.getUser) { bindUserProfile(binding, this@HomeFragment, it) }

            // Banner
            FlowObserver(viewLifecycleOwner, viewModel.getBannerImage(), HomeBannerCollector(binding, this@HomeFragment)::emit)

            // Social Media
            FlowObserver(viewLifecycleOwner, viewModel.getGuideSocialMedia(), HomeSocialMediaCollector(binding, this@HomeFragment)::emit)

            // Title
            FlowObserver(viewLifecycleOwner, viewModel.getTextHintSearch(), HomeSearchTextCollector(binding, this@HomeFragment)::emit)

            // ViewState
            FlowObserver(viewLifecycleOwner, viewModel.viewState, HomeRefreshCollector(binding)::emit)

            // Last bus stop shortcut
            FlowObserver(viewLifecycleOwner, userStore.lastBusStop) { lastBusStop ->
                if (busStopInfoAdapter == null) {
                    // Created here rather than in initViews, so the adapter and context are set up
                    // only once the shortcut stream first emits.
                    busStopInfoAdapter = BusStopInfoAdapter(requireContext())
                    binding.shortcutRecyclerView.adapter = busStopInfoAdapter
                }
                try {
                    // A null stop hides the shortcut only if it is showing. A shortcut that is
                    // already hidden is left alone.
                    if (lastBusStop == null) {
                        if (binding.shortcutBusStop.visibility == View.VISIBLE) {
                            busStopInfoAdapter?.clearAdapter()
                            binding.shortcutBusStop.clearAnimation()
                            binding.shortcutBusStop.visibility = View.GONE
                        }
                    } else {
                        // The name, route and items are rebound only when the stop differs from
                        // the previous one. The items go through addAllCheckData.
                        if (busStop != lastBusStop) {
                            binding.shortcutName.text = lastBusStop.name
                            binding.shortcutRoute.text = getString(R.string.koridor) + " " + lastBusStop.corridor
                            busStopInfoAdapter?.addAllCheckData(lastBusStop.items)
                            binding.shortcutBusStop.visibility = View.VISIBLE
                        }
                    }
                    // Updated for both null and non-null values. After a null, the same stop
                    // arriving again counts as new and shows the shortcut once more.
                    busStop = lastBusStop
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            // Feature Home
            FlowObserver(viewLifecycleOwner, viewModel.getFeature(), HomeFeatureCollector(binding, this@HomeFragment)::emit)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sources not loaded yet are fetched again every time the fragment resumes, not only on
        // the first load.
        viewModel.viewState()
    }

    /**
     * A job cancelled mid-delay never turns refresh back on. Re-enabling here keeps
     * pull-to-refresh from staying disabled after a drag interrupted by the fragment pausing.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (swipeRefreshJob?.isActive == true) swipeRefreshJob?.cancel()
            binding.swipeRefresh.isEnabled = true
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Unknown ids are ignored. Ids 1 and 6 need a login, and id 5 needs a gyroscope. Only ids 1,
     * 2, 4 and 5 go through startLauncher and can return a result to launcher; the rest use a
     * plain startActivity.
     */
    override fun onClickHomeMenu(data: HomeMenuModel) {
        when (data.id) {
            1 -> {
                if (isLogin) {
                    startLauncher(TicketActivity())
                } else {
                    startLogin()
                }
            }

            2 -> {
                startLauncher(AllBusActivity())
            }

            3 -> {
                startActivity(Intent(context, RouteInfoActivity::class.java))
            }

            4 -> {
                startLauncher(NearbyBusLocationActivity())
            }

            5 -> {
                if (activity?.isGyroscopeSensor() == true) {
                    startLauncher(ArShelterActivity())
                } else {
                    activity?.notSupportedDialog()
                }
            }

            6 -> {
                if (isLogin) {
                    startActivity(Intent(context, FeedbackActivity::class.java))
                } else {
                    startLogin()
                }
            }

            7 -> {
                startActivity(Intent(context, ThematicMapActivity::class.java))
            }

            8 -> {
                startActivity(Intent(context, NewsActivity::class.java))
            }
        }
    }

    /**
     * Registered as a field initializer, which meets the Activity Result API rule that
     * registration must happen before the fragment is started.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.inAppsReview()

                val data = result.data
                // Besides asking for a review, an OK result with the action "moveMyTicket"
                // switches to the ticket screen. This works only when the host activity is a
                // MainActivity.
                if (data?.action == "moveMyTicket") {
                    try {
                        (activity as? MainActivity)?.navigateMyTicket()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }

    override fun initListener() {
        binding.apply {
            // Refreshing is handed to viewModel.onRefresh. The spinner itself is driven by
            // HomeRefreshCollector from viewState.
            swipeRefresh.setOnRefreshListener {
                viewModel.onRefresh()
            }

            // Header
            viewHeader.setOnClickListener {
                // A click only starts the bounce animation. Whatever happens next belongs to the
                // animation listener, which receives this fragment. The search, shortcut, FAQ and
                // offline-map handlers below follow the same pattern.
                val context = requireContext()
                val anim = AnimationUtils.loadAnimation(context, R.anim.button_bounce)
                anim.setAnimationListener(ProfileAnimationListener(this@HomeFragment))
                it.startAnimation(anim)
            }

            // Search
            search.setOnClickListener {
                val context = requireContext()
                val anim = AnimationUtils.loadAnimation(context, R.anim.button_bounce)
                anim.setAnimationListener(DirectionAnimationListener(this@HomeFragment))
                it.startAnimation(anim)
            }

            shortcutBusStop.setOnClickListener {
                val context = requireContext()
                val anim = AnimationUtils.loadAnimation(context, R.anim.button_bounce)
                anim.setAnimationListener(NearbyBusAnimationListener(this@HomeFragment))
                it.startAnimation(anim)
            }

            shortcutClose.setOnClickListener {
                // loadLastBusStop runs in the fragment's lifecycleScope. It is not tied to the
                // view lifecycle.
                lifecycleScope.launch {
                    loadLastBusStop()
                }
            }

            // Guide
            viewGuide.apply {
                faq.setOnClickListener {
                    val context = requireContext()
                    val anim = AnimationUtils.loadAnimation(context, R.anim.button_bounce)
                    anim.setAnimationListener(FaqAnimationListener(this@HomeFragment))
                    it.startAnimation(anim)
                }
                offlineMap.setOnClickListener {
                    val context = requireContext()
                    val anim = AnimationUtils.loadAnimation(context, R.anim.button_bounce)
                    anim.setAnimationListener(OfflineMapAnimationListener(this@HomeFragment))
                    it.startAnimation(anim)
                }
            }

            csLayout.setOnClickListener {
                // The customer-service URL can be null. The safe call then passes null to
                // openAppsViaLink.
                activity?.openAppsViaLink(userPrefs.getCsUrl()?.toUri())
            }

            csClose.setOnClickListener {
                // Hides the floating button through the draggable wrapper. Nothing here shows it
                // again.
                draggableView?.hide()
            }
        }
    }

    /**
     * The activity instance is used only for its class, and the bundle travels under the
     * "intentData" extra. If launching throws, the same instance and bundle go to
     * safetyNavigateBundle instead.
     */
    fun startLauncher(activity: Any, bundle: Bundle = Bundle()) {
        try {
            val navigate = Intent(context, activity::class.java)
            navigate.putExtra("intentData", bundle)

            launcher.launch(navigate)
        } catch (e: Exception) {
            Timber.e(e)
            e.message.toString()
            safetyNavigateBundle(
                activity,
                bundle,
            )
        }
    }

    /**
     * Created with the fragment, so it already exists when initViews sets its listener and when
     * HomeSocialMediaCollector receives the fragment.
     */
    val socialMediaAdapter = SocialMediaAdapter()
    override fun onClickSocialMedia(data: SocialMediaEntity) {
        if (!data.url.isNullOrEmpty()) {
            // If openAppsViaLink returns false, the browser is tried next. When activity is null,
            // the call gives null rather than false, so neither the app nor the browser is opened.
            if (activity?.openAppsViaLink(Uri.parse(data.url)) == false) {
                context?.openBrowser(data.url) ?: return
            }
        } else {
            context?.snackBarNegative(
                view = rootView(),
                message = resources.getString(R.string.not_found),
            )
        }
    }

    /**
     * Read by the banner click handler to map carousel positions to banners.
     */
    var bannerItems = ArrayList<BannerImageEntity>()

    @Inject
    lateinit var featureAdapter: FeatureAdapter

    /**
     * Feature Click
     * @param data to open data
     */
    override fun onClickFeature(data: FeatureHome) {
        // The login check comes first, so a feature that needs a login never shows its statement
        // dialog to a logged-out user. The dialog's callback gets the feature to open.
        if (data.isLogin == 1 && !isLogin) {
            startLogin()
        } else if (data.isStatement == 1) {
            context?.merchantTermsDialog(
                layoutInflater = layoutInflater,
                data = data,
            ) {
                actionFeatureMove(it)
            }
        } else {
            actionFeatureMove(data)
        }
    }

    /**
     * To Open new Data
     */
    private fun actionFeatureMove(data: FeatureHome) {
        // A redirect always takes priority over the feature code. isWebView == 1 selects the
        // in-app WebView; any other value opens the external browser.
        if (!data.urlRedirect.isNullOrEmpty()) {
            if (data.isWebView == 1) {
                safetyNavigateBundle(
                    WebViewActivity(),
                    Bundle().apply {
                        putString("webViewUrl", data.urlRedirect)
                        putBoolean("webViewConfirmBack", true)
                        putString("title", data.title)
                        // isTransition and the slide transition below both depend on isStatement
                        // != 1, so features opened after the statement dialog get neither.
                        putBoolean("isTransition", data.isStatement != 1)
                    },
                )
                if (data.isStatement != 1) activity?.slideHorizontalTransitionMaxSdk33()
            } else {
                context?.openBrowser(data.urlRedirect) ?: return
            }
        } else {
            // Without a redirect, only the code "LFS" opens MerchantActivity, with the whole
            // FeatureHome passed as "responseData". Every other code shows the coming-soon
            // warning.
            if (data.code == "LFS") {
                safetyNavigateBundle(
                    MerchantActivity(),
                    bundleOf(
                        "responseData" to data,
                    ),
                )
            } else {
                context?.snackBarWarning(
                    view = rootView(),
                    message = resources.getString(R.string.msg_coming_soon),
                )
            }
        }
    }
}
