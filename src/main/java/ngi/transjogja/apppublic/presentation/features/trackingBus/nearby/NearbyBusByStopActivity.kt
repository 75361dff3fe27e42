/*
 * Shows the buses reported for one bus stop, which is passed in the launching bundle, as a list
 * and on a map, and alerts the user when a bus is close. initViews reads the stop and prepares the
 * views and speech. onMapReady sets up the map, the bus tracker and the stop marker, then starts
 * polling whenever the activity is resumed. Each successful result from viewModel.ptisByBusStop
 * feeds the list, setAlert and initNearbyBusMarker, whose onFinished schedules the next request
 * after reloadTime. getDataJob holds the single pending request; it is cancelled on pause and
 * before each new request. Bus markers and their two icon caches are shared with the tracker
 * helpers, and camera-idle events swap icons around zoom 14.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.nearby

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.ktx.cameraIdleEvents
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ngi.transjogja.apppublic.MyApplication
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.data.remote.api.Config
import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.databinding.ActivityNearbyBusByStopBinding
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.extension.arrowRotationAnimation
import ngi.transjogja.apppublic.extension.bitmapBusStop
import ngi.transjogja.apppublic.extension.changeColor
import ngi.transjogja.apppublic.extension.connectionPingColor
import ngi.transjogja.apppublic.extension.enabled
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.extension.getHost
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.mapUiSettingsSettings
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.speechBusArrived
import ngi.transjogja.apppublic.extension.widthPixels
import ngi.transjogja.apppublic.presentation.common.internetConnectionStatus
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.BusColorModel
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.stop.BusStopInfoAdapter
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.component.INearbyBusAdapter
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.component.NearbyBusAdapter
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.tracker.BusTracker
import ngi.transjogja.apppublic.util.tracker.applyZoomNearbyBus
import ngi.transjogja.apppublic.util.tracker.initNearbyBusMarker
import ngi.transjogja.apppublic.util.tracker.mapZoomBus
import ngi.transjogja.apppublic.util.tracker.sizeBusStopMarker
import ngi.transjogja.apppublic.util.tracker.toMarkerBusStop
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindow
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindowModel
import ngi.transjogja.apppublic.util.view.infoWindow.toBusStopInfoWindow
import timber.log.Timber

/**
 * Acts as the map-ready callback and as the click listener that nearbyBusAdapter calls for list
 * rows.
 */
@AndroidEntryPoint
class NearbyBusByStopActivity : Hilt_NearbyBusByStopActivity<ActivityNearbyBusByStopBinding>(ActivityNearbyBusByStopBinding::inflate),
    OnMapReadyCallback, INearbyBusAdapter {

    private val viewModel: NearbyBusViewModel by viewModels()

    /**
     * Set once from the bundle in initViews. The activity finishes when the stop is absent, and
     * every later busStop!! read relies on that.
     */
    private var busStop: BusStop? = null
    /**
     * googleMap and busTracker are assigned only in onMapReady. Reading them earlier throws, and
     * each such read sits inside a try block.
     */
    private lateinit var googleMap: GoogleMap
    private lateinit var busTracker: BusTracker

    private var locationMarker: Marker? = null
    /**
     * Bus markers keyed by BusColorModel. initNearbyBusMarker fills this map, applyZoomNearbyBus
     * restyles it, and onClickNearbyBus searches it by key.
     */
    private val busMarker = ConcurrentHashMap<BusColorModel, Marker>()
    /**
     * Icon caches keyed by string, one for the zoomed-out view and one for the zoomed-in view.
     * Both are handed to the marker helpers.
     */
    private val busIconNotZoom = ConcurrentHashMap<String, BitmapDescriptor>()
    private val busIconZoom = ConcurrentHashMap<String, BitmapDescriptor>()

    /**
     * True until the first success and again after an error. The shimmer placeholder shows only
     * while this is true, so later polls do not blank the list.
     */
    private var shimmerIsLoading = true
    /**
     * Wait in milliseconds before the next poll, 10000 meaning 10 s. It is replaced by the
     * reloadTime of any successful response that carries one.
     */
    private var reloadTime = 10000L
    /**
     * The zoom state last reported back by applyZoomNearbyBus through onChange.
     */
    private var changeZoom = false
    private var isLogin = false
    /**
     * Stays -1 until the first ping result arrives. internetConnectionStatus receives it when the
     * connection icon is tapped.
     */
    private var ping: Long = -1
    /**
     * The one pending or running data request; getData and onPause cancel it.
     */
    private var getDataJob: Job? = null

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var trackingInfoWindow: TrackingInfoWindow

    @Inject
    lateinit var nearbyBusAdapter: NearbyBusAdapter

    private var vibrator: Vibrator? = null

    /**
     * True only when the speech engine started and the default locale is available. setAlert uses
     * it to choose speech over the sound clip.
     */
    private var isTextToSpeech = false

    private var textToSpeech: TextToSpeech? = null

    /**
     * Created when speech is unavailable, released and nulled in onStop, and created again by
     * setAlert when null.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        getBundle()?.let {
            // On API 33 and later the typed getParcelable is used. Older versions use a safe cast,
            // so a value that is not a BusStop gives null.
            val result = if (isAtLeastSdkVersion(33)) {
                it.getParcelable("responseData", BusStop::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("responseData") as? BusStop
            }

            result?.let { data -> busStop = data }
        }

        // Without a stop nothing below can work, so the activity closes before the map or the
        // views are set up.
        if (busStop == null) {
            finish()
            return
        }

        (supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment).getMapAsync(this)

        with(binding) {
            location.text = busStop!!.name
            corridor.text = busStop!!.corridor

            ContextCompat.getDrawable(this@NearbyBusByStopActivity, R.drawable.bg_rounded_small_change)?.let {
                corridor.background = it.changeColor(busStop!!.color)
            }

            rvItems.adapter = BusStopInfoAdapter(this@NearbyBusByStopActivity).also {
                it.addAll(items = busStop!!.items)
            }

            recyclerView.adapter = nearbyBusAdapter.apply {
                listener = this@NearbyBusByStopActivity
            }

            // The map card height is the screen width minus a dimension resource. For example,
            // 1080 px minus 255 px gives 825 px.
            cardMap.layoutParams.height = widthPixels() - this@NearbyBusByStopActivity.resources.getDimensionPixelSize(R.dimen.x85dp)

            // Keep the scroll view from intercepting map gestures while the map is touched
            imageMap.setOnTouchListener { _, event ->
                when (event.action) {
                    // Returning false on down and move leaves the event unconsumed. Up lets the
                    // scroll view intercept again and consumes the event.
                    MotionEvent.ACTION_DOWN -> {
                        scrollView.requestDisallowInterceptTouchEvent(true)
                        false
                    }

                    MotionEvent.ACTION_UP -> {
                        scrollView.requestDisallowInterceptTouchEvent(false)
                        true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        scrollView.requestDisallowInterceptTouchEvent(true)
                        false
                    }

                    else -> true
                }
            }

            vibrator = getSystemService(VIBRATOR_SERVICE) as? Vibrator

            // Initialisation completes asynchronously. Speech is used only if the default locale's
            // language is available; otherwise the warning banner is shown and the alert sound is
            // used instead.
            textToSpeech = TextToSpeech(this@NearbyBusByStopActivity) {
                try {
                    if (it == TextToSpeech.SUCCESS) {
                        // A null engine counts as LANG_NOT_SUPPORTED. Any code at or above
                        // LANG_AVAILABLE means the locale can be spoken.
                        if ((textToSpeech?.isLanguageAvailable(MyApplication.LOCALE_DEFAULT) ?: TextToSpeech.LANG_NOT_SUPPORTED) >= TextToSpeech.LANG_AVAILABLE) {
                            textToSpeech?.language = MyApplication.LOCALE_DEFAULT
                            isTextToSpeech = true
                        } else {
                            msgTextToSpeech.isVisible = true
                        }

                    }

                    // This also runs when initialisation did not succeed, because isTextToSpeech
                    // is then still false.
                    if (!isTextToSpeech) mediaPlayer = MediaPlayer.create(this@NearbyBusByStopActivity, R.raw.alert_nearby_bus)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    override fun initListener() {
        // On API 33 and later back goes through OnBackInvokedDispatcher, and before that through
        // OnBackPressedCallback. Both paths end in onBackPressedHandle.
        if (isAtLeastSdkVersion(33)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            ) { onBackPressedHandle() }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() = onBackPressedHandle()
                },
            )
        }

        with(binding) {
            imageNav.setOnClickListener {
                onBackPressedHandle()
            }

            imageConnection.setOnClickListener {
                internetConnectionStatus(rootView(), ping)
            }

            retryButton.setOnClickListener {
                // Retry requests at once, without waiting reloadTime.
                getData(false)
            }

            contentLocation.setOnClickListener {
                if (cardMap.isVisible) {
                    locationMarker?.let {
                        try {
                            // Zoom 14 matches the starting camera zoom and the threshold checked
                            // on camera idle.
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(it.position, 14f))
                            it.showInfoWindow()
                        } catch (e: Throwable) {
                            Timber.e(e)
                        }
                    }
                }
            }

            showHideMap.setOnClickListener {
                // The button is disabled for the whole sequence: 250 ms for the arrow animation
                // before the map toggles, then 1000 ms before it is re-enabled, so quick taps
                // cannot toggle twice mid-animation.
                lifecycleScope.launch(Dispatchers.Main) {
                    it.isEnabled = false

                    arrowMap.arrowRotationAnimation()

                    delay(250)

                    cardMap.isVisible = !cardMap.isVisible
                    textMap.setText(if (cardMap.isVisible) R.string.sembunyikan_peta else R.string.tampilkan_peta)

                    delay(1000)

                    it.enabled()
                }
            }

            closeMsgTextToSpeech.setOnClickListener {
                msgTextToSpeech.isVisible = false
            }
        }
    }

    private fun onBackPressedHandle() {
        // Every exit path, system back and the nav image alike, returns RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    override fun subscribeToObservables() {
        with(binding) {
            // The stored login flag decides, when a bus info window is clicked, whether feedback
            // or login opens.
            FlowObserver(this@NearbyBusByStopActivity, userStore.isLogin()) { isLogin ->
                this@NearbyBusByStopActivity.isLogin = isLogin
            }

            FlowObserver(this@NearbyBusByStopActivity, viewModel.ptisByBusStop) { response ->
                when (response) {
                    is Resource.Loading -> {
                        retryButton.isVisible = false

                        // During polling after a success, Loading only hides the retry button, so
                        // the list and markers stay visible between refreshes.
                        if (shimmerIsLoading) {
                            imageEmpty.isVisible = false

                            nearbyBusAdapter.clearAdapter()

                            shimmer.startShimmer()
                            shimmer.isVisible = true
                        }
                    }

                    is Resource.Success -> {
                        if (shimmer.isVisible) {
                            shimmer.stopShimmer()
                            shimmer.isVisible = false
                        }

                        shimmerIsLoading = false

                        // A null reloadTime keeps the previous value.
                        response.data.reloadTime?.let {
                            reloadTime = it
                        }

                        @Suppress("UNCHECKED_CAST")
                        val items = response.data.data as? ArrayList<BusGps> ?: arrayListOf()

                        nearbyBusAdapter.addAll(items)

                        // setAlert runs on every successful poll, so a bus that stays close
                        // triggers an alert each cycle.
                        if (items.isNotEmpty()) {
                            setAlert(items)
                        }

                        imageEmpty.isVisible = items.isEmpty()

                        try {
                            // Its onFinished calls getData(true), which schedules the next poll
                            // after reloadTime. The refresh loop therefore continues from here
                            // rather than from a timer. googleMap and busTracker are only set in
                            // onMapReady; reading them earlier throws, and that is caught below.
                            initNearbyBusMarker(
                                googleMap = googleMap,
                                coroutineScope = lifecycleScope,
                                data = items,
                                busTracker = busTracker,
                                markersMap = busMarker,
                                iconZoom = busIconZoom,
                                iconNotZoom = busIconNotZoom,
                                onCatch = { snackBarNegative(rootView(), resources.getString(R.string.failed_view_bus)) },
                                onFinished = { getData(true) },
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }

                    is Resource.Error -> {
                        if (shimmer.isVisible) {
                            shimmer.stopShimmer()
                            shimmer.isVisible = false
                        }

                        // After an error no next poll is scheduled, because only the success path
                        // reaches onFinished. Polling restarts from the retry button or the next
                        // resume, and the shimmer shows again.
                        shimmerIsLoading = true

                        imageEmpty.isVisible = false

                        nearbyBusAdapter.clearAdapter()

                        retryButton.isVisible = true

                        snackBarNegative(rootView(), response.message)
                    }
                }
            }

            FlowObserver(this@NearbyBusByStopActivity, viewModel.connectionPing) { ping ->
                this@NearbyBusByStopActivity.ping = ping
                // The connection icon is tinted from the latest ping value.
                imageConnection.setColorFilter(connectionPingColor(ping))
            }

            // Whenever the stored last stop differs from this stop, this stop is written as the
            // last stop.
            FlowObserver(this@NearbyBusByStopActivity, userStore.lastBusStop) { response ->
                if (response != busStop) {
                    userStore.lastBusStop(busStop!!)
                }
            }
        }
    }

    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0

        // The tracker must exist before the first success reaches initNearbyBusMarker; until then
        // that call throws and is caught.
        busTracker = BusTracker(googleMap, lifecycleScope)

        try {
            with(googleMap) {
                mapUiSettingsSettings(this)

                setInfoWindowAdapter(trackingInfoWindow)

                // Only markers whose tag type is "bus" react. A logged-in user gets feedback with
                // the marker name as vehicleNumber, and anyone else gets the login screen.
                setOnInfoWindowClickListener {
                    (it.tag as? TrackingInfoWindowModel)?.let { response ->
                        if (response.type == "bus") {
                            if (isLogin) {
                                safetyNavigateBundle(
                                    FeedbackActivity(),
                                    bundleOf(Pair("vehicleNumber", response.name)),
                                )
                            } else {
                                startActivity(Intent(this@NearbyBusByStopActivity, LoginActivity::class.java))
                            }
                        }
                    }
                }

                lifecycleScope.launch {
                    // On each camera-idle event the helper gets the last stored zoom state and
                    // whether zoom is at least 14. It reports the new state back through onChange.
                    cameraIdleEvents().collect {
                        applyZoomNearbyBus(
                            changeZoom = changeZoom,
                            zoom = (cameraPosition.zoom >= 14),
                            markersMap = busMarker,
                            iconZoom = busIconZoom,
                            iconNotZoom = busIconNotZoom,
                            onChange = {
                                changeZoom = it
                            },
                        )
                    }
                }

                // The camera starts centred on the stop at zoom 14.
                moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(busStop!!.lat, busStop!!.lng), 14f))
            }
        } catch (e: Throwable) {
            Timber.e(e)
            snackBarNegative(rootView(), resources.getString(R.string.error_message_maps))
            // A failure here returns early, so no stop marker is drawn and the polling below never
            // starts.
            return
        }

        lifecycleScope.launch {
            try {
                // The marker drawable is sized on the main thread, the coloured bitmap is built on
                // Dispatchers.Default, and the marker is added back on Main.
                val mDrawable = sizeBusStopMarker()

                val markerOptionsBusStop = withContext(Dispatchers.Default) {
                    bitmapBusStop(mDrawable, busStop!!.color)?.let {
                        BitmapDescriptorFactory.fromBitmap(it)
                    }
                }

                // When no bitmap can be made, locationMarker stays null and tapping the location
                // does nothing.
                if (markerOptionsBusStop != null) {
                    withContext(Dispatchers.Main) {
                        locationMarker = googleMap.addMarker(
                            busStop!!.toMarkerBusStop(
                                icon = markerOptionsBusStop,
                                isVisible = true,
                            ),
                        )?.apply {
                            tag = busStop!!.toBusStopInfoWindow(
                                buttonVisible = false,
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e)

                snackBarNegative(rootView(), this@NearbyBusByStopActivity.resources.getString(R.string.failed_view_halte))
            }
        }

        lifecycleScope.launch {
            // getData runs each time the activity reaches RESUMED, which restarts polling after
            // onPause cancelled it. The job is launched in lifecycleScope, not inside this block,
            // so onPause stops it through cancelGetDataJob.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                getData(isDelay = false)
            }
        }
    }

    /**
     * Any earlier job is cancelled first, so at most one request is ever pending. With isDelay the
     * request waits reloadTime; for example, a success at time t leads to the next request at t +
     * 10 s by default.
     */
    private fun getData(isDelay: Boolean) {
        try {
            cancelGetDataJob()

            getDataJob = lifecycleScope.launch {
                if (isDelay) {
                    delay(reloadTime)
                }

                // The result arrives through the ptisByBusStop flow observed in
                // subscribeToObservables.
                viewModel.ptisByBusStop(id = busStop!!.id)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun cancelGetDataJob() {
        try {
            // Only an active job is cancelled; a finished or null job is left alone.
            if (getDataJob != null && getDataJob!!.isActive) {
                getDataJob!!.cancel()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            // Pings the host of the data API until onPause stops it; the results tint the
            // connection icon.
            viewModel.connectionPing(Config.ptisApi().getHost())
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    override fun onPause() {
        super.onPause()

        cancelGetDataJob()

        viewModel.connectionPingStop()
    }

    override fun onStop() {
        super.onStop()

        try {
            // Leaving the screen stops vibration and speech and frees the sound clip.
            vibrator?.cancel()

            textToSpeech?.stop()

            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onDestroy() {
        try {
            // The engine is shut down before super.onDestroy and dropped so it is not used again.
            textToSpeech?.shutdown()
            textToSpeech = null
        } catch (e: Exception) {
            Timber.e(e)
        }

        super.onDestroy()
    }

    private fun setAlert(data: List<BusGps>) {
        try {
            // A missing eta counts as 0, so such a bus triggers the alert. For example, eta 0.5
            // and null are kept, and 1.5 is dropped.
            val items = data.filter { (it.eta ?: 0.0) <= 1 }

            if (items.isNotEmpty()) {
                // Any vibration still running is cancelled before the new one starts.
                vibrator?.cancel()
                if (isTextToSpeech) {
                    // Speech already in progress is not interrupted. Otherwise QUEUE_FLUSH
                    // replaces anything queued.
                    if (textToSpeech?.isSpeaking != true) textToSpeech?.speak(speechBusArrived(items), TextToSpeech.QUEUE_FLUSH, null, null)
                } else {
                    // The player is rebuilt here when onStop released it.
                    if (mediaPlayer == null) mediaPlayer = MediaPlayer.create(this@NearbyBusByStopActivity, R.raw.alert_nearby_bus)

                    mediaPlayer?.start()
                }
                // From API 26 a one-shot effect of 1000 ms at default amplitude is used; older
                // versions call the plain 1000 ms vibrate.
                if (isAtLeastSdkVersion(26)) {
                    vibrator?.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    vibrator?.vibrate(1000)
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    override fun onClickNearbyBus(data: BusGps) {
        try {
            with(binding) {
                if (cardMap.isVisible) {
                    // The marker is matched by comparing each key's key with the bus imei. With no
                    // match, or with the map hidden, nothing happens.
                    val key = busMarker.keys.find { key -> key.key == data.imei } ?: return

                    busMarker[key]?.let {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(it.position, mapZoomBus))
                        it.showInfoWindow()

                        // Scrolls to the top so the map and its open info window can be seen.
                        scrollView.smoothScrollTo(0, 0)
                    }
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
