/*
 * Shows buses near the user's current location on a map, with the same buses listed in a bottom
 * sheet. Once the map is ready, the location permission is granted and GPS reports a position, the
 * user's marker is placed. That marker's position then drives every nearby-bus request through
 * getData. Successful responses refill the list and the map markers and pass a callback that
 * schedules the next request after reloadTime. The request job is cancelled in onPause and
 * restarted whenever the screen resumes, and a connection ping to the API host runs only while the
 * screen is resumed.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.ktx.cameraIdleEvents
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.constants.Constant
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.data.remote.api.Config
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.databinding.ActivityNearbyBusByLocationBinding
import ngi.transjogja.apppublic.extension.getHost
import ngi.transjogja.apppublic.extension.heightPixels
import ngi.transjogja.apppublic.extension.initBottomSheet
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.mapUiSettingsSettings
import ngi.transjogja.apppublic.extension.connectionPingColor
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.initBottomSheetMapCallback
import ngi.transjogja.apppublic.presentation.base.BaseActivity
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.common.internetConnectionStatus
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.BusColorModel
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.component.INearbyBusAdapter
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.component.NearbyBusAdapter
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import ngi.transjogja.apppublic.util.gps.GpsEvent
import ngi.transjogja.apppublic.util.gps.GpsUtils
import ngi.transjogja.apppublic.util.gps.LocationViewModel
import ngi.transjogja.apppublic.util.gps.OnGpsListener
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.permission.PermissionResult
import ngi.transjogja.apppublic.util.permission.permissionLocation
import ngi.transjogja.apppublic.util.tracker.BusTracker
import ngi.transjogja.apppublic.util.tracker.applyMyMarker
import ngi.transjogja.apppublic.util.tracker.applyZoomNearbyBus
import ngi.transjogja.apppublic.util.tracker.initNearbyBusMarker
import ngi.transjogja.apppublic.util.tracker.mapZoomBus
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindow
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindowModel
import ngi.transjogja.apppublic.util.Resource
import timber.log.Timber

@AndroidEntryPoint
class NearbyBusLocationActivity :
    Hilt_NearbyBusLocationActivity<ActivityNearbyBusByLocationBinding>(
        ActivityNearbyBusByLocationBinding::inflate
    ),
    OnMapReadyCallback, INearbyBusAdapter {

    /**
     * Padding values are computed before the map is requested because onMapReady and the
     * bottom-sheet map callback read them. Example: with a screen height of 2000 px and x50dp
     * resolving to 150 px, paddingBottomExpanded is 1000 - 150 = 850 px.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        paddingMap = resources.getDimensionPixelSize(R.dimen.x10dp)
        paddingBottomCollapsed = resources.getDimensionPixelSize(R.dimen.x25dp)
        paddingBottomExpanded = heightPixels() / 2 -
                resources.getDimensionPixelSize(R.dimen.x50dp)
        val fragment =
            supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment
        fragment.getMapAsync(this)
        bottomSheetBehavior = binding.bottomSheet.initBottomSheet()
        val recyclerView = binding.recyclerView
        // The adapter reports row taps back to onClickNearbyBus through this listener.
        nearbyBusAdapter.listener = this
        recyclerView.adapter = nearbyBusAdapter
    }

    private val locationViewModel by viewModels<LocationViewModel>()
    private val viewModel by viewModels<NearbyBusViewModel>()

    @Inject
    lateinit var userStore: UserStore

    /**
     * Holds the current fetch coroutine so a new request or onPause can cancel a pending delayed
     * refresh before another one starts.
     */
    private var getDataJob: Job? = null


    /**
     * Updated from the login flow in subscribeToObservables and read when a bus info window is
     * tapped.
     */
    private var isLogin: Boolean = false


    /**
     * Stays -1 until the first ping result arrives; it is passed as is to the connection status
     * popup.
     */
    private var ping: Long = -1

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>


    private var myMarker: Marker? = null

    private var paddingMap: Int = 0
    private var paddingBottomCollapsed: Int = 0
    private var paddingBottomExpanded: Int = 0

    @Inject
    lateinit var gpsUtils: GpsUtils

    /**
     * Sets up the map, the tracker and all map listeners, then starts the resume-bound fetch loop
     * and asks for location permission. If any setup step throws, an error snackbar is shown and
     * the method returns early, so neither the fetch loop nor the permission request is started.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Needs the map instance, so it can only be created here; later calls such as
        // initNearbyBusMarker take this tracker.
        this.busTracker = BusTracker(this.googleMap, lifecycleScope)
        try {
            // Starts with the expanded bottom padding so the camera area stays clear of the
            // half-open sheet.
            this.googleMap.setPadding(paddingMap, paddingMap, paddingMap, paddingBottomExpanded)
            mapUiSettingsSettings(this.googleMap)
            bottomSheetBehavior.initBottomSheetMapCallback(
                this.googleMap,
                this.paddingMap,
                this.paddingBottomCollapsed,
                this.paddingBottomExpanded,
                getColor(R.color.backgroundPrimary)
            )

            this@NearbyBusLocationActivity.googleMap.setInfoWindowAdapter(trackingInfoWindow)

            // Only info windows whose marker tag is a TrackingInfoWindowModel of type "bus" react.
            // A logged-in user opens feedback for that vehicle name, a guest is sent to login, and
            // any other tag or type is ignored.
            this@NearbyBusLocationActivity.googleMap.setOnInfoWindowClickListener { marker ->
                when (val data = marker.tag) {
                    is TrackingInfoWindowModel -> {
                        when (data.type) {
                            "bus" -> {
                                if (isLogin) {
                                    safetyNavigateBundle(
                                        FeedbackActivity(),
                                        bundleOf("vehicleNumber" to data.name)
                                    )
                                } else {
                                    startActivity(
                                        Intent(
                                            this@NearbyBusLocationActivity,
                                            LoginActivity::class.java
                                        )
                                    )
                                }
                            }

                        }
                    }
                }
            }


            // Each time the camera stops moving, zoom 14 or more counts as zoomed in.
            // applyZoomNearbyBus receives the previous state in changeZoom, the bus markers and
            // both icon caches, and its callback stores the new state back into changeZoom.
            lifecycleScope.launch {
                this@NearbyBusLocationActivity.googleMap.cameraIdleEvents().collect {
                    applyZoomNearbyBus(
                        changeZoom,
                        this@NearbyBusLocationActivity.googleMap.cameraPosition.zoom >= 14f,
                        busMarker,
                        busIconZoom,
                        busIconNotZoom,
                        { zoom ->
                            changeZoom = zoom
                        }
                    )
                }
            }

            // Starts at the default city position until the user's location is known and the
            // marker callback recentres the camera.
            this@NearbyBusLocationActivity.googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(LatLng(Constant.LAT_DEFAULT, Constant.LNG_DEFAULT), Constant.ZOOM_DEFAULT)
            )
        } catch (e: Throwable) {
            Timber.e(e)
            e.message.toString()
            snackBarNegative(
                rootView(),
                resources.getString(R.string.error_message_maps)
            )
            return
        }
        // Runs getData(false) on every entry into RESUMED. It only fetches once myMarker exists,
        // so before the first GPS fix it does nothing.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                getData(false)
            }
        }
        requestPermission()
    }

    /**
     * Back gestures, the system back button and the toolbar icon all go through
     * onBackPressedHandle. API 33 and later use OnBackInvokedDispatcher, and older versions use
     * OnBackPressedDispatcher.
     */
    override fun initListener() {
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            this@NearbyBusLocationActivity.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                onBackPressedHandle()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPressedHandle()
                    }
                }
            )
        }
        binding.imageNav.setOnClickListener {
            onBackPressedHandle()
        }

        // Does nothing until the user's marker has been placed; otherwise it steps a fully
        // expanded sheet down to half and zooms to the marker at level 14.
        binding.myLocation.setOnClickListener {
            myMarker?.let { safeMyMarker->

                setBottomSheetExpandedToHalf()

                try{
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        safeMyMarker.position,
                        14f
                    )
                )

                safeMyMarker.showInfoWindow()
                } catch (e: Throwable) {
                    Timber.e(e)
                }

            }
        }

        binding.imageConnection.setOnClickListener {
            internetConnectionStatus(
                rootView(),
                ping
            )
        }
        // Retries both the bus request and the address lookup for the current marker position.
        binding.retryButton.setOnClickListener {
            getData(false)

            myMarker?.let {
                it.position?.let { position ->
                    viewModel.addressByLatLng(
                        lat = position.latitude,
                        lng = position.longitude,
                    )
                }
            }
        }
    }

    /**
     * The caller always receives RESULT_OK, whichever back path was taken.
     */
    private fun onBackPressedHandle() {
        this@NearbyBusLocationActivity.setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Binds four flows: login state, the nearby-bus result, the reverse-geocoded address and the
     * connection ping.
     */
    override fun subscribeToObservables() {
        FlowObserver(this, userStore.isLogin()) { status ->
            isLogin = status
        }
        FlowObserver(this, viewModel.ptisByLatLng) { state ->
            when (state) {
                is Resource.Loading -> {
                    binding.retryButton.isVisible = false
                    // The shimmer and the list reset happen only while shimmerIsLoading is true,
                    // meaning before the first success or after an error. Periodic refreshes
                    // therefore keep the old list visible until new data replaces it.
                    if (shimmerIsLoading) {
                        binding.message.setText(R.string.msg_nearby_bus_is_empty)
                        binding.imageEmpty.isVisible = false
                        nearbyBusAdapter.clearAdapter()
                        binding.shimmer.startShimmer()
                        binding.shimmer.isVisible = true
                    }
                }

                is Resource.Success -> {
                    if (binding.shimmer.visibility == View.VISIBLE) {
                        binding.shimmer.stopShimmer()
                        binding.shimmer.isVisible = false
                    }
                    // Later Loading states skip the shimmer, so the delayed polling refreshes run
                    // silently.
                    shimmerIsLoading = false
                    // A server-supplied reload interval replaces the current one. A null value
                    // keeps the previous interval, which starts at 10000 ms.
                    this@NearbyBusLocationActivity.reloadTime =
                        state.data.reloadTime ?: this@NearbyBusLocationActivity.reloadTime
                    // Only an ArrayList is used; a null payload or any other list type falls back
                    // to an empty list, which shows the empty image.
                    val list = state.data.data as? ArrayList ?: arrayListOf()
                    nearbyBusAdapter.addAll(list)
                    binding.imageEmpty.isVisible = list.isEmpty()

                    try {
                        // Draws or updates the bus markers from the list. The last lambda passed
                        // here calls getData(true), which schedules the next fetch after
                        // reloadTime, so polling continues through this callback.
                        initNearbyBusMarker(
                            googleMap,
                            lifecycleScope,
                            list,
                            busTracker,
                            busMarker,
                            busIconZoom,
                            busIconNotZoom,
                            {
                                snackBarNegative(
                                    rootView(),
                                    resources.getString(R.string.failed_view_bus)
                                )
                            },
                            {
                                getData(true)
                            }
                        )
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }

                is Resource.Error -> {
                    if (binding.shimmer.visibility == View.VISIBLE) {
                        binding.shimmer.stopShimmer()
                        binding.shimmer.isVisible = false
                    }
                    // Switching back to shimmer mode makes the next Loading state, for example
                    // after Retry, clear the list and show the shimmer again.
                    shimmerIsLoading = true
                    binding.imageEmpty.isVisible = false
                    nearbyBusAdapter.clearAdapter()
                    binding.retryButton.isVisible = true
                    snackBarNegative(rootView(), state.message)
                }
            }
        }

        FlowObserver(this, viewModel.addressByLatLng) { state ->
            when (state) {
                is Resource.Loading -> {
                    binding.location.setText(R.string.mencari_alamat_lokasi_)
                }

                is Resource.Success -> {
                    // The placeholder name "Address Name Unknown" is dropped. For example, name
                    // "Halte A" with address "Jl. B" shows "Halte A - Jl. B", while the
                    // placeholder name shows only "Jl. B".
                    binding.location.text =
                        if (state.data.name == "Address Name Unknown") state.data.address else state.data.name + " - " + state.data.address
                    // Being selected lets a marquee-style text view scroll a long address.
                    binding.location.isSelected = true
                }

                is Resource.Error -> {
                    binding.location.setText(R.string.belum_diketahui)
                    snackBarNegative(rootView(), state.message)
                }
            }
        }

        // Stores the latest round-trip time for the status popup and tints the connection icon
        // with connectionPingColor for that time.
        FlowObserver(this, viewModel.connectionPing) { timeMs ->
            ping = timeMs
            binding.imageConnection.setColorFilter(
                connectionPingColor(
                    timeMs
                )
            )
        }
    }

    /**
     * Only a fully expanded sheet is lowered to half; collapsed or half-expanded sheets are left
     * as they are.
     */
    private fun setBottomSheetExpandedToHalf() {
        try {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private lateinit var busTracker: BusTracker

    private lateinit var googleMap: GoogleMap
    /**
     * Maps each bus's colour model to its map marker; onClickNearbyBus finds a bus by matching the
     * model's key against the IMEI.
     */
    private val busMarker: ConcurrentHashMap<BusColorModel, Marker> = ConcurrentHashMap()

    /**
     * Separate icon caches for the two zoom states, keyed by string, which are shared with the
     * tracker helpers.
     */
    private val busIconNotZoom: ConcurrentHashMap<String, BitmapDescriptor> = ConcurrentHashMap()
    private val busIconZoom: ConcurrentHashMap<String, BitmapDescriptor> = ConcurrentHashMap()
    /**
     * Last zoom state applied to the bus icons, so applyZoomNearbyBus can compare it with the
     * current one.
     */
    private var changeZoom: Boolean = false

    @Inject
    lateinit var nearbyBusAdapter: NearbyBusAdapter

    @Inject
    lateinit var trackingInfoWindow: TrackingInfoWindow

    /**
     * True while the next Loading state should show the shimmer and clear the list.
     */
    private var shimmerIsLoading = true

    /**
     * Delay in milliseconds before a scheduled refresh.
     */
    private var reloadTime = 10000L

    /**
     * Cancels any pending request first, so at most one fetch or delayed refresh is alive. If the
     * user's marker is not placed yet, no new job starts. With isDelay true, the coroutine waits
     * reloadTime before asking the view model for buses at the marker's coordinates, passed as
     * strings.
     */
    private fun getData(isDelay: Boolean) {
        try {
            cancelGetDataJob()

            myMarker?.position?.let { myPosition ->
                getDataJob = lifecycleScope.launch {
                    if (isDelay)
                        delay(reloadTime)

                    viewModel.ptisByLatLng(
                        myPosition.latitude.toString(),
                        myPosition.longitude.toString()
                    )
                }

            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Cancelling an already finished job has no effect, so only an active job is cancelled.
     */
    private fun cancelGetDataJob() {
        try {
            getDataJob?.let { job ->
                if (job.isActive)
                    job.cancel()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Restarts the ping to the API host and refreshes the address for the current marker, if there
     * is one. onPause stops the ping.
     */
    override fun onResume() {
        super.onResume()
        try {
            viewModel.connectionPing(Config.ptisApi().getHost())
            myMarker?.let { myMarker ->
                myMarker.position?.let { myPosition ->
                    viewModel.addressByLatLng(
                        lat = myPosition.latitude,
                        lng = myPosition.longitude,
                    )
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }


    /**
     * Stopping the job here ends the polling chain while the screen is not resumed; the RESUMED
     * block restarts it.
     */
    override fun onPause() {
        super.onPause()
        cancelGetDataJob()
        viewModel.connectionPingStop()
    }

    /**
     * Takes the first marker whose model key equals the tapped bus's IMEI. If none matches, the
     * tap is ignored. Otherwise the sheet drops to half, the camera zooms to mapZoomBus and the
     * info window opens.
     */
    override fun onClickNearbyBus(data: BusGps) {
        busMarker.keys.firstOrNull { it.key == data.imei }?.let { firstData ->
            busMarker[firstData]?.let { marker ->
                setBottomSheetExpandedToHalf()
                try {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, mapZoomBus))
                    marker.showInfoWindow()
                } catch (e: Throwable) {
                    Timber.e(e)
                }
            }

        }
    }

    /**
     * A null permission result returns without handling anything.
     */
    private fun requestPermission() = lifecycleScope.launch(Dispatchers.Main) {
        handleResultPermissions(permissionLocation(this@NearbyBusLocationActivity) ?: return@launch)
    }

    /**
     * Granted starts the GPS flow, and ShowRational asks again. Denied and permanently denied both
     * show the "GPS must be active" empty state and open the settings dialog. Any other result is
     * ignored.
     */
    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                onGps()
            }

            is PermissionResult.PermissionDenied -> {
                binding.location.setText(R.string.not_found)
                binding.imageEmpty.isVisible = true
                binding.message.setText(R.string.msg_pastikan_gps_aktif)
                val message = resources.getString(R.string.permission_location_denied)
                settingDialog(message)

            }

            is PermissionResult.ShowRational -> {
                requestPermission()
            }

            is PermissionResult.PermissionDeniedPermanently -> {
                binding.location.setText(R.string.not_found)
                binding.imageEmpty.isVisible = true
                binding.message.setText(R.string.msg_pastikan_gps_aktif)
                val message = resources.getString(R.string.permission_location_denied)
                settingDialog(message)
            }

            else -> Unit
        }
    }

    /**
     * The GPS listener shows the empty state for an unavailable or disabled GPS but still
     * subscribes to location updates. An unavailable GPS also opens the system location settings.
     */
    private fun onGps() {
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {
                try {
                    if (event == GpsEvent.Unavailable || event == GpsEvent.Disable) {
                        binding.location.setText(R.string.not_found)
                        binding.imageEmpty.isVisible = true
                        binding.message.setText(R.string.msg_pastikan_gps_aktif)
                    }

                    // The first fix creates the user's marker, moves the camera to it at zoom 14
                    // and, if no successful load has happened yet, starts fetching. It also
                    // resolves the address. Later fixes only move the existing marker.
                    locationViewModel.locationData()
                        .observe(this@NearbyBusLocationActivity) { safeCurrentLatLang ->

                            if (myMarker == null) {
                                // The marker can only be placed once the map is ready
                                if (this@NearbyBusLocationActivity::googleMap.isInitialized) {
                                    applyMyMarker(
                                        myMarker,
                                        googleMap,
                                        lifecycleScope,
                                        LatLng(
                                            safeCurrentLatLang.latitude,
                                            safeCurrentLatLang.longitude
                                        )
                                    ) { marker ->
                                        myMarker = marker
                                        try {
                                            if (shimmerIsLoading)
                                                getData(false)
                                            googleMap.moveCamera(
                                                CameraUpdateFactory.newLatLngZoom(
                                                    LatLng(
                                                        safeCurrentLatLang.latitude,
                                                        safeCurrentLatLang.longitude
                                                    ),
                                                    14f
                                                )
                                            )

                                        } catch (e: Throwable) {
                                            Timber.e(e)
                                        }
                                    }
                                    viewModel.addressByLatLng(
                                        lat = safeCurrentLatLang.latitude,
                                        lng = safeCurrentLatLang.longitude,
                                    )
                                }
                            } else {
                                // Moving the marker does not trigger a new fetch; the next request
                                // reads this updated position.
                                myMarker?.position =
                                    LatLng(safeCurrentLatLang.latitude, safeCurrentLatLang.longitude)
                            }

                        }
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
