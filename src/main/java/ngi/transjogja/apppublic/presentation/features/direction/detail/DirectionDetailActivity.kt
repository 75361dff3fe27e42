/*
 * Shows one recommended bus route on a Google Map, with a bottom sheet that lists its stops, the
 * walking legs and the buses due at the first stop. The route and both end places arrive as
 * Parcelables in the launch bundle, and initViews finishes the screen if any of the three is
 * missing. After the map is ready, onMapReady draws the end markers, the route lines and the stop
 * markers, then polls arrivals for the first stop while the screen is resumed. Results, login
 * state and connection ping come back through the DirectionViewModel and UserStore flows set up in
 * subscribeToObservables. The stop and bus marker maps link list taps and info-window events to
 * markers on the map.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.PolyUtil
import com.google.maps.android.ktx.cameraIdleEvents
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.constants.Constant
import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity
import ngi.transjogja.apppublic.data.db.entity.BusStopEntity
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.data.remote.api.Config
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.data.remote.dto.RecommendRouteDto
import ngi.transjogja.apppublic.data.remote.dto.RecommendRoutePath
import ngi.transjogja.apppublic.databinding.ActivityDirectionDetailBinding
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.domain.model.toBusStops
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.extension.connectionPingColor
import ngi.transjogja.apppublic.extension.directionTimeFormat
import ngi.transjogja.apppublic.extension.getColorDirection
import ngi.transjogja.apppublic.extension.heightPixels
import ngi.transjogja.apppublic.extension.getHost
import ngi.transjogja.apppublic.extension.initBottomSheet
import ngi.transjogja.apppublic.extension.initBottomSheetMapCallback
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.kmToMeter
import ngi.transjogja.apppublic.extension.mapUiSettingsSettings
import ngi.transjogja.apppublic.extension.meterToKm
import ngi.transjogja.apppublic.extension.millisecondToMinute
import ngi.transjogja.apppublic.extension.polylineBackgroundSize
import ngi.transjogja.apppublic.extension.polylineDotSize
import ngi.transjogja.apppublic.extension.polylineForegroundSize
import ngi.transjogja.apppublic.extension.polylinePattern
import ngi.transjogja.apppublic.extension.polylinePatternDot
import ngi.transjogja.apppublic.extension.safeRemovePolylineInBatches
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMaxSdk33
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMinSdk34
import ngi.transjogja.apppublic.presentation.base.BaseActivity
import ngi.transjogja.apppublic.presentation.common.internetConnectionStatus
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.common.snackBarWarning
import ngi.transjogja.apppublic.presentation.features.direction.DirectionViewModel
import ngi.transjogja.apppublic.presentation.features.direction.detail.component.BusStopDirectionAdapter
import ngi.transjogja.apppublic.presentation.features.direction.detail.component.DirectionDetailHeaderAdapter
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.BusColorModel
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.bus.BusAdapter
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.bus.IBusAdapter
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.tracker.BusTracker
import ngi.transjogja.apppublic.util.tracker.mapZoomBus
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindow
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindowModel
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Depends on initViews running before onMapReady, because the map callback reads data,
 * departureLocation and destinationLocation, which are only set from the launch bundle.
 */
@AndroidEntryPoint
class DirectionDetailActivity :
    Hilt_DirectionDetailActivity<ActivityDirectionDetailBinding>(ActivityDirectionDetailBinding::inflate),
    OnMapReadyCallback, IBusAdapter {

    /**
     * Shared view model: getData asks it for arrivals at the first stop, onResume and onPause
     * start and stop its connection ping, and subscribeToObservables reads both results back.
     */
    val viewModel by viewModels<DirectionViewModel>()
    /**
     * Set only from the "responseData" bundle entry; the screen finishes before any use if it was
     * missing.
     */
    lateinit var data: RecommendRouteDto
    lateinit var departureLocation: AddressPlaceEntity
    lateinit var destinationLocation: AddressPlaceEntity
    /**
     * First and last entries of the route's stop list, or null when the list is null or empty. The
     * start stop's id is the key used for every arrival request.
     */
    private var stopStartData: BusStopEntity? = null
    private var stopEndData: BusStopEntity? = null
    /**
     * First walking path before and after the bus leg. Each may be null, and the texts and
     * polyline code then skip or blank that leg.
     */
    var polylineWalkStart: RecommendRoutePath? = null
    var polylineWalkEnd: RecommendRoutePath? = null

    @Inject
    lateinit var directionDetailHeaderAdapter: DirectionDetailHeaderAdapter

    @Inject
    lateinit var busStopDirectionAdapter: BusStopDirectionAdapter

    @Inject
    lateinit var busAdapter: BusAdapter

    @Inject
    lateinit var userStore: UserStore

    /**
     * Mirrors the stored login flag; a tap on a bus info window opens feedback when true and the
     * login screen otherwise.
     */
    private var isLogin: Boolean = false

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Assigned only in onMapReady, so the click handlers that use it throw before the map is ready
     * and rely on their catch blocks.
     */
    lateinit var googleMap: GoogleMap
    var departureMarker: Marker? = null
    var destinationMarker: Marker? = null
    /**
     * Pixel paddings for the map: paddingMap on all sides and as the bounds margin, and the two
     * bottom values that are handed to the bottom sheet callback for its collapsed and expanded
     * states.
     */
    private var paddingMap = 0
    private var paddingBottomCollapsed = 0
    private var paddingBottomExpanded = 0

    @Inject
    lateinit var trackingInfoWindow: TrackingInfoWindow

    /**
     * Stops taken from the route when markers are placed; the camera-idle handler rebuilds stop
     * icons only while this list is non-empty.
     */
    val busStops = arrayListOf<BusStop>()
    /**
     * Polylines currently on the map, kept so polyline() can remove them before it draws again.
     */
    val polyline = arrayListOf<Polyline>()

    /**
     * Map markers keyed by stop id, filled by busStopMarker and read when the start or end stop
     * row is tapped. The concurrent maps allow access from coroutines on different dispatchers.
     */
    val busStopMarker: ConcurrentHashMap<String, Marker> =
        ConcurrentHashMap()
    /**
     * Created in onMapReady. While its inProgress flag is true, both the polling loop and the
     * camera-idle handler skip their work.
     */
    var busTracker: BusTracker? = null
    /**
     * Bus markers keyed by BusColorModel; onClickBus finds an entry by comparing the model's key
     * with a bus imei.
     */
    val busMarker: ConcurrentHashMap<BusColorModel, Marker> =
        ConcurrentHashMap()
    val busStopIcon: ConcurrentHashMap<String, BitmapDescriptor> =
        ConcurrentHashMap()
    val busIconNotZoom: ConcurrentHashMap<String, BitmapDescriptor> =
        ConcurrentHashMap()
    val busIconZoom: ConcurrentHashMap<String, BitmapDescriptor> =
        ConcurrentHashMap()

    /**
     * While true, the polling loop and the camera-idle handler do nothing.
     */
    var shimmerIsLoading = true
    private var getDataJob: Job? = null
    /**
     * Time in milliseconds between arrival refreshes in the polling loop.
     */
    var reloadTime = 10000L
    /**
     * When true, each camera-idle event calls EmitZoomMarkers, as long as the tracker is idle.
     */
    var changeZoom = false

    /**
     * Last connection ping from the view model; it stays -1 until the first value arrives and is
     * passed to the connection status message.
     */
    private var ping = -1L

    /**
     * Reads the three launch Parcelables, then fills every text and list in the bottom sheet from
     * them and asks for the map. All derived values come from the route's stop list and walking
     * paths, so the order below matters: stopStartData must be set before the texts that use it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        slideHorizontalTransitionMinSdk34()

        super.initViews(savedInstanceState)

        // From Android 13 (TIRAMISU) the typed getParcelable overload is used. Older versions use
        // the untyped call with a safe cast, so an entry of the wrong type becomes null rather
        // than throwing.
        getBundle()?.let { bundle ->
            val responseData =
                if (isAtLeastSdkVersion(android.os.Build.VERSION_CODES.TIRAMISU))
                    bundle.getParcelable("responseData", RecommendRouteDto::class.java)
                else
                    bundle.getParcelable<Parcelable>("responseData") as? RecommendRouteDto
            responseData?.let {
                data = it
            }

            val departure =
                if (isAtLeastSdkVersion(android.os.Build.VERSION_CODES.TIRAMISU))
                    bundle.getParcelable("departureLocation", AddressPlaceEntity::class.java)
                else
                    bundle.getParcelable<Parcelable>("departureLocation") as? AddressPlaceEntity
            departure?.let {
                departureLocation = it
            }

            val destination =
                if (isAtLeastSdkVersion(android.os.Build.VERSION_CODES.TIRAMISU))
                    bundle.getParcelable("destinationLocation", AddressPlaceEntity::class.java)
                else
                    bundle.getParcelable<Parcelable>("destinationLocation") as? AddressPlaceEntity
            destination?.let {
                destinationLocation = it
            }
        }

        // A lateinit property stays unset if its bundle entry was missing, had the wrong type, or
        // the bundle itself was null. Finishing here stops later code from reading it and
        // throwing.
        if (!::data.isInitialized || !::departureLocation.isInitialized || !::destinationLocation.isInitialized) {
            finish()
            return
        }

        paddingMap = resources.getDimensionPixelSize(R.dimen.x10dp)
        paddingBottomCollapsed = resources.getDimensionPixelSize(R.dimen.x90dp)
        // Expanded bottom padding is half the screen height minus 50dp. For example, with 2000 px
        // for heightPixels and 150 px for the x50dp dimension, the padding is 850 px.
        paddingBottomExpanded =
            heightPixels() / 2 - resources.getDimensionPixelSize(R.dimen.x50dp)

        binding.apply {
            bottomSheetBehavior = bottomSheet.initBottomSheet()

            // The start and end stops stay null for a null or empty list. The texts then show the
            // not-found string, and getData never fetches anything.
            if (!data.busStops.isNullOrEmpty()) {
                stopStartData = data.busStops?.first()
                stopEndData = data.busStops?.last()
            }

            // The corridor and heading of the whole route are both taken from the start stop only.
            val corridor = stopStartData?.corridor
            val direction = stopStartData?.toward ?: resources.getString(R.string.not_found)

            polylineWalkStart = data.polylineWalkStart?.firstOrNull()
            polylineWalkEnd = data.polylineWalkEnd?.firstOrNull()

            binding.desc.text =
                String.format(resources.getString(R.string.msg_rekomendasi_rute_detail),
                    corridor,
                    direction)
            binding.desc.isSelected = true

            // Route distance and time are formatted together, for example "distance (time)",
            // through kmToMeter and directionTimeFormat.
            binding.distanceTime.text =
                "${kmToMeter(data.distance)} (${directionTimeFormat(data.time)})"
            binding.stopStartText.text =
                if (stopStartData == null) resources.getString(R.string.not_found) else stopStartData?.name
            binding.stopEndText.text =
                if (stopEndData == null) resources.getString(R.string.not_found) else stopEndData?.name

            binding.walkStart.text =
                String.format(
                    resources.getString(R.string.walking_start),
                    "${
                        meterToKm(polylineWalkStart?.distance)
                    } (${directionTimeFormat(polylineWalkStart?.time?.millisecondToMinute())})",
                    direction
                )
            binding.walkEnd.text =
                String.format(
                    resources.getString(R.string.walking_end),
                    "${
                        meterToKm(polylineWalkEnd?.distance)
                    } (${directionTimeFormat(polylineWalkEnd?.time?.millisecondToMinute())})",
                    destinationLocation.name
                )
            binding.destinationText.text = destinationLocation.name

            // One header chip for each distinct corridor, in order of first appearance, colored by
            // the first stop of that corridor. A null corridor forms its own group with an empty
            // label.
            val header: ArrayList<Pair<String, String>> = arrayListOf()
            data.busStops?.groupBy { it.corridor }?.map {
                header.add(Pair(it.key.orEmpty(), it.value.first().color.getColorDirection()))
            }
            binding.rvHeader.adapter = directionDetailHeaderAdapter.apply {
                addAll(header)
            }

            // Only the stops strictly between the first and the last are listed. Five stops give
            // three skipped stops (indices 1 to 3), and two or fewer give none.
            val skippedStops: ArrayList<BusStopEntity> = arrayListOf()
            if (data.busStops?.isNotEmpty() == true && data.busStops?.size ?: 0 > 2)
                data.busStops?.forEachIndexed { index, busStop ->
                    if (index != 0 && index != data.busStops?.lastIndex)
                        skippedStops.add(busStop)
                }
            binding.textMore.text =
                String.format(resources.getString(R.string.melewati_s_pemberhentian),
                    skippedStops.size.toString())
            binding.rvStops.adapter =
                busStopDirectionAdapter.apply {
                    addAll(skippedStops)
                }

            // The screen is the bus list's listener, so a tap on a row reaches onClickBus.
            binding.rvBus.adapter = busAdapter.apply {
                listener = this@DirectionDetailActivity
            }
        }

        // The fragment with id viewMap must be a SupportMapFragment, or this cast throws;
        // onMapReady is called once the map can be used.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Keeps the map, sets padding, the bottom sheet link and the marker listeners, and then starts
     * four pieces of work: the end markers, the route lines, the stop markers and the arrival
     * polling loop. If setup throws, the method shows an error and returns before any drawing or
     * polling.
     */
    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0
        busTracker = BusTracker(googleMap, lifecycleScope)

        try {
            // The map starts with the expanded bottom padding, so content is not drawn under the
            // half-open sheet.
            googleMap.setPadding(paddingMap, paddingMap, paddingMap, paddingBottomExpanded)
            mapUiSettingsSettings(googleMap)
            bottomSheetBehavior.initBottomSheetMapCallback(
                googleMap,
                paddingMap,
                paddingBottomCollapsed,
                paddingBottomExpanded,
                getColor(R.color.backgroundPrimary)
            )

            googleMap.apply {
                setInfoWindowAdapter(trackingInfoWindow)
                // Only markers whose tag is a TrackingInfoWindowModel of type "bus" react.
                // Feedback gets the bus name as "vehicleNumber", and guests are sent to login
                // instead.
                setOnInfoWindowClickListener { marker ->
                    val data = marker.tag as? TrackingInfoWindowModel
                    if (data != null) {
                        when (data.type) {
                            "bus" -> {
                                if (isLogin) {
                                    safetyNavigateBundle(
                                        FeedbackActivity(),
                                        bundleOf("vehicleNumber" to data.name))
                                } else {
                                    startActivity(
                                        Intent(
                                            this@DirectionDetailActivity,
                                            LoginActivity::class.java
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                setOnInfoWindowCloseListener { marker ->
                    updateSelectedBus(marker, false)
                }
                // A marker tap and an info-window close mark the matching bus row as selected or
                // not selected.
                setOnMarkerClickListener { marker ->
                    updateSelectedBus(marker, true)
                    // Returning false keeps the map's default marker tap behaviour, which moves
                    // the camera and opens the info window.
                    false
                }
                // Each time the camera stops moving, the zoom-dependent bus markers and the stop
                // icons are refreshed, but only after loading ends and while the tracker is idle.
                lifecycleScope.launch {
                    cameraIdleEvents().collect {
                        if (shimmerIsLoading.not()) {
                            if (changeZoom && (busTracker?.inProgress == false)) {
                                EmitZoomMarkers(this@DirectionDetailActivity)
                            }
                            if (busStops.isNotEmpty() && (busTracker?.inProgress == false)) {
                                createBusStopIcons(googleMap)
                            }
                        }
                    }
                }
            }

            // The camera starts at the default position, and polyline() later animates it to the
            // route bounds.
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(Constant.LAT_DEFAULT, Constant.LNG_DEFAULT),
                    Constant.ZOOM_DEFAULT
                )
            )
        } catch (e: Throwable) {
            Timber.e(e)
            e.message.toString()
            snackBarNegative(rootView(), resources.getString(R.string.error_message_maps))
            return
        }

        // Departure and destination markers
        lifecycleScope.launch {
            // The marker options are built on Dispatchers.Default, but addMarker runs on Main,
            // because the map object must be changed on the main thread.
            try {
                var departureOptions: MarkerOptions? = null
                var destinationOptions: MarkerOptions? = null
                withContext(Dispatchers.Default) {
                    departureOptions = MarkerOptions()
                        .position(LatLng(departureLocation.lat, departureLocation.lng))
                        .title(departureLocation.name)
                    destinationOptions = MarkerOptions()
                        .position(LatLng(destinationLocation.lat, destinationLocation.lng))
                        .title(destinationLocation.name)
                }
                withContext(Dispatchers.Main) {
                    departureOptions?.let { departureMarker = googleMap.addMarker(it) }
                    destinationOptions?.let { destinationMarker = googleMap.addMarker(it) }
                }
            } catch (e: Throwable) {
                Timber.e(e)
                e.message.toString()
                snackBarNegative(rootView(), resources.getString(R.string.failed_create_marker))
            }
        }

        // polyline() and the marker launches run as separate coroutines, and their order on the
        // map is not fixed by this method.
        polyline()

        // The route's stop entities are converted to BusStop models before their markers are
        // placed.
        busStopMarker(data.busStops.toBusStops())

        // repeatOnLifecycle runs this block each time the screen reaches RESUMED and cancels it
        // when the screen leaves that state. Every resume therefore fetches at once and then
        // starts polling again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                getData(isDelay = false)
                // A refresh runs every reloadTime ms when loading has ended and the tracker is
                // idle. Otherwise the loop waits one more second and tries again after the next
                // reloadTime, so a skipped round takes 11 s with the default 10000 ms.
                while (isActive) {
                    try {
                        delay(reloadTime)
                        if (shimmerIsLoading.not() && (busTracker?.inProgress == false)) {
                            getData(isDelay = false)
                        } else {
                            delay(1000L)
                        }
                    } catch (e: Exception) {
                        // Leaving RESUMED makes delay throw a cancellation, which is logged here;
                        // isActive is then false, so the loop ends.
                        Timber.e(e)
                    }
                }
            }
        }
    }

    /**
     * Passes a bus marker's imei and the new selection state to the bus list, and does nothing
     * when the list is empty or the marker is not a bus.
     */
    private fun updateSelectedBus(marker: Marker, isSelected: Boolean) {
        try {
            val data = marker.tag as? TrackingInfoWindowModel

            if (data != null) {
                when (data.type) {
                    "bus" -> {
                        if (busAdapter.items.isNotEmpty())
                            busAdapter.updateSelected(
                                data.imei,
                                isSelected
                            )
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Routes every back path to onBackPressedHandle: the platform back callback on Android 13 and
     * later, the AndroidX dispatcher before that, and the toolbar button.
     */
    override fun initListener() {
        if (isAtLeastSdkVersion(android.os.Build.VERSION_CODES.TIRAMISU)) {
            this.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                OnBackInvokedCallback {
                    onBackPressedHandle()
                }
            )
        } else {
            onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPressedHandle()
                    }
                })
        }

        binding.apply {
            imageNav.setOnClickListener {
                onBackPressedHandle()
            }
            // This button does not use the device location; it zooms to the departure marker at
            // level 14 and opens its info window.
            myLocation.setOnClickListener {
                departureMarker?.let { marker ->
                    setBottomSheetExpandedToHalf()
                    try {
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                marker.position,
                                14.0f
                            )
                        )
                        marker.showInfoWindow()
                    } catch (e: Throwable) {
                        Timber.e(e)
                    }
                }
            }
            imageConnection.setOnClickListener {
                internetConnectionStatus(rootView(), ping)
            }
            retryButton.setOnClickListener {
                getData(isDelay = false)
            }
            // The toggle's selected state decides whether the skipped-stop list is shown.
            showHideMore.setOnClickListener { view ->
                lifecycleScope.launch(Dispatchers.Main) {
                    view.isSelected = !view.isSelected
                    rvStops.visibility = if (view.isSelected) View.VISIBLE else View.GONE
                }
            }
            // The start and end rows only react once busStopMarker has stored a marker under that
            // stop's id.
            contentStopStart.setOnClickListener {
                stopStartData?.id?.let { busStopMarker[it] }?.let { marker ->
                    setBottomSheetExpandedToHalf()
                    try {
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                marker.position,
                                14.0f
                            )
                        )
                        marker.showInfoWindow()
                    } catch (e: Throwable) {
                        Timber.e(e)
                    }
                }
            }

            contentStopEnd.setOnClickListener {
                stopEndData?.id?.let { busStopMarker[it] }?.let { marker ->
                    setBottomSheetExpandedToHalf()
                    try {
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                marker.position,
                                14.0f
                            )
                        )
                        marker.showInfoWindow()
                    } catch (e: Throwable) {
                        Timber.e(e)
                    }
                }
            }

            contentDestination.setOnClickListener {
                destinationMarker?.let { marker ->
                    setBottomSheetExpandedToHalf()
                    try {
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                marker.position,
                                14.0f
                            )
                        )
                        marker.showInfoWindow()
                    } catch (e: Throwable) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    /**
     * The screen is finished first, and the closing slide transition is applied after.
     */
    private fun onBackPressedHandle() {
        finish()
        slideHorizontalTransitionMaxSdk33(true)
    }

    /**
     * These collectors feed the screen's state: login status for info-window taps, the user name
     * for the title, arrivals for the bus list and markers, and the ping value for the connection
     * icon color.
     */
    override fun subscribeToObservables() {
        FlowObserver(this, userStore.isLogin()) {
            isLogin = it
        }

        binding.apply {
            FlowObserver(this@DirectionDetailActivity, userStore.name) {
                // The title greets the user by the stored name.
                updateTitle(binding, this@DirectionDetailActivity, it)
            }

            FlowObserver(this@DirectionDetailActivity, viewModel.ptisByBusStop) {
                // Arrivals for the start stop fill the bus list and markers; an empty list shows
                // the empty message.
                handleBusResource(binding, this@DirectionDetailActivity, it)
            }

            FlowObserver(this@DirectionDetailActivity, viewModel.connectionPing) {
                ping = it
                imageConnection.setColorFilter(
                    connectionPingColor(it)
                )
            }
        }
    }

    /**
     * Moves the sheet only from fully expanded to half expanded, so the chosen marker stays
     * visible. A collapsed or half-open sheet is left as it is.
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

    /**
     * Starts an arrival request for the start stop and replaces any request still running, so only
     * the newest one can finish. With isDelay it waits 500 ms first; without a start stop id it
     * does nothing.
     */
    fun getData(isDelay: Boolean) {
        try {
            cancelGetDataJob()
            stopStartData?.id?.let { code ->
                getDataJob = lifecycleScope.launch {
                    if (isDelay)
                        delay(500L)
                    viewModel.ptisByBusStop(code)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Cancels the running arrival request, if any; onPause also calls it so no request finishes
     * while the screen is paused.
     */
    private fun cancelGetDataJob() {
        try {
            if (getDataJob != null && getDataJob?.isActive == true)
                getDataJob?.cancel()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            // Starts pinging the host of the PTIS API base address; onPause stops it.
            viewModel.connectionPing(Config.ptisApi().getHost())
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    override fun onPause() {
        super.onPause()

        cancelGetDataJob()
        viewModel.connectionPingStop()
    }

    /**
     * Finds the bus marker by a linear search of busMarker's keys for the imei, then zooms to
     * mapZoomBus and opens the marker's info window.
     */
    override fun onClickBus(data: BusGps) {
        busMarker.keys.find { it.key == data.imei }
            ?.let { busModel ->
                busMarker[busModel]?.let { marker ->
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

    /**
     * Removes the old route lines, decodes the encoded walking and bus paths, draws them, and fits
     * the camera to the whole trip. Decoding happens on Dispatchers.Default and map changes on
     * Main.
     */
    private fun polyline() {
        lifecycleScope.launch {
            try {
                // Old lines are removed first, so repeated calls do not stack copies of the route.
                safeRemovePolylineInBatches(polyline, true)

                val backgroundSize = polylineBackgroundSize()
                val foregroundSize = polylineForegroundSize()
                val pattern = polylinePattern()
                val dotSize = polylineDotSize()
                val patternDot = polylinePatternDot()
                val points: MutableList<LatLng> = arrayListOf()
                val polylineOptions: MutableList<PolylineOptions> = arrayListOf()

                // Walking parts are dotted, the bus part gets a background and a foreground line
                withContext(Dispatchers.Default) {
                    // Walking legs are drawn as one dotted line each, while every bus segment gets
                    // a wide background line plus a patterned foreground line on the same points.
                    polylineWalkStart?.points?.let { encoded ->
                        val path = PolyUtil.decode(encoded)
                        points.addAll(path)
                        polylineOptions.add(PolylineOptions().addAll(path).width(dotSize).pattern(patternDot))
                    }
                    data.polyline?.forEach { route ->
                        route.points?.let { encoded ->
                            val path = PolyUtil.decode(encoded)
                            points.addAll(path)
                            polylineOptions.add(PolylineOptions().addAll(path).width(backgroundSize))
                            polylineOptions.add(PolylineOptions().addAll(path).width(foregroundSize).pattern(pattern))
                        }
                    }
                    polylineWalkEnd?.points?.let { encoded ->
                        val path = PolyUtil.decode(encoded)
                        points.addAll(path)
                        polylineOptions.add(PolylineOptions().addAll(path).width(dotSize).pattern(patternDot))
                    }
                }

                // With no decodable path at all, only a warning is shown and the camera stays at
                // the default position.
                if (polylineOptions.isEmpty()) {
                    snackBarWarning(rootView(), resources.getString(R.string.route_not_found))
                    return@launch
                }

                // The bounds always include both end places, even when they lie off the decoded
                // path, so neither end marker is cut off.
                val builder = LatLngBounds.Builder()
                builder.include(LatLng(departureLocation.lat, departureLocation.lng))
                if (points.isNotEmpty()) {
                    points.forEach { builder.include(it) }
                }
                builder.include(LatLng(destinationLocation.lat, destinationLocation.lng))

                withContext(Dispatchers.Main) {
                    polylineOptions.forEach { options ->
                        polyline.add(googleMap.addPolyline(options))
                    }
                    // paddingMap is the margin between the route bounds and the map's padded
                    // edges.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), paddingMap))
                }
            } catch (e: Throwable) {
                Timber.e(e)
                e.message.toString()
                snackBarNegative(rootView(), resources.getString(R.string.failed_view_route))
            }
        }
    }

    /**
     * Replaces the stop list and places one titled marker per stop, stored by stop id. A repeated
     * id overwrites the earlier map entry, and that earlier marker stays on the map.
     */
    private fun busStopMarker(data: List<BusStop>) {
        // An empty stop list only shows a warning; busStops keeps its contents and no marker is
        // added.
        if (data.isEmpty()) {
            snackBarWarning(rootView(), resources.getString(R.string.halte_not_found))
            return
        }

        // The launch uses lifecycleScope's main dispatcher, so addMarker runs on the main thread
        // as the map requires.
        lifecycleScope.launch {
            busStops.clear()
            busStops.addAll(data)
            data.forEach { busStop ->
                googleMap.addMarker(
                    MarkerOptions()
                        .position(LatLng(busStop.lat, busStop.lng))
                        .title(busStop.name)
                )?.let { marker ->
                    busStopMarker[busStop.id] = marker
                }
            }
        }
    }
}
