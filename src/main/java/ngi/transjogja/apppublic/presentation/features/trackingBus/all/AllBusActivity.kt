/*
 * Shows every bus, route and stop on a Google Map, with live bus positions and the user's own
 * location. Once the map is ready, onMapReady loads routes and asks for location permission. The
 * view model's flows are handed to collector objects, which call back into polyline, busStopMarker
 * and busMarker. Each busMarker redraw rebuilds the bus markers, passes them to BusTracker and
 * opens a new socket whose packets move those markers. The marker maps, icon caches and zoom flag
 * are internal so that package-level helpers can read and update them.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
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
import ngi.transjogja.apppublic.databinding.ActivityAllBusBinding
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.domain.model.Route
import ngi.transjogja.apppublic.extension.connectionPingColor
import ngi.transjogja.apppublic.extension.emotionless
import ngi.transjogja.apppublic.extension.getHost
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.mapUiSettingsSettings
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.spaceReplace
import ngi.transjogja.apppublic.presentation.common.internetConnectionStatus
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.common.snackBarWarning
import ngi.transjogja.apppublic.presentation.common.dialog.popUpBannerListDialog
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.TrackingBusViewModel
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.BusColorModel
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
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindow
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindowModel
import timber.log.Timber

/**
 * Activity and map callback in one; the map is only usable after onMapReady runs, so every method
 * that touches googleMap or busTracker depends on that callback having happened.
 */
@AndroidEntryPoint
class AllBusActivity :
    Hilt_AllBusActivity<ActivityAllBusBinding>(ActivityAllBusBinding::inflate),
    OnMapReadyCallback {

    /**
     * Internal because the collector classes created in subscribeToObservables receive this
     * activity and use it.
     */
    internal val viewModel: TrackingBusViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()

    @Inject
    lateinit var userStore: UserStore
    /**
     * Mirrors userStore.isLogin(); it decides whether tapping a bus info window opens feedback or
     * the login screen.
     */
    private var isLogin: Boolean = false

    @Inject
    lateinit var trackingInfoWindow: TrackingInfoWindow

    @Inject
    @Named("dialogLoading")
    lateinit var loading: AlertDialog

    @Inject
    lateinit var gpsUtils: GpsUtils
    /**
     * Stays null until the first location fix after the map is ready; later fixes only move it.
     */
    private var myMarker: Marker? = null

    /**
     * Assigned in onMapReady; reading it earlier throws, which is why onGps checks isInitialized
     * first.
     */
    internal lateinit var googleMap: GoogleMap
    /**
     * True when the bus markers were last drawn for zoom 14 or more, so the camera-idle handler
     * redraws only when that threshold is crossed.
     */
    internal var changeZoom: Boolean = false

    internal val routes: ArrayList<Route> = arrayListOf()
    internal val busStops: ArrayList<BusStop> = arrayListOf()
    internal val polyline: ArrayList<Polyline> = arrayListOf()
    /**
     * Keyed by String, with concurrent maps used for the marker and icon caches.
     */
    internal val busStopMarker: ConcurrentHashMap<String, Marker> = ConcurrentHashMap()
    /**
     * onSearchBus looks entries up by name or plateNumber, and busMarker matches them to
     * selectedBusId by key.
     */
    internal val busMarker: ConcurrentHashMap<BusColorModel, Marker> = ConcurrentHashMap()

    internal val busStopIcon: ConcurrentHashMap<String, BitmapDescriptor> = ConcurrentHashMap()
    /**
     * These two icon caches are filled together by addBusMarkerIcons, and only while either one is
     * empty.
     */
    internal var busIconNotZoom: ConcurrentHashMap<String, BitmapDescriptor> = ConcurrentHashMap()
    internal var busIconZoom: ConcurrentHashMap<String, BitmapDescriptor> = ConcurrentHashMap()

    /**
     * Created in onMapReady, before the socket exists, so onMarkerChange can rely on it.
     */
    private lateinit var busTracker: BusTracker

    /**
     * Set when a logged-in user taps a bus info window; the next busMarker redraw reopens that
     * bus's window and then clears it.
     */
    private var selectedBusId: String? = null

    private var socket: Socket? = null

    /**
     * -1 until the first connectionPing value arrives; passed to the connection-status snackbar.
     */
    private var ping: Long = -1L

    /**
     * Handles socket pushes: each argument is parsed from its string form as BusGps and forwarded
     * to busTracker.
     */
    private val onMarkerChange = Emitter.Listener { args ->
        try {
            // map is used only for iteration; the resulting list is discarded.
            args.map {
                // A packet that fails to parse is skipped without stopping the other arguments.
                val packet = runCatching {
                    Gson().fromJson(it.toString(), BusGps::class.java)
                }.getOrNull() ?: return@map
                busTracker.onBusUpdate(packet)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val fragmentMap =
            supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment
        // Loads the map asynchronously; all map setup continues in onMapReady.
        fragmentMap.getMapAsync(this)
    }

    /**
     * Configures the map, then starts loading routes and requests location permission. If any
     * configuration step throws, it shows an error snackbar and returns before either of those
     * happens.
     */
    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0
        busTracker = BusTracker(googleMap, lifecycleScope)
        try {
            googleMap.setPadding(
                resources.getDimensionPixelSize(R.dimen.x10dp),
                resources.getDimensionPixelSize(R.dimen.x10dp),
                resources.getDimensionPixelSize(R.dimen.x10dp),
                resources.getDimensionPixelSize(R.dimen.x10dp)
            )
            mapUiSettingsSettings(googleMap)
            googleMap.setInfoWindowAdapter(trackingInfoWindow)
            googleMap.setOnInfoWindowClickListener {
                // Markers without a TrackingInfoWindowModel tag are ignored, and so are types
                // other than "busStop" and "bus".
                val item = it.tag as? TrackingInfoWindowModel ?: return@setOnInfoWindowClickListener
                when (item.type) {
                    "busStop" -> {
                        safetyNavigateBundle(
                            NearbyBusByStopActivity(),
                            bundleOf("responseData" to item.busStop)
                        )
                    }

                    "bus" -> {
                        if (isLogin) {
                            // Remembered so the bus's info window can be reopened after the next
                            // bus redraw.
                            selectedBusId = item.imei
                            safetyNavigateBundle(
                                FeedbackActivity(),
                                bundleOf("vehicleNumber" to item.name)
                            )
                        } else {
                            startActivity(Intent(this, LoginActivity::class.java))
                        }
                    }
                }
            }
            lifecycleScope.launch {
                // Redraws only when the zoom crosses 14. For example, 13 → 15 takes the first
                // branch and sets changeZoom; 15 → 16 does nothing; 16 → 12 takes the second
                // branch.
                googleMap.cameraIdleEvents().collect {
                    val positionZoom: Float = googleMap.cameraPosition.zoom

                    when {
                        positionZoom >= 14f && !changeZoom -> {
                            (viewModel.findBus.value as? Resource.Success)?.data?.let { busMarker(it) }
                            changeZoom = true
                        }

                        positionZoom < 14f && changeZoom -> {
                            (viewModel.findBus.value as? Resource.Success)?.data?.let { busMarker(it) }
                            changeZoom = false
                        }
                    }
                }
            }
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(Constant.LAT_DEFAULT, Constant.LNG_DEFAULT),
                    Constant.ZOOM_DEFAULT
                )
            )
        } catch (e: Throwable) {
            Timber.e(e)
            e.message.toString()
            snackBarNegative(
                view = rootView(),
                message = getString(R.string.error_message_maps)
            )
            return
        }
        // Routes are requested only after the map exists, because their results are drawn as
        // polylines on it.
        viewModel.routes()
        requestPermission()
    }

    /**
     * On API 33 and higher back is handled through OnBackInvokedDispatcher, otherwise through
     * OnBackPressedDispatcher; both paths, like the nav image, end in onBackPressedHandle.
     */
    override fun initListener() {
        when {
            isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU) -> {
                this.onBackInvokedDispatcher
                    .registerOnBackInvokedCallback(
                        OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                        object : OnBackInvokedCallback {
                            override fun onBackInvoked() {
                                onBackPressedHandle()
                            }
                        })
            }

            else -> {
                this.onBackPressedDispatcher.addCallback(
                    this,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            onBackPressedHandle()
                        }
                    }
                )
            }
        }
        binding.imageNav.setOnClickListener {
            onBackPressedHandle()
        }
        binding.myLocation.setOnClickListener {
            // Does nothing until a location fix has created myMarker; zoom 14 matches the
            // threshold used for the larger bus icons.
            myMarker?.let {
                try {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(it.position, 14f))
                    it.showInfoWindow()
                } catch (e: Throwable) {
                    Timber.e(e)
                }
            }
        }
        binding.imageConnection.setOnClickListener {
            internetConnectionStatus(
                view = rootView(),
                ping = ping,
                padding = resources.getDimensionPixelSize(R.dimen.x48dp)
            )
        }
        binding.searchBus.setOnClickListener { view ->
            lifecycleScope.launch(Dispatchers.Main) {
                playButtonBounce(view)
            }
        }
        binding.retryButton.setOnClickListener {
            reloadApi()
        }
    }

    private fun onBackPressedHandle() {
        // Always reports RESULT_OK before finishing.
        setResult(RESULT_OK)
        finish()
    }

    override fun subscribeToObservables() {
        FlowObserver(this, userStore.isLogin()) {
            isLogin = it
        }
        // Local copy captured by the observer lambdas below.
        val binding = binding
        // Shows the loading dialog while any of the three flags is set. When all are clear it
        // dismisses the dialog and, once routes exist and the banner has not loaded yet, requests
        // the banner.
        FlowObserver(this, viewModel.loadingState) { state ->
            try {
                // Skips dialog work on a finishing or destroyed activity.
                if (!isDestroyed && !isFinishing) {
                    when (state.routesLoading || state.busStopLoading || state.busLoading) {
                        true -> {
                            binding.retryButton.visibility = View.GONE
                            loading.show()
                        }

                        false -> {
                            loading.dismiss()
                            if (routes.isNotEmpty() &&
                                viewModel.popUpBannerTracking.value !is Resource.Success
                            ) {
                                viewModel.popUpBannerTracking()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
            // The socket is dropped while buses reload; busMarker opens a new one through
            // initSocket when it finishes.
            if (state.busLoading) {
                socket?.disconnect()
            }
        }
        // Each emission creates a new collector bound to this activity.
        FlowObserver(this, viewModel.routes) { response ->
            RoutesCollector(binding, this).emit(response)
        }
        FlowObserver(this, viewModel.busStops) { response ->
            BusStopsCollector(binding, this).emit(response)
        }
        FlowObserver(this, viewModel.findBus) { response ->
            BusGpsCollector(binding, this).emit(response)
        }
        // Stores the latest ping and tints the connection icon to match it.
        FlowObserver(this, viewModel.connectionPing) { emit ->
            ping = emit
            binding.imageConnection.setColorFilter(
                connectionPingColor(emit)
            )
        }
        // Shows the banner only when it loaded, isPopUp is true and the list is not empty.
        FlowObserver(this, viewModel.popUpBannerTracking) { response ->
            if (response is Resource.Success &&
                viewModel.isPopUp.value == true &&
                response.data.isNotEmpty()
            ) {
                popUpBannerListDialog(response.data)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Starts measuring ping against the GPS API host; onPause stops it.
            viewModel.connectionPing(host = Config.gpsApi().getHost())
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    override fun onPause() {
        super.onPause()
        // Reconnection does not happen on resume; only initSocket, called from busMarker, creates
        // a socket.
        socket?.disconnect()
        viewModel.connectionPingStop()
    }

    override fun onDestroy() {
        // Removes all socket listeners before destruction.
        socket?.off()
        super.onDestroy()
    }

    /**
     * When routes have not loaded, it retries routes only; otherwise it retries whichever of bus
     * stops and buses is not yet Success.
     */
    private fun reloadApi() {
        when {
            viewModel.routes.value !is Resource.Success -> viewModel.routes()
            else -> {
                if (viewModel.busStops.value !is Resource.Success) viewModel.busStops()
                if (viewModel.findBus.value !is Resource.Success) viewModel.findBus()
            }
        }
    }

    /* polyline */

    internal fun polyline(data: List<Route>) {
        when {
            data.isEmpty() -> {
                routesIsNotLoading()
                snackBarWarning(
                    view = rootView(),
                    message = getString(R.string.route_not_found)
                )
            }

            else -> lifecycleScope.launch {
                RoutePolylineLoader(data, this@AllBusActivity).load()
            }
        }
    }

    internal fun routesIsNotLoading() {
        // Updates a copy of the loading state so the other two flags are kept.
        viewModel.loadingState(viewModel.loadingState.value.copy(routesLoading = false))
    }

    /* bus stop */

    internal fun busStopMarker(data: List<BusStop>) {
        when {
            data.isEmpty() -> {
                busStopIsNotLoading()
                snackBarWarning(
                    view = rootView(),
                    message = getString(R.string.halte_not_found)
                )
            }

            else -> lifecycleScope.launch {
                updateBusStopMarkers(data)
            }
        }
    }

    internal fun busStopIsNotLoading() {
        viewModel.loadingState(viewModel.loadingState.value.copy(busStopLoading = false))
    }

    /* bus */

    internal fun busMarker(data: ArrayList<BusGps>) {
        when {
            data.isEmpty() -> {
                busIsNotLoading()
                snackBarWarning(
                    view = rootView(),
                    message = getString(R.string.bus_not_found)
                )
            }

            else -> lifecycleScope.launch {
                try {
                    busTracker.clearAll()
                    if (busIconZoom.isEmpty() || busIconNotZoom.isEmpty()) {
                        // Sizes are computed before switching to Dispatchers.Default, where the
                        // icon bitmaps are built.
                        val busPoint = sizeBusPoint()
                        val busMarker = sizeBusMarker()
                        withContext(Dispatchers.Default) {
                            addBusMarkerIcons(busMarker, busPoint)
                        }
                    }
                    val icon =
                        if (googleMap.cameraPosition.zoom >= 14f) busIconZoom else busIconNotZoom
                    applyBusInBatches(
                        googleMap = googleMap,
                        data = data,
                        markersMap = busMarker,
                        icons = icon,
                        routes = routes
                    )
                    // Matches the key against the imei stored when the info window was tapped.
                    val bus = busMarker.keys.firstOrNull {
                        it.key == selectedBusId
                    }
                    if (bus != null) {
                        try {
                            // Cleared first so the window is reopened at most once.
                            selectedBusId = null
                            busMarker[bus]?.showInfoWindow()
                        } catch (e: Throwable) {
                            Timber.e(e)
                        }
                    }
                    busTracker.setMarkers(busMarker)
                    // The socket opens only after the markers exist, so incoming packets have
                    // markers to move.
                    initSocket()
                } catch (e: Throwable) {
                    Timber.e(e)
                    e.message.toString()
                    snackBarNegative(
                        view = rootView(),
                        message = getString(R.string.failed_view_bus)
                    )
                } finally {
                    // Runs on success and failure alike, so the loading dialog never stays up
                    // because of an exception here.
                    busIsNotLoading()
                }
            }
        }
    }

    private fun busIsNotLoading() {
        viewModel.loadingState(viewModel.loadingState.value.copy(busLoading = false))
    }

    // socket

    private fun initSocket() {
        try {
            if (socket != null) {
                if (socket?.connected() == true) {
                    socket?.disconnect()
                }
                if (socket?.isActive() == true) {
                    socket?.off()
                    socket?.close()
                }
            }
            val newSocket = IO.socket(Config.socketApi())
            newSocket.on(Config.EMIT_LISTENER, onMarkerChange)
            // An EngineIOException as the first argument triggers findBusAfterLostTracking; other
            // errors are ignored. If handling fails, for example because the argument array is
            // empty, buses are fetched again through findBus.
            newSocket.on(Socket.EVENT_CONNECT_ERROR) {
                try {
                    when (it?.get(0)) {
                        is EngineIOException -> {
                            lifecycleScope.launch {
                                findBusAfterLostTracking()
                            }
                        }

                        else -> return@on
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    e.message.toString()
                    viewModel.findBus()
                }
            }
            newSocket.connect()
            // Stored only after connect() returns; if creation throws, the field keeps the
            // previous socket.
            socket = newSocket
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * A null permission result ends the request silently.
     */
    private fun requestPermission(): Job {
        return lifecycleScope.launch(Dispatchers.Main) {
            val result = permissionLocation(this@AllBusActivity) ?: return@launch
            handleResultPermissions(result)
        }
    }

    /**
     * Granted starts GPS, and both denial kinds show the settings dialog. A rationale result asks
     * again through a new coroutine.
     */
    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                onGps()
            }

            is PermissionResult.PermissionDenied -> {
                settingDialog(
                    message = getString(R.string.permission_location_denied)
                )
            }

            is PermissionResult.ShowRational -> {
                requestPermission()
            }

            is PermissionResult.PermissionDeniedPermanently -> {
                settingDialog(
                    message = getString(R.string.permission_location_denied)
                )
            }
        }
    }

    /**
     * On each GPS event it observes location updates. The first fix creates the user marker once
     * the map is ready, and later fixes move it. An Unavailable event opens the system location
     * settings.
     */
    private fun onGps() {
        try {
            gpsUtils.turnOnGps(object : OnGpsListener {
                override fun onGpsListener(event: GpsEvent) {
                    try {
                        locationViewModel.locationData().observe(
                            this@AllBusActivity
                        ) { latLon ->
                            when {
                                myMarker == null -> {
                                    // When the map is not ready, the fix is dropped and the next
                                    // emission tries again.
                                    if (this@AllBusActivity::googleMap.isInitialized) {
                                        this@AllBusActivity.applyMyMarker(
                                            myMarker = myMarker,
                                            googleMap = googleMap,
                                            coroutineScope = lifecycleScope,
                                            position = LatLng(
                                                latLon.latitude,
                                                latLon.longitude
                                            ),
                                        ) {
                                            myMarker = it
                                        }
                                    } else {
                                        return@observe
                                    }
                                }

                                else -> myMarker?.position = LatLng(
                                    latLon.latitude,
                                    latLon.longitude
                                )
                            }
                        }
                        if (event == GpsEvent.Unavailable) {
                            try {
                                startActivity(
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                )
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                    } catch (e: Throwable) {
                        Timber.e(e)
                    }
                }
            })
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * Normalizes the keyword with spaceReplace and uppercase. It compares that to each bus name,
     * normalized the same way, and to each plate number, which also passes through emotionless.
     * The first match is centered at mapZoomBus with its info window shown; no match shows a
     * warning.
     */
    internal fun onSearchBus(keyword: String) {
        try {
            // A null result becomes an empty string, and a bus whose name and plate normalize to
            // null never equals it.
            val keywordFormat = keyword.spaceReplace()?.uppercase().orEmpty()
            val findKey = busMarker.keys.firstOrNull {
                val key = it.name?.spaceReplace()?.uppercase()
                val plat = it.plateNumber?.spaceReplace()
                    ?.emotionless()?.uppercase()
                val match = key == keywordFormat || plat == keywordFormat
                match
            }
            val findBus = findKey?.let { busMarker[it] }
            if (findBus != null) {
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        findBus.position, mapZoomBus
                    )
                )
                findBus.showInfoWindow()
            } else {
                snackBarWarning(
                    view = rootView(),
                    message = getString(R.string.bus_not_found),
                    padding = resources.getDimensionPixelSize(R.dimen.x48dp)
                )
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
