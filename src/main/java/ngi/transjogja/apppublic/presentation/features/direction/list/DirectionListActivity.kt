/*
 * Shows recommended transit routes between a departure and a destination passed in the launching
 * bundle, with a map above a bottom-sheet route list. initViews reads both places and finishes the
 * screen if either is absent, then sizes the map paddings and requests the map. onMapReady
 * configures the map, adds the two markers in a coroutine and sends the first route request
 * through the view model. The view model's recommendRoute flow drives the shimmer, list, empty and
 * retry views. The swap button exchanges the two places, moves the existing markers and requests
 * routes again, and tapping a route opens the detail screen with the current places.
 */
package ngi.transjogja.apppublic.presentation.features.direction.list

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity
import ngi.transjogja.apppublic.data.remote.dto.RecommendRouteDto
import ngi.transjogja.apppublic.databinding.ActivityDirectionListBinding
import ngi.transjogja.apppublic.extension.bitmapDestination
import ngi.transjogja.apppublic.extension.bitmapMyLocation
import ngi.transjogja.apppublic.extension.enabled
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.extension.heightPixels
import ngi.transjogja.apppublic.extension.initBottomSheet
import ngi.transjogja.apppublic.extension.initBottomSheetMapCallback
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.mapUiSettingsSettings
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMaxSdk33
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMinSdk34
import ngi.transjogja.apppublic.extension.swapAnimation
import ngi.transjogja.apppublic.extension.widthPixels
import ngi.transjogja.apppublic.presentation.base.BaseActivity
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.features.direction.DirectionViewModel
import ngi.transjogja.apppublic.presentation.features.direction.detail.DirectionDetailActivity
import ngi.transjogja.apppublic.presentation.features.direction.list.component.DirectionRouteAdapter
import ngi.transjogja.apppublic.presentation.features.direction.list.component.IDirectionRouteAdapter
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindow
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindowModel
import timber.log.Timber

@AndroidEntryPoint
class DirectionListActivity : Hilt_DirectionListActivity<ActivityDirectionListBinding>(ActivityDirectionListBinding::inflate),
    IDirectionRouteAdapter, OnMapReadyCallback {

    private val viewModel: DirectionViewModel by viewModels()

    @Inject
    lateinit var directionRouteAdapter: DirectionRouteAdapter

    @Inject
    lateinit var trackingInfoWindow: TrackingInfoWindow

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Pixel paddings are computed once in initViews and reused by the bottom-sheet map callback
     * and the camera fit. They stay 0 until then.
     */
    private var paddingBottomExpanded = 0
    private var paddingBottomCollapsed = 0
    private var paddingMap = 0
    private var paddingAnimateCamera = 0

    /**
     * Starts true and is set true again on each swap. setBottomSheetHalfExpanded only moves the
     * sheet while this is true and then clears it. So a successful load pulls the sheet to half
     * height the first time and after each swap, but not after a retry that follows an earlier
     * success.
     */
    private var isBottomSheetExpanded: Boolean = true

    private lateinit var googleMap: GoogleMap

    /**
     * Both stay null until the marker coroutine in onMapReady adds them. Each stays null if its
     * bitmap could not be built, and the click and swap handlers then skip it.
     */
    private var departureMarker: Marker? = null
    private var destinationMarker: Marker? = null

    /**
     * Both must be set before anything reads them: initViews finishes the activity when either is
     * missing, and the swap button exchanges them in place.
     */
    private lateinit var departureLocation: AddressPlaceEntity
    private lateinit var destinationLocation: AddressPlaceEntity

    override fun initViews(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        slideHorizontalTransitionMinSdk34()
        super.initViews(savedInstanceState)
        getBundle()?.let {

            // Initialize the departure location by retrieving it from the provided bundle.
            val getDeparture =
                if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                    // From API 33 the typed getParcelable is used. Older versions cast the untyped
                    // result, which gives null for a missing key or a different type.
                    it.getParcelable("departureLocation", AddressPlaceEntity::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("departureLocation") as? AddressPlaceEntity
                }
            getDeparture?.let { setDepartureLocation ->
                departureLocation = setDepartureLocation
            }

            // Initialize the destination location by retrieving it from the provided bundle.
            val getDestination =
                if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                    it.getParcelable("destinationLocation", AddressPlaceEntity::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("destinationLocation") as? AddressPlaceEntity
                }
            getDestination?.let { setDestinationLocation ->
                destinationLocation = setDestinationLocation
            }

        }

        // Check if either the departure or destination location is not properly initialized.
        // If either is not initialized, it indicates a problem, and we should finish the current activity.
        if (!::departureLocation.isInitialized || !::destinationLocation.isInitialized) {
            finish()
            return
        }

        // calculate padding followup map size
        paddingMap = resources.getDimensionPixelSize(R.dimen.x10dp)
        paddingBottomCollapsed =
            resources.getDimensionPixelSize(R.dimen.x100dp)
        // Half the screen height minus a fixed dimension. For example, a 2000 px tall screen and a
        // 150 px dimension give 1000 - 150 = 850 px.
        paddingBottomExpanded =
            (heightPixels() / 2) - resources.getDimensionPixelSize(R.dimen.x50dp)
        // The margin for the camera fit is a quarter of the screen width, for example 270 px on a
        // 1080 px wide screen.
        paddingAnimateCamera = widthPixels() / 4

        // load the map asynchronously
        val supportMapFragment =
            supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment
        // onMapReady receives the map later. The first route request waits for it, because getData
        // is otherwise only called by the swap and retry buttons.
        supportMapFragment.getMapAsync(this)

        binding.apply {

            // Initialize the bottom sheet behavior for the provided binding.
            bottomSheetBehavior = bottomSheet.initBottomSheet()

            departureText.text = departureLocation.name

            destinationText.text = destinationLocation.name

            desc.isSelected = true

            recyclerView.apply {
                // Registers this activity as the tap listener, so a selected route reaches
                // onDirectionRouteAdapter.
                directionRouteAdapter.listener = this@DirectionListActivity
                adapter = directionRouteAdapter
            }

        }

    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        // Stored first so that animateMoveCameraMap's isInitialized check passes and the click
        // handlers can use the map.
        this.googleMap = googleMap

        try {
            mapUiSettingsSettings(googleMap)

            // Passes the paddings and background colour to the bottom-sheet extension for this
            // map. bottomSheetBehavior was already assigned in initViews.
            bottomSheetBehavior.initBottomSheetMapCallback(
                googleMap = googleMap,
                paddingMap = paddingMap,
                paddingBottomCollapsed = paddingBottomCollapsed,
                paddingBottomExpanded = paddingBottomExpanded,
                backgroundColor = getColor(R.color.backgroundPrimary)
            )

            googleMap.setInfoWindowAdapter(trackingInfoWindow)

            // Move the camera to the departure location with a zoom level of 14
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        departureLocation.lat, departureLocation.lng
                    ), 14f
                )
            )

        } catch (throwable: Throwable) {
            // Any setup failure is logged and reported. The return also skips the marker coroutine
            // and the getData call below, so this callback makes no route request in that case.
            Timber.e(throwable)
            throwable.message.toString()
            snackBarNegative(rootView(), resources.getString(R.string.error_message_maps))
            return
        }


        // Coroutine
        lifecycleScope.launch coroutineOnMapsReady@{
            try {
                // Icons are built on the Default dispatcher and markers are added on Main, with
                // these two vars carrying the results across the switch. A null bitmap leaves its
                // icon null, and that marker is then not created.
                var iconDeparture: BitmapDescriptor? = null
                var iconDestination: BitmapDescriptor? = null

                withContext(Dispatchers.Default) {
                    // bitmap user location
                    val bitmapMyLocation = bitmapMyLocation()
                    if (bitmapMyLocation != null) {
                        iconDeparture =
                            BitmapDescriptorFactory.fromBitmap(bitmapMyLocation)
                    }

                    // bitmap destination
                    val bitmapDestination = bitmapDestination()
                    if (bitmapDestination != null) {
                        iconDestination =
                            BitmapDescriptorFactory.fromBitmap(bitmapDestination)
                    }

                }

                withContext(Dispatchers.Main) {
                    // marker user
                    if (iconDeparture != null) {
                        val marker = googleMap.addMarker(
                            MarkerOptions()
                                .position(
                                    LatLng(
                                        departureLocation.lat,
                                        departureLocation.lng
                                    )
                                )
                                .icon(iconDeparture)
                        )
                        // The tag stores a TrackingInfoWindowModel with the place name. The swap
                        // handler rebuilds it when the places change.
                        marker?.tag = TrackingInfoWindowModel(
                            name = departureLocation.name
                        )
                        departureMarker = marker
                    }

                    // marker destination
                    if (iconDestination != null) {
                        val marker = googleMap.addMarker(
                            MarkerOptions()
                                .position(
                                    LatLng(
                                        destinationLocation.lat,
                                        destinationLocation.lng
                                    )
                                )
                                .icon(iconDestination)
                        )
                        marker?.tag = TrackingInfoWindowModel(
                            name = destinationLocation.name, color = "#F59638"
                        )
                        destinationMarker = marker
                    }

                }

                // Runs only after both markers are added, and fits the camera around the departure
                // and the destination.
                animateMoveCameraMap()

            } catch (throwable: Throwable) {
                Timber.e(throwable)
                throwable.message.toString()
                snackBarNegative(rootView(), resources.getString(R.string.failed_create_marker))
            }
        }

        // Called right after the coroutine is launched, so the route request runs alongside marker
        // creation rather than after it.
        getData()
    }

    override fun initListener() {

        // API 33 and later use the platform back-invoked callback, and earlier versions use the
        // AndroidX dispatcher. Both paths, like the toolbar icon, end in onBackPressedHandle.
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            // Handling onBackInvokedDispatcher
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                onBackPressedHandle()
            }
        } else {
            // Handling onBackPressedDispatcher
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

            // Acts only once the departure marker exists. It lowers a fully expanded sheet to
            // half, zooms to the marker at level 14 and opens its info window.
            myLocation.setOnClickListener {
                val getMarker = departureMarker
                if (getMarker != null) {
                    setBottomSheetExpandedToHalf()
                    try {
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                getMarker.position,
                                14f
                            )
                        )

                        getMarker.showInfoWindow()
                    } catch (throwable: Throwable) {
                        Timber.e(throwable)
                    }
                }
            }

            swap.setOnClickListener {
                // A tap while a route request is Loading is ignored, so the places cannot change
                // during that request.
                if (viewModel.recommendRoute.value is Resource.Loading){
                    return@setOnClickListener
                }
                lifecycleScope.launch {
                    // The button stays disabled from here until one second after the camera move
                    // starts, which blocks repeated swaps in that window.
                    it.isEnabled = false
                    it.swapAnimation()

                    // Both places are copied into locals before reassignment, so neither
                    // assignment overwrites the other.
                    val newDeparture = destinationLocation
                    val newDestination = departureLocation

                    destinationLocation = newDestination
                    departureLocation = newDeparture

                    // Texts, markers and the new request are updated only after this 250 ms pause.
                    delay(250)

                    try {
                        departureText.text = departureLocation.name
                        destinationText.text = destinationLocation.name

                        // Re-arms the one-shot half-expand, so the next successful result pulls
                        // the sheet to half height.
                        isBottomSheetExpanded = true

                        // Each marker keeps its icon and moves to its role's new place. Any open
                        // info window is hidden first, and the tag is rebuilt with the new name.
                        // After a swap, the destination-styled marker sits where the departure
                        // marker was.
                        destinationMarker?.let { marker ->
                            if (marker.isInfoWindowShown){
                                marker.hideInfoWindow()
                            }
                            marker.position = LatLng(destinationLocation.lat, destinationLocation.lng)
                            marker.tag = TrackingInfoWindowModel(
                                name = destinationLocation.name, color = "#F59638"
                            )
                        }

                        departureMarker?.let { marker ->
                            if (marker.isInfoWindowShown){
                                marker.hideInfoWindow()
                            }
                            marker.position = LatLng(departureLocation.lat, departureLocation.lng)
                            marker.tag = TrackingInfoWindowModel(
                                name = departureLocation.name
                            )
                        }

                        // Requests routes for the swapped pair, so the observer shows Loading
                        // again.
                        getData()
                    } catch (throwable: Throwable) {
                        Timber.e(throwable)
                    }

                    // Placed outside the try, so the camera still refits if the updates above
                    // fail.
                    animateMoveCameraMap()
                    delay(1000)
                    it.enabled()
                }
            }

            retryButton.setOnClickListener{
                getData()
            }
        }
    }

    /**
     * Finishes first, then calls the transition helper with true. Route navigation in
     * onDirectionRouteAdapter calls the same helper without an argument.
     */
    private fun onBackPressedHandle() {
        finish()
        @Suppress("DEPRECATION")
        slideHorizontalTransitionMaxSdk33(true)
    }

    override fun subscribeToObservables() {
        binding.apply {
            FlowObserver(this@DirectionListActivity, viewModel.recommendRoute) { data ->
                when (data) {
                    is Resource.Loading -> {
                        retryButton.isVisible = false
                        viewLineContent.isVisible = false
                        imageEmpty.isVisible = false
                        directionRouteAdapter.clearAdapter()
                        shimmer.startShimmer()
                        shimmer.isVisible = true

                    }
                    is Resource.Success -> {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false
                        // Exactly one of the line content and the empty image is shown, depending
                        // on whether the route list is empty.
                        viewLineContent.isVisible = data.data.isNotEmpty()
                        directionRouteAdapter.addAllCheckData(data.data)
                        imageEmpty.isVisible = data.data.isEmpty()
                        // Takes effect only on the first success after start or after a swap.
                        setBottomSheetHalfExpanded()
                    }
                    is Resource.Error -> {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false
                        // Shows the retry button and the error message. The retry button then
                        // calls getData with the current places.
                        retryButton.isVisible = true
                        snackBarNegative(rootView(), data.message)
                    }
                }
            }
        }
    }

    /**
     * Sets the sheet to half expanded only when the flag is set and the sheet is not already half
     * expanded. It then clears the flag in every case, so later successes leave the sheet where
     * the user put it. Exceptions from the behavior are logged.
     */
    private fun setBottomSheetHalfExpanded() {
        try {
            if (isBottomSheetExpanded) {
                if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }
            isBottomSheetExpanded = false
        } catch (throwable: Exception) {
            Timber.e(throwable)
        }
    }

    /**
     * Used by the my-location button. Only a fully expanded sheet is lowered to half, and
     * collapsed or half-expanded sheets are left as they are.
     */
    private fun setBottomSheetExpandedToHalf() {
        try {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }

        } catch (throwable: Exception) {
            Timber.e(throwable)
        }
    }

    /**
     * Sends the coordinates as decimal strings, departure first and then destination. It reads the
     * current fields, so after a swap the reversed pair is requested.
     */
    private fun getData() {
        viewModel.recommendRoute(
            departureLocation.lat.toString(),
            departureLocation.lng.toString(),
            destinationLocation.lat.toString(),
            destinationLocation.lng.toString()
        )
    }

    /**
     * Passes the chosen route and the current places under the same keys this screen reads in
     * initViews, so the detail screen gets the swapped order if a swap happened.
     */
    override fun onDirectionRouteAdapter(data: RecommendRouteDto) {
        safetyNavigateBundle(
            DirectionDetailActivity(),
            Bundle().apply {
                putParcelable("responseData", data)
                putParcelable("departureLocation", departureLocation)
                putParcelable("destinationLocation", destinationLocation)
            }
        )
        @Suppress("DEPRECATION")
        slideHorizontalTransitionMaxSdk33()
    }

    private suspend fun animateMoveCameraMap() {
        // Returns early when the map is not ready, for example when swap is tapped before
        // onMapReady.
        if (!this@DirectionListActivity::googleMap.isInitialized) return
        withContext(Dispatchers.Main) coroutineAnimateMoveCameraMap@{
            try {
                // The bottom padding matches the expanded-sheet padding, so the fitted area lies
                // above the sheet.
                googleMap.setPadding(
                    paddingMap,
                    paddingMap,
                    paddingMap,
                    paddingBottomExpanded
                )

                // Menghitung lokasi cermin untuk titik awal perjalanan
                val mirrorDepartureLatLng = LatLng(
                    2 * departureLocation.lat - destinationLocation.lat, // Perhitungan latitude cermin
                    2 * departureLocation.lng - destinationLocation.lng  // Perhitungan longitude cermin
                )

                // Menggunakan LatLngBounds untuk mencakup lokasi cermin dan lokasi tujuan
                val bounds = LatLngBounds.Builder()
                    .include(
                        LatLng(
                            destinationLocation.lat,
                            destinationLocation.lng
                        )
                    ) // Menyertakan lokasi tujuan
                    .include(mirrorDepartureLatLng) // Menyertakan lokasi cermin
                    .build()

                // The bounds span the destination and its reflection through the departure. This
                // makes the departure their midpoint and therefore the camera centre. For example,
                // departure (10.0, 20.0) and destination (10.4, 20.2) give a mirror point of (9.6,
                // 19.8). If building or applying the bounds throws, the catch falls back to zoom
                // 14 on the departure.
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        paddingAnimateCamera
                    )
                )
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                throwable.message.toString()
                // The fallback has its own try, so a second failure is only logged.
                try {
                    // Move the camera to the departure location with a zoom level of 14
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                departureLocation.lat, departureLocation.lng
                            ), 14f
                        )
                    )
                } catch (throwable: Throwable) {
                    Timber.e(throwable)
                }
            }
        }
    }
}
