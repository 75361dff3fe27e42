/*
 * Shows thematic points on a Google map, each drawn with its category's icon, plus a category
 * filter and the user's own position marker. After the map is set up, the category list loads
 * first, then every category icon is fetched through Glide, and only once the icon map matches the
 * category list are the points requested with the comma-joined category ids. Points become markers
 * built off the main thread, added on it, and kept in markerData, which the filter dialog later
 * walks to toggle visibility. Separately, location permission leads to GPS, whose location updates
 * create or move myMarker.
 */
package ngi.transjogja.apppublic.presentation.features.thematic

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.app.AlertDialog
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.constants.Constant
import ngi.transjogja.apppublic.data.remote.dto.Thematic
import ngi.transjogja.apppublic.data.remote.dto.ThematicCategory
import ngi.transjogja.apppublic.databinding.ActivityThematicMapBinding
import ngi.transjogja.apppublic.extension.downscaleToMaxAllowedDimension
import ngi.transjogja.apppublic.extension.enabled
import ngi.transjogja.apppublic.extension.isValidContextForGlide
import ngi.transjogja.apppublic.extension.mapUiSettingsSettings
import ngi.transjogja.apppublic.extension.openGoogleMap
import ngi.transjogja.apppublic.extension.sameContentWith
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.common.snackBarWarning
import ngi.transjogja.apppublic.presentation.features.thematic.dialog.thematicCategoryDialog
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.gps.GpsEvent
import ngi.transjogja.apppublic.util.gps.GpsUtils
import ngi.transjogja.apppublic.util.gps.LocationViewModel
import ngi.transjogja.apppublic.util.gps.OnGpsListener
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.permission.PermissionResult
import ngi.transjogja.apppublic.util.permission.permissionLocation
import ngi.transjogja.apppublic.util.tracker.applyMyMarker
import ngi.transjogja.apppublic.util.view.infoWindow.ThematicInfoWindow
import timber.log.Timber

/**
 * Map screen wired by Hilt; it also implements OnMapReadyCallback, so every map-dependent step
 * starts from onMapReady.
 */
@AndroidEntryPoint
class ThematicMapActivity : Hilt_ThematicMapActivity<ActivityThematicMapBinding>(
    ActivityThematicMapBinding::inflate
), OnMapReadyCallback {
    @Inject
    lateinit var gpsUtils: GpsUtils

    @Inject
    @Named("dialogLoading")
    lateinit var loading: AlertDialog

    @Inject
    lateinit var thematicInfoWindow: ThematicInfoWindow

    /**
     * Assigned only in onMapReady; code that may run earlier, such as the location observer, must
     * check isInitialized first.
     */
    internal lateinit var googleMap: GoogleMap

    internal val viewModel by viewModels<ThematicViewModel>()
    private val locationViewModel: LocationViewModel by viewModels()
    private var myMarker: Marker? = null
    /**
     * Markers currently on the map, keyed by their point, so the filter can find each point's
     * category and removeMarker can clear them all.
     */
    internal val markerData = ConcurrentHashMap<Thematic, Marker>()
    /**
     * Icon per category id; its size being equal to categoryData's size is the signal that icons
     * are complete and points may be requested.
     */
    internal val markerIcon = ConcurrentHashMap<String, BitmapDescriptor>()
    internal val categoryData = ArrayList<ThematicCategory>()
    internal val thematicData = ArrayList<Thematic>()
    /**
     * Comma-joined ids of all categories, built once on the first category success; for ids 3 and
     * 7 it becomes "3,7".
     */
    internal var categoryId: String = ""

    @Throws(Settings.SettingNotFoundException::class)
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.viewMap)
                as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Any failure while configuring the map returns before loadData and requestPermission, so no
     * data loads and no location is asked for.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        try {
            val padding = resources.getDimensionPixelSize(R.dimen.x10dp)
            this.googleMap.setPadding(padding, padding, padding, padding)
            this.googleMap.isTrafficEnabled = true
            mapUiSettingsSettings(this.googleMap)
            this.googleMap.setInfoWindowAdapter(thematicInfoWindow)
            this.googleMap.setOnInfoWindowClickListener {
                val thematic = it.tag as? Thematic
                if (thematic != null) {
                    val lat = thematic.lat
                    val lng = thematic.lng
                    val name = thematic.name
                    // Opens an external map with a query of the form "lat,lng(name)", for example
                    // "-7.8,110.3(Museum)".
                    openGoogleMap("$lat,$lng($name)")
                }
            }
            this.googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(Constant.LAT_DEFAULT, Constant.LNG_DEFAULT), Constant.ZOOM_DEFAULT
                )
            )
        } catch (tr: Throwable) {
            Timber.e(tr)
            val message = tr.message.toString()
            this@ThematicMapActivity.snackBarNegative(rootView(), getString(R.string.error_message_maps))
            return
        }

        loadData()
        requestPermission()
    }

    override fun initListener() {
        with(binding) {
            imageNav.setOnClickListener {
                finish()
            }
            myLocation.setOnClickListener {
                // myMarker stays null until the first location fix, so until then this click does
                // nothing.
                val latLng = myMarker?.position
                if (latLng != null)
                    try {
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                latLng, 14f
                            )
                        )
                    } catch (tr: Throwable) {
                        Timber.e(tr)
                    }
            }
            filterMap.setOnClickListener {
                // The button is disabled, bounces, and is re-enabled one second later whether or
                // not the dialog is still open.
                lifecycleScope.launch(Dispatchers.Main) {
                    it.isEnabled = false
                    val animation = AnimationUtils.loadAnimation(
                        this@ThematicMapActivity,
                        R.anim.button_bounce
                    )
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) {
                            // The dialog runs only after the bounce ends; its callback hands back
                            // the edited category list, which replaces categoryData.
                            thematicCategoryDialog(categoryData) {
                                lifecycleScope.launch {
                                    delay(250)
                                    try {
                                        categoryData.clear()
                                        categoryData.addAll(it)
                                        var previousMarkerCategoryId: String? = null
                                        var show = true
                                        // Visibility is looked up again only when a marker's
                                        // category differs from the previous marker's, as a cache
                                        // over the iteration order. For markers of categories A
                                        // (unselected), A, then B (absent from the list), the
                                        // result is hidden, hidden, shown, because absent
                                        // categories default to visible.
                                        markerData.forEach { (thematic, marker) ->
                                            if (previousMarkerCategoryId != thematic.categoryId) {
                                                previousMarkerCategoryId =
                                                    thematic.categoryId
                                                show = categoryData.firstOrNull {
                                                    it.id == previousMarkerCategoryId
                                                }?.selected ?: true
                                            }
                                            marker.isVisible = show
                                        }
                                    } catch (tr: Throwable) {
                                        Timber.e(tr)
                                    }
                                }
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation) {}

                    })
                    it.startAnimation(animation)
                    delay(1000)
                    it.enabled()
                }
            }
            retryButton.setOnClickListener {
                loadData()
            }
        }
    }

    override fun subscribeToObservables() {
        with(binding) {
            // First stage of loading: categories, which must be known before icons and points.
            FlowObserver(this@ThematicMapActivity, viewModel.thematicCategory) {
                when (it) {
                    is Resource.Loading -> {
                        retryButton.visibility = View.GONE
                        loading.show()
                    }

                    is Resource.Success -> {
                        val data = it.data
                        if (data.isNotEmpty()) {
                            // Only the first non-empty success fills categoryData and builds
                            // categoryId; a later success just dismisses the loading dialog, so
                            // filter selections are kept.
                            if (categoryData.isEmpty()) {
                                categoryData.addAll(data)
                                categoryData.forEach {
                                    it.selected = true
                                    categoryId =
                                        if (categoryId.isEmpty()) it.id.toString()
                                        else "$categoryId,${it.id}"
                                }
                                // wait load icon marker
                                loadIconMarker()
                            } else loading.dismiss()
                        } else {
                            loading.dismiss()
                            this@ThematicMapActivity.snackBarWarning(
                                rootView(),
                                getString(R.string.no_data)
                            )
                        }
                    }

                    is Resource.Error -> {
                        retryButton.visibility = View.VISIBLE
                        loading.dismiss()
                        this@ThematicMapActivity.snackBarNegative(
                            rootView(),
                            it.message
                        )
                    }
                }
            }
            // Loading is ignored here because the dialog is already shown by the category stage or
            // by loadData.
            FlowObserver(this@ThematicMapActivity, viewModel.thematic) {
                when (it) {
                    is Resource.Loading -> {}

                    is Resource.Success -> {
                        marker(it.data)
                    }

                    is Resource.Error -> {
                        retryButton.visibility = View.VISIBLE
                        loading.dismiss()
                        this@ThematicMapActivity.snackBarNegative(rootView(), it.message)
                    }
                }
            }
        }
    }

    /**
     * Resumes from the first stage that has not finished: categories, then icons, then points.
     * This lets the retry button restart exactly where a failure happened.
     */
    private fun loadData() {
        if (viewModel.thematicCategory.value !is Resource.Success) {
            viewModel.thematicCategory()
        } else if (categoryData.size != markerIcon.size && categoryData.isNotEmpty()) {
            binding.retryButton.visibility = View.GONE
            loading.show()
            loadIconMarker()
        } else if (viewModel.thematic.value !is Resource.Success) {
            binding.retryButton.visibility = View.GONE
            loading.show()
            viewModel.thematic(categoryId)
        }
    }

    /**
     * Clears the icons and starts one Glide bitmap load per category; each load finishes
     * asynchronously, and the last one to succeed requests the points.
     */
    internal fun loadIconMarker() {
        markerIcon.clear()
        categoryData.forEach {
            // Categories without an id get no icon request.
            val id = it.id ?: return@forEach
            // Loads are skipped when the activity can no longer host Glide requests, for example
            // while it is finishing.
            if (!this.isValidContextForGlide()) return@forEach

            Glide.with(this)
                .asBitmap()
                .load(it.marker)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        loadIconMarkerFailed()
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        lifecycleScope.launch {
                            try {
                                val size = resources.getDimensionPixelSize(R.dimen.x36dp)
                                // Scaling to at most the x36dp size and building the descriptor
                                // run on the Default dispatcher, so the main thread is not
                                // blocked.
                                markerIcon[id] = withContext(Dispatchers.Default) {
                                    BitmapDescriptorFactory.fromBitmap(
                                        resource.downscaleToMaxAllowedDimension(size)
                                    )
                                }
                            } catch (tr: Throwable) {
                                Timber.e(tr)
                                val message = tr.message.toString()
                                loadIconMarkerFailed()
                            } finally {
                                // Runs after every icon attempt, but only the attempt that makes
                                // the counts equal triggers the point request; a failed icon is
                                // never stored, so in that case the points wait for a retry.
                                if (categoryData.size == markerIcon.size) {
                                    viewModel.thematic(categoryId)
                                }
                            }
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Do nothing
                    }

                })
        }
    }


    /**
     * Shows the retry button and an error snackbar; it can run once per failed icon, and any
     * exception while showing these is only logged.
     */
    internal fun loadIconMarkerFailed() = try {
        binding.retryButton.visibility = View.VISIBLE
        loading.dismiss()
        this@ThematicMapActivity.snackBarNegative(
            rootView(),
            getString(R.string.failed_load_icon_marker)
        )
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Rebuilds the markers from a new point list in a coroutine; loading.dismiss in finally runs
     * on every path, including the early returns.
     */
    private fun marker(data: ArrayList<Thematic>) {
        lifecycleScope.launch {
            try {
                // An empty result wipes both the markers and the cached list, so a later identical
                // non-empty list is not mistaken for unchanged.
                if (data.isEmpty()) {
                    // Remove markers and the cached points
                    removeMarker()
                    thematicData.clear()
                    this@ThematicMapActivity.snackBarWarning(rootView(), getString(R.string.no_data))
                    return@launch
                } else if (data.sameContentWith(thematicData)) {
                    return@launch
                }
                thematicData.apply {
                    clear()
                    addAll(data)
                }
                removeMarker()

                // Marker options are prepared off the main thread; points lacking a category,
                // coordinates, or a loaded icon for their category are left out.
                val filteredMarker = withContext(Dispatchers.Default) {
                    val result = ArrayList<Pair<MarkerOptions, Thematic>>(data.size)

                    data.forEach {
                        val categoryId = it.categoryId ?: return@forEach
                        val icon = markerIcon[categoryId]
                        if (it.lat != null && it.lng != null && icon != null) {
                            val options = MarkerOptions()
                            options.position(LatLng(it.lat, it.lng))
                            options.icon(icon)
                            val pair = Pair(options, it)
                            result.add(pair)
                        }
                    }

                    result
                }

                // Markers are added on the main thread, as the Maps API requires, and a failure on
                // one marker skips only that marker.
                withContext(Dispatchers.Main) {
                    filteredMarker.forEach { (options, thematic) ->
                        try {
                            val marker = googleMap.addMarker(options)
                            marker?.apply {
                                // The tag carries the point so the info window click can read its
                                // coordinates and name.
                                tag = thematic
                                markerData[thematic] = this
                            }
                        } catch (tr: Throwable) {
                        }
                    }
                }
            } catch (tr: Throwable) {
                Timber.e(tr)
                val message = tr.message.toString()
                this@ThematicMapActivity.snackBarNegative(rootView(), getString(R.string.failed_create_marker))
            } finally {
                loading.dismiss()
            }
        }
    }

    /**
     * Removes every stored marker on the main thread, then empties the map; an individual removal
     * failure does not stop the rest.
     */
    internal suspend fun removeMarker() {
        if (markerData.isEmpty()) return
        withContext(Dispatchers.Main) {
            markerData.forEach {
                try {
                    it.value.remove()
                } catch (tr: Throwable) {
                }
            }
        }
        markerData.clear()
    }

    private fun requestPermission() = lifecycleScope.launch(Dispatchers.Main) {
        // A null result ends the request without any handling.
        val result = permissionLocation(this@ThematicMapActivity) ?: return@launch
        handleResultPermissions(result)
    }

    private fun handleResultPermissions(result: PermissionResult) {
        when (result) {
            is PermissionResult.PermissionGranted -> onGps()

            is PermissionResult.PermissionDenied -> {
                this@ThematicMapActivity.settingDialog(
                    getString(R.string.permission_location_denied)
                )
            }

            is PermissionResult.ShowRational -> requestPermission()

            is PermissionResult.PermissionDeniedPermanently -> {
                this@ThematicMapActivity.settingDialog(
                    getString(R.string.permission_location_denied)
                )
            }
        }
    }

    /**
     * Turns GPS on and, on each GPS event, observes location updates tied to this activity's
     * lifecycle.
     */
    private fun onGps() {
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {
                try {
                    locationViewModel.locationData().apply {
                        observe(this@ThematicMapActivity) { location ->
                            if (myMarker == null) {
                                // A fix that arrives before the map is ready is dropped; the next
                                // fix tries again.
                                if (!::googleMap.isInitialized) return@observe
                                this@ThematicMapActivity.applyMyMarker(
                                    myMarker,
                                    googleMap,
                                    lifecycleScope,
                                    LatLng(
                                        location.latitude,
                                        location.longitude
                                    ),
                                    null
                                ) { marker ->
                                    myMarker = marker
                                }
                            } else {
                                myMarker?.position =
                                    LatLng(
                                        location.latitude,
                                        location.longitude
                                    )
                            }
                        }
                    }

                    // When GPS stays unavailable, the system location settings screen is opened so
                    // the user can enable it.
                    if (event == GpsEvent.Unavailable) {
                        try {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        } catch (tr: Exception) {
                            Timber.e(tr)
                        }
                    }
                } catch (tr: Throwable) {
                    Timber.e(tr)
                }
            }
        })
    }
}
