/*
 * Shows one bus corridor on a Google Map: the route line, its stop markers and live bus markers,
 * with the buses and stops also listed in a bottom sheet. The Route arrives in the launch bundle;
 * once the map is ready the line is drawn, the bus and stop requests are sent and location
 * permission is asked for. The view model's flows feed the adapters and marker maps, and a bus
 * success also opens a Socket.IO connection whose GPS events move, add or remove bus markers.
 * Clicking a list item or a marker links the list selection to the map. onPause closes the socket
 * and blocks bus drawing, and onResume fetches buses again.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.maps.android.ktx.cameraIdleEvents
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.EngineIOException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.constants.Constant
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.data.remote.api.Config
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.request.BusGpsRequest
import ngi.transjogja.apppublic.databinding.ActivityRouteInfoMapBinding
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.domain.model.Route
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.extension.heightPixels
import ngi.transjogja.apppublic.extension.getHost
import ngi.transjogja.apppublic.extension.initBottomSheet
import ngi.transjogja.apppublic.extension.initBottomSheetMapCallback
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.mapUiSettingsSettings
import ngi.transjogja.apppublic.extension.polylineBackgroundSize
import ngi.transjogja.apppublic.extension.polylineForegroundSize
import ngi.transjogja.apppublic.extension.polylinePattern
import ngi.transjogja.apppublic.extension.connectionPingColor
import ngi.transjogja.apppublic.extension.safeRemovePolylineInBatches
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMaxSdk33
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMinSdk34
import ngi.transjogja.apppublic.presentation.base.BaseActivity
import ngi.transjogja.apppublic.presentation.common.internetConnectionStatus
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.common.snackBarWarning
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.TrackingBusViewModel
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.BusColorModel
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.bus.BusAdapter
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.bus.IBusAdapter
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.stop.BusStopAdapter
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.stop.IBusStopAdapter
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusByStopActivity
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.gps.GpsEvent
import ngi.transjogja.apppublic.util.gps.GpsUtils
import ngi.transjogja.apppublic.util.gps.LocationViewModel
import ngi.transjogja.apppublic.util.gps.OnGpsListener
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.permission.PermissionResult
import ngi.transjogja.apppublic.util.permission.permissionLocation
import ngi.transjogja.apppublic.util.tracker.BusTracker
import ngi.transjogja.apppublic.util.tracker.applyBusInBatches
import ngi.transjogja.apppublic.util.tracker.applyMyMarker
import ngi.transjogja.apppublic.util.tracker.mapZoomBus
import ngi.transjogja.apppublic.util.tracker.sizeBusMarker
import ngi.transjogja.apppublic.util.tracker.sizeBusPoint
import ngi.transjogja.apppublic.util.tracker.sizeBusStopMarker
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindow
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindowModel
import timber.log.Timber

@AndroidEntryPoint
class RouteInfoMapActivity :
    Hilt_RouteInfoMapActivity<ActivityRouteInfoMapBinding>(ActivityRouteInfoMapBinding::inflate),
    OnMapReadyCallback, IBusAdapter,
    IBusStopAdapter {

    @Named("dialogLoading") @Inject
    lateinit var loading: AlertDialog

    /**
     * Its flow values are read directly, not only observed, to decide which requests to resend and
     * whether the swap button may act.
     */
    private val viewModel: TrackingBusViewModel by viewModels()

    /**
     * Set only from the "responseData" bundle entry in initViews; the activity finishes when it is
     * absent, so the code after initViews treats it as set.
     */
    internal lateinit var route: Route

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Assigned in onMapReady; onGps checks isInitialized before using it, and busMarker(list)
     * checks busTracker, which is created at the same moment.
     */
    internal lateinit var googleMap: GoogleMap

    internal val busStops = arrayListOf<BusStop>()
    /**
     * The route polylines currently on the map; polyline() removes them all before drawing again,
     * so redraws don't stack.
     */
    internal val polyline = arrayListOf<Polyline>()
    internal var busStopIcon: BitmapDescriptor? = null
    private var socket: Socket? = null

    /**
     * Stop markers keyed by BusStop id, which is how onClickBusStop finds the marker for a tapped
     * list row.
     */
    internal val busStopMarker = ConcurrentHashMap<String, Marker>()
    /**
     * Bus markers keyed by BusColorModel; lookups by IMEI scan the keys and compare key, because
     * the map key is the whole model. It is concurrent because socket events also read it.
     */
    internal val busMarker = ConcurrentHashMap<BusColorModel, Marker>()
    /**
     * Cleared in onPause and set again in onResume; busMarker(list) returns at once while it is
     * false, so a bus result that arrives in the background isn't drawn.
     */
    private var isLoadBus = true
    private var myMarker: Marker? = null

    @Inject
    lateinit var trackingInfoWindow: TrackingInfoWindow

    internal var busIconNotZoom: BitmapDescriptor? = null
    internal var busIconZoom: BitmapDescriptor? = null

    private var isLogin = false
    /**
     * IMEI of the bus whose feedback screen was opened; the next bus load reopens that marker's
     * info window and then clears it.
     */
    private var selectedBusId: String? = null

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var busAdapter: BusAdapter

    @Inject
    lateinit var busStopAdapter: BusStopAdapter

    /**
     * One-shot flag: only the first stop success moves the sheet to half-expanded, and later
     * reloads leave the user's sheet position alone.
     */
    internal var isBottomSheetExpanded: Boolean = true

    internal var paddingMap: Int = 0
    private var paddingBottomCollapsed: Int = 0
    /**
     * Map bottom padding with the sheet expanded: half the screen height minus x50dp, for example
     * 2000 px high with x50dp = 150 px gives 1000 - 150 = 850 px.
     */
    internal var paddingBottomExpanded: Int = 0

    @Inject
    lateinit var gpsUtils: GpsUtils

    private val locationViewModel: LocationViewModel by viewModels()

    /**
     * Latest connection ping from the view model; -1 until the first value arrives, and it is
     * passed to the connection status popup.
     */
    private var ping: Long = -1

    internal var changeZoom: Boolean = false

    /**
     * These sizes are lazy, so they are computed from the resources on first use rather than at
     * construction.
     */
    internal val polylineBackgroundSize: Float by lazy { polylineBackgroundSize() }
    internal val polylineForegroundSize: Float by lazy { polylineForegroundSize() }
    internal val sizeBusStop: Int by lazy { sizeBusStopMarker() }
    internal val sizeBusPoint: Int by lazy { sizeBusPoint() }
    internal val sizeBus: Int by lazy { sizeBusMarker() }
    internal val polylinePattern: List<PatternItem> by lazy { polylinePattern() }

    /**
     * Created in onMapReady from the map and lifecycleScope; it gets the bus marker map after
     * every full load and moves markers on socket updates.
     */
    internal lateinit var busTracker: BusTracker

    // Live GPS updates pushed by the socket for buses on this corridor
    private val onMarkerChange = Emitter.Listener {
        // Any exception thrown while handling one argument stops the remaining arguments of this
        // event and is only logged.
        try {
            it.forEach { o ->
                val gpsData: BusGps =
                    try {
                        // Each event argument is parsed as BusGps JSON; an argument that fails to
                        // parse becomes null and is skipped without dropping the others.
                        Gson().fromJson(o.toString(), BusGps::class.java)
                    } catch (_: Throwable) {
                        null
                    } ?: return@forEach

                // Updates for other corridors are ignored, since the socket delivers more than
                // this route.
                if (gpsData.corridor == route.corridor) {
                    // A null key means the bus has no marker yet.
                    val busColorKey = busMarker.keys.find { colorKey -> colorKey.key == (gpsData.imei) }
                    val marker = busColorKey?.let { busMarker[busColorKey] }
                    // Same direction: an unknown bus gets a new marker, and a known bus is handed
                    // to busTracker to be moved.
                    if (gpsData.toward == route.toward) {
                        if (marker == null) {
                            busMarker(gpsData)
                        } else {
                            busTracker.onBusUpdate(gpsData)
                        }
                    } else {
                        // The bus now runs the opposite direction, so it leaves this route's map
                        val imei = gpsData.imei
                        // Removal needs both an IMEI and an existing marker; it runs in
                        // lifecycleScope, so it stops if the activity is destroyed.
                        if (imei != null && marker != null) {
                            lifecycleScope.launch {
                                removeBusMarker(marker, this@RouteInfoMapActivity, imei, busColorKey)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("NotifyDataSetChanged")
    override fun initViews(savedInstanceState: Bundle?) {
        // Sets the entry transition before the base class builds the screen.
        slideHorizontalTransitionMinSdk34()
        super.initViews(savedInstanceState)

        getBundle()?.let {
            // On API 33 and higher the typed getParcelable is used; older versions use the untyped
            // call with a safe cast, so a value of another type becomes null.
            val v = if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                it.getParcelable("responseData", Route::class.java)
            } else {
                it.getParcelable<Parcelable>("responseData") as? Route
            }
            v?.let { route = it }
        }
        // Without a route nothing below runs and the map is never requested, so onMapReady cannot
        // run with an unset route.
        if (!::route.isInitialized) {
            finish()
            return
        }

        paddingMap = resources.getDimensionPixelSize(R.dimen.x10dp)
        paddingBottomCollapsed = resources.getDimensionPixelSize(R.dimen.x150dp)
        // heightPixels() / 2 uses integer division, so an odd height rounds down before the x50dp
        // size is subtracted.
        paddingBottomExpanded = (heightPixels() / 2) - resources.getDimensionPixelSize(R.dimen.x50dp)

        val supportMapFragment = (supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment)
        // onMapReady is called later; every map-dependent step waits for that callback.
        supportMapFragment.getMapAsync(this)
        binding.apply {
            val bottomSheet = this.bottomSheet
            bottomSheetBehavior = bottomSheet.initBottomSheet()

            // Header shows the operating hours with the WIB suffix, the corridor, and a "N bus • M
            // halte" count taken from the route, not from the loaded lists.
            ops.text = "${route.ops} ${resources.getString(R.string.wib)}"
            routeText.text = "${resources.getString(R.string.koridor)} ${route.corridor}"
            total.text =
                "${route.totalBus} ${resources.getString(R.string.bus)} • ${route.totalStop} ${
                    resources.getString(R.string.halte)
                }"
            departureText.text = route.origin
            destinationText.text = route.toward
            rvBus.apply {
                // Listeners are set before the adapters are attached, so list clicks come back to
                // onClickBus and onClickBusStop.
                busAdapter.listener = this@RouteInfoMapActivity
                adapter = busAdapter
            }

            rvBusStop.apply {
                busStopAdapter.listener = this@RouteInfoMapActivity
                adapter = busStopAdapter

            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0
        // busTracker exists only from here on. Bus results that arrive earlier are dropped by
        // busMarker, and a stored successful result is drawn below once the map is ready.
        busTracker = BusTracker(googleMap = googleMap, coroutineScope = this.lifecycleScope)
        // If any map setup step throws, an error snackbar is shown and the method returns, so the
        // route line, requests and permission prompt below are skipped.
        try {
            mapUiSettingsSettings(googleMap)
            // The bottom sheet callback adjusts map padding between the collapsed and expanded
            // values computed in initViews.
            bottomSheetBehavior.initBottomSheetMapCallback(
                googleMap = googleMap,
                paddingMap = paddingMap,
                paddingBottomCollapsed = paddingBottomCollapsed,
                paddingBottomExpanded = paddingBottomExpanded,
                backgroundColor = getColor(R.color.backgroundPrimary)
            )


            googleMap.apply {
                setInfoWindowAdapter(trackingInfoWindow)
                // The click action depends on the marker tag's type; markers without a
                // TrackingInfoWindowModel tag, or with another type, do nothing.
                setOnInfoWindowClickListener { w ->
                    (w.tag as? TrackingInfoWindowModel)?.let { trackingInfoWindowModel ->
                        when (trackingInfoWindowModel.type) {
                            "busStop" -> {
                                this@RouteInfoMapActivity.safetyNavigateBundle(
                                    NearbyBusByStopActivity(),
                                    bundleOf("responseData" to trackingInfoWindowModel.busStop)
                                )
                            }

                            "bus" -> {
                                if (isLogin) {
                                    // The IMEI is kept so that busMarker(list) reopens this bus's
                                    // info window when buses reload after returning from feedback.
                                    selectedBusId = trackingInfoWindowModel.imei
                                    this@RouteInfoMapActivity.safetyNavigateBundle(
                                        FeedbackActivity(),
                                        bundleOf("vehicleNumber" to trackingInfoWindowModel.name)
                                    )
                                } else {
                                    // A user who isn't logged in goes to login instead; isLogin
                                    // follows userStore through subscribeToObservables.
                                    startActivity(
                                        Intent(
                                            this@RouteInfoMapActivity,
                                            LoginActivity::class.java
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                // Closing an info window deselects the bus in the list, and tapping a marker
                // selects it.
                setOnInfoWindowCloseListener { w ->
                    updateSelectedBus(w, isSelected = false)
                }
                setOnMarkerClickListener { w ->
                    updateSelectedBus(w, isSelected = true)
                    // Returning false keeps the map's default marker-tap behaviour, so the camera
                    // moves and the info window opens.
                    false
                }
                lifecycleScope.launch {
                    // Each time the camera comes to rest, the event is passed to
                    // ZoomChangeCollector, which is bound to this activity.
                    googleMap.cameraIdleEvents().collect(
                        ZoomChangeCollector<Unit>(this@RouteInfoMapActivity)
                    )
                }
                // Starts at the default position and zoom from Constant until the route line is
                // fitted.
                moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(Constant.LAT_DEFAULT, Constant.LNG_DEFAULT), Constant.ZOOM_DEFAULT))
            }

        } catch (e: Throwable) {
            Timber.e(e)
            snackBarNegative(
                rootView(),
                resources.getString(R.string.error_message_maps)
            )
            return
        }
        // Draws the route from the route's pointsA string.
        polyline(route.pointsA)
        // Only requests that have not succeeded yet are sent again; a bus result that already
        // succeeded is drawn now.
        reloadApi()
        val busResult = viewModel.findBusByRoute.value
        if (busResult is Resource.Success) busMarker(busResult.data)
        // Asked for last so that the location marker can be placed on the map that is now ready.
        requestPermission()
    }

    private fun updateSelectedBus(
        marker: Marker,
        isSelected: Boolean
    ) {
        // Only markers tagged as buses change the list, and only when the list has items to
        // select.
        try {
            (marker.tag as? TrackingInfoWindowModel?)?.let { it ->
                if (it.type == "bus" && busAdapter.items.isNotEmpty()) {
                    busAdapter.updateSelected(it.imei, isSelected)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        // API 33 and higher registers an OnBackInvokedCallback; older versions use the AndroidX
        // dispatcher. Both, and the toolbar arrow, end in onBackPressedHandle.
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                OnBackInvokedCallback { onBackPressedHandle() }
            )

        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedHandle()
                }

            })
        }

        binding.apply {
            imageNav.setOnClickListener {
                onBackPressedHandle()
            }
            myLocation.setOnClickListener {
                // Does nothing until the first location has created myMarker.
                myMarker?.let { marker ->
                    setBottomSheetExpandedToHalf()
                    try {
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                marker.position,
                                14f
                            )
                        )
                        marker.showInfoWindow()
                    } catch (e: Throwable) {
                        Timber.e(e)
                    }
                }
            }
            imageConnection.setOnClickListener {
                // Shows the connection status for the last ping value.
                this@RouteInfoMapActivity.internetConnectionStatus(rootView(), ping)
            }

            swap.setOnClickListener {
                // Swapping is refused while either request is loading, so a swap never overlaps a
                // fetch that is still running.
                if (viewModel.busStopByRoute.value !is Resource.Loading &&
                    viewModel.findBusByRoute.value !is Resource.Loading
                ) {
                    lifecycleScope.launch {
                        swapRouteAndReload(it, this@RouteInfoMapActivity, this@RouteInfoMapActivity.binding)
                    }
                }

            }

            retryButton.setOnClickListener {
                // Resends only the requests that have not succeeded, through reloadApi.
                reloadApi()
            }
        }
    }

    private fun onBackPressedHandle() {
        // RESULT_OK is set before finish so the caller receives it; the close transition is
        // applied after finish.
        setResult(RESULT_OK)
        finish()
        this@RouteInfoMapActivity.slideHorizontalTransitionMaxSdk33(
            overrideTransitionClose = true
        )
    }

    override fun subscribeToObservables() {
        // Keeps isLogin current for the bus info-window click.
        FlowObserver(this, userStore.isLogin()) { isLogin = it }

        binding.apply {
            FlowObserver(this@RouteInfoMapActivity, viewModel.busStopByRoute) { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // The retry button stays visible while the bus request is in error, so one
                        // failed request still shows retry while the other reloads.
                        if (viewModel.findBusByRoute.value !is Resource.Error) retryButton.isVisible =
                            false
                        busStopAdapter.clearAdapter()
                        shimmerStops.startShimmer()
                        shimmerStops.visibility = View.VISIBLE
                    }

                    is Resource.Success -> {
                        shimmerStops.stopShimmer()
                        shimmerStops.visibility = View.GONE
                        // The stop list, the stop markers and the first half-expand of the sheet
                        // all come from the same success value.
                        busStopAdapter.addAllCheckData(resource.data)
                        busStopMarker(resource.data)
                        setBottomSheetHalfExpanded()
                    }

                    is Resource.Error -> {
                        shimmerStops.stopShimmer()
                        shimmerStops.visibility = View.GONE
                        retryButton.isVisible = true
                        this@RouteInfoMapActivity.snackBarNegative(
                            rootView(),
                            resource.message
                        )
                    }
                }
            }

            FlowObserver(this@RouteInfoMapActivity, viewModel.findBusByRoute) { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // The socket is closed when a bus reload starts; busMarker(list) opens a
                        // new one after the markers are rebuilt.
                        socket?.disconnect()
                        if (viewModel.busStopByRoute.value !is Resource.Error) retryButton.isVisible =
                            false
                        busAdapter.clearAdapter()
                        shimmerBus.startShimmer()
                        shimmerBus.visibility = View.VISIBLE
                    }

                    is Resource.Success -> {
                        // The bus shimmer is stopped inside busMarker's finally block through
                        // busIsNotLoading, and not here.
                        busMarker(resource.data)
                    }

                    is Resource.Error -> {
                        shimmerBus.stopShimmer()
                        shimmerBus.visibility = View.GONE
                        retryButton.isVisible = true
                        this@RouteInfoMapActivity.snackBarNegative(
                            rootView(),
                            resource.message
                        )
                    }
                }
            }
            // Each ping value is stored for the status popup and tints the connection icon.
            FlowObserver(this@RouteInfoMapActivity, viewModel.connectionPing) {
                ping = it
                imageConnection.setColorFilter(
                    this@RouteInfoMapActivity.connectionPingColor(it)
                )
            }
        }
    }

    override fun onClickBus(data: BusGps) {
        // Looks the bus up by IMEI among the marker keys; a bus with no marker does nothing.
        busMarker.keys.find { it.key == data.imei }?.let { busColor ->
            busMarker[busColor]?.let { marker ->
                setBottomSheetExpandedToHalf()
                try {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            marker.position,
                            mapZoomBus
                        )
                    )
                    marker.showInfoWindow()

                } catch (e: Throwable) {
                    Timber.e(e)
                }
            }
        }
    }

    override fun onClickBusStop(data: BusStop) {
        // Stops are found by id in busStopMarker; a stop without a marker does nothing.
        busStopMarker[data.id]?.let { marker ->
            setBottomSheetExpandedToHalf()
            try {
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        marker.position,
                        14f
                    )
                )
                marker.showInfoWindow()
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isLoadBus = true
        // The first load comes from onMapReady. Buses are fetched here only when markers already
        // exist or a result has arrived, and no fetch is running, which also reopens the socket
        // closed in onPause.
        if (viewModel.findBusByRoute.value !is Resource.Loading) if (busMarker.isNotEmpty() || viewModel.findBusByRoute.value is Resource.Success) getBus()
        try {
            // Pings the host of the GPS API; a failure while building the host is only logged.
            viewModel.connectionPing(Config.gpsApi().getHost())
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops drawing buses and closes live updates and pinging while the screen isn't visible.
        isLoadBus = false
        socket?.disconnect()
        viewModel.connectionPingStop()
    }

    override fun onDestroy() {
        // Removes all socket listeners so that late events don't reach a destroyed activity.
        socket?.off()
        super.onDestroy()
    }

    internal fun getBus() {
        // Only the corridor is sent; busMarker(list) then filters by direction on the device.
        viewModel.findBusByRoute(
            data = BusGpsRequest(route = route.corridor),
        )
    }

    internal fun getBusStops() {
        viewModel.busStopByRoute(
            corridor = route.corridor,
            origin = route.origin,
            toward = route.toward
        )
    }

    private fun reloadApi() {
        // For example, with buses in Success and stops in Error, only getBusStops runs.
        if (viewModel.findBusByRoute.value !is Resource.Success) getBus()
        if (viewModel.busStopByRoute.value !is Resource.Success) getBusStops()
    }

    private fun setBottomSheetHalfExpanded() {
        // Moves the sheet to half-expanded only the first time, because the flag is cleared after
        // the check whatever the sheet's state.
        try {
            if (isBottomSheetExpanded) {
                if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }
            isBottomSheetExpanded = false
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun setBottomSheetExpandedToHalf() {
        // Only a fully expanded sheet is lowered to half, so the focused marker stays visible; a
        // collapsed sheet stays collapsed.
        try {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) bottomSheetBehavior.state =
                BottomSheetBehavior.STATE_HALF_EXPANDED
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    internal fun polyline(decodePoints: String) {
        try {
            lifecycleScope.launch {
                try {
                    // Old polylines are removed first, so an empty or failing redraw leaves no
                    // stale route on the map.
                    safeRemovePolylineInBatches(polyline, true)

                    if (decodePoints.isEmpty()) {
                        this@RouteInfoMapActivity.snackBarWarning(
                            rootView(),
                            resources.getString(R.string.route_not_found)
                        )
                        return@launch
                    }

                    val latLngRoute = arrayListOf<LatLng>()
                    val routeFit = ArrayList<PolylineOptions>()
                    // Decoding runs on Dispatchers.Default and fills latLngRoute and routeFit
                    // through the passed lists.
                    withContext(Dispatchers.Default) {
                        addPolylines(
                            decodePoints = decodePoints,
                            points = latLngRoute,
                            polylineOptions = routeFit,
                            activity = this@RouteInfoMapActivity
                        )
                    }

                    // With no polyline options there is nothing to draw or fit, so the camera
                    // stays where it is.
                    if (routeFit.isEmpty()) return@launch
                    val latLngBounds = LatLngBounds.Builder()
                    // The bounds cover every decoded point so that the fit shows the whole route.
                    latLngRoute.forEach { latLng ->
                        latLngBounds.include(latLng)
                    }
                    // Drawing and camera fitting touch the map, so they run on the main
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        drawPolylinesAndFit(
                            activity = this@RouteInfoMapActivity,
                            polylineOptions = routeFit,
                            builder = latLngBounds
                        )
                    }
                } catch (e: Throwable) {
                    Timber.e(e)
                    this@RouteInfoMapActivity.snackBarNegative(
                        rootView(),
                        resources.getString(R.string.failed_view_route)
                    )
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    private fun busStopMarker(data: List<BusStop>) {
        // An empty stop list only shows a warning; existing markers are not touched.
        if (data.isEmpty()) {
            snackBarWarning(
                rootView(),
                resources.getString(R.string.halte_not_found)
            )
            return
        }
        lifecycleScope.launch {
            updateBusStops(data)
        }
    }

    private fun busMarker(data: ArrayList<BusGps>) {
        // Returns without drawing or stopping the shimmer while paused or before onMapReady;
        // onMapReady and onResume draw a stored success later.
        if (!isLoadBus || !::busTracker.isInitialized) return
        // Keeps only buses heading to this route's destination; for example 5 corridor buses with
        // 3 matching toward give 3 markers.
        val dataByRoute = data.filter { it.toward == route.toward }
        if (dataByRoute.isEmpty()) {
            // With no matching bus the list is emptied and the shimmer stopped before the warning,
            // and no socket is opened.
            busIsNotLoading(dataByRoute)
            snackBarWarning(
                rootView(),
                resources.getString(R.string.bus_not_found)
            )
            return
        }
        lifecycleScope.launch {
            try {
                // Tracker state is cleared before the markers are rebuilt.
                busTracker.clearAll()
                withContext(Dispatchers.Default) {
                    loadBusIcons()
                }
                // At zoom 14 or above the zoomed icon is used, so 15 gives busIconZoom and 13.5
                // gives busIconNotZoom.
                val icon = if (googleMap.cameraPosition.zoom >= 14f) busIconZoom else busIconNotZoom
                applyBusInBatches(
                    googleMap = googleMap,
                    data = dataByRoute,
                    markersMap = busMarker,
                    selectedBusId = selectedBusId,
                    isAll = false,
                    defaultIcon = icon,
                    defaultColor = route.color
                )

                // Reopen the info window of the bus chosen before leaving the screen
                busMarker.keys.find { it.key == selectedBusId }
                    ?.let { busColor ->
                        try {
                            selectedBusId = null
                            busMarker[busColor]?.showInfoWindow()
                        } catch (e: Throwable) {
                            Timber.e(e)
                        }
                    }

                // The tracker receives the marker map only after every bus is placed, and the
                // socket opens after that, so live updates find their markers.
                busTracker.setMarkers(data = busMarker)
                initSocket()
            } catch (e: Throwable) {
                Timber.e(e)
                this@RouteInfoMapActivity.snackBarNegative(
                    rootView(),
                    resources.getString(R.string.failed_view_bus)
                )
            } finally {
                // Runs on success and on failure, so the bus shimmer always stops and the list
                // shows the filtered buses.
                busIsNotLoading(dataByRoute)
            }
        }
    }

    private fun busIsNotLoading(data: List<BusGps>) {
        try {
            binding.apply {
                shimmerBus.stopShimmer()
                shimmerBus.visibility = View.GONE
                // A list that isn't an ArrayList is shown as an empty list.
                busAdapter.addAll((data as? ArrayList<BusGps>) ?: arrayListOf())
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun busMarker(data: BusGps) {
        // Adds a marker for a bus first seen through the socket, inside lifecycleScope.
        lifecycleScope.launch { addBusMarker(data) }
    }

    private fun initSocket() {
        try {
            // Any previous socket is disconnected and, if active, stripped of listeners and
            // closed, so only one socket delivers updates.
            socket?.let {
                if (it.connected()) it.disconnect()
                if (it.isActive) {
                    it.off()
                    it.close()
                }
            }

            val newSocket = IO.socket(Config.socketApi())
            newSocket.on(Config.EMIT_LISTENER, onMarkerChange)
            // A connect error whose first argument is an EngineIOException calls
            // showLostTrackingAndReconnect on lifecycleScope.
            newSocket.on(Socket.EVENT_CONNECT_ERROR) {
                try {
                    if (it?.get(0) is EngineIOException) {
                        lifecycleScope.launch {
                            showLostTrackingAndReconnect()
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    // If reading the error arguments throws, buses are fetched again, which builds
                    // a new socket.
                    getBus()
                }
            }
            newSocket.connect()
            // The field is replaced only after connect() has been called without throwing.
            socket = newSocket
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    private fun requestPermission(): Job {
        // A null permission result ends the job without handling.
        val job = lifecycleScope.launch(Dispatchers.Main) {
            (permissionLocation(this@RouteInfoMapActivity) ?: return@launch).also {
                handleResultPermissions(permissionResult = it)
            }
        }
        return job
    }

    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                // Only a granted permission goes on to turn on GPS.
                onGps()
            }

            is PermissionResult.PermissionDenied -> {
                val message = resources.getString(R.string.permission_location_denied)
                settingDialog(message)
            }

            is PermissionResult.ShowRational -> {
                // For ShowRational the request is made again through requestPermission.
                requestPermission()
            }

            is PermissionResult.PermissionDeniedPermanently -> {
                val message = resources.getString(R.string.permission_location_denied)
                settingDialog(message)
            }

            else -> {}
        }
    }

    private fun onGps() {
        // Each GPS callback observes the location LiveData with this activity as owner, so updates
        // stop when the activity is destroyed.
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {
                try {
                    locationViewModel.locationData().observe(this@RouteInfoMapActivity) { location ->

                        if (myMarker == null) {
                            // While the map isn't ready the location is skipped, and a later
                            // update tries again.
                            if (this@RouteInfoMapActivity::googleMap.isInitialized) {
                                this@RouteInfoMapActivity.applyMyMarker(
                                    myMarker,
                                    googleMap,
                                    lifecycleScope,
                                    LatLng(location.latitude, location.longitude)
                                ) {
                                    // applyMyMarker hands back the created marker, and later
                                    // locations only move it.
                                    myMarker = it
                                }
                            }
                            return@observe
                        }
                        myMarker?.position = LatLng(location.latitude, location.longitude)
                    }
                    // When GPS is unavailable the system location settings are opened; failure to
                    // open them is logged.
                    if (event == GpsEvent.Unavailable) {
                        try {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                } catch (e: Throwable) {
                    Timber.e(e)
                }
            }
        })
    }
}
