/*
 * A bottom-sheet dialog where the user picks an address by panning a map under a fixed centre
 * marker. Its arguments give a focus flag and an optional starting address. When the map is ready,
 * the camera moves there, then two collectors watch camera events. A move shows the loading state.
 * An idle asks DirectionViewModel to reverse-geocode the camera target, and subscribeToObservables
 * fills the address panel from the result. Location permission and GPS are requested only after
 * the map is set up. The confirm button dismisses the dialog and hands the focus flag and the last
 * resolved address to the listener set by the companion factory.
 */
package ngi.transjogja.apppublic.presentation.features.direction.mapAddress

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.ktx.cameraIdleEvents
import com.google.maps.android.ktx.cameraMoveEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.constants.Constant
import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.mapUiSettingsSettings
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.features.direction.DirectionViewModel
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.gps.GpsEvent
import ngi.transjogja.apppublic.util.gps.GpsUtils
import ngi.transjogja.apppublic.util.gps.LocationViewModel
import ngi.transjogja.apppublic.util.gps.OnGpsListener
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.permission.PermissionResult
import ngi.transjogja.apppublic.util.permission.permissionLocation
import timber.log.Timber
import ngi.transjogja.apppublic.databinding.DialogMapAddressBinding

/**
 * Its view binding comes from the inflate function passed to Hilt_MapAddressDialog, and it
 * receives the map through the getMapAsync call in initViews.
 */
@AndroidEntryPoint
class MapAddressDialog :
    Hilt_MapAddressDialog<DialogMapAddressBinding>(DialogMapAddressBinding::inflate),
    OnMapReadyCallback {

    /**
     * Used only in onGps, to ask for GPS to be turned on.
     */
    @Inject
    lateinit var gpsUtils: GpsUtils

    /**
     * Scoped to this dialog by viewModels(), so reverse-geocoding state lives and ends with the
     * dialog.
     */
    private val viewModel: DirectionViewModel by viewModels()

    private val locationViewModel: LocationViewModel by viewModels()

    /**
     * Assigned in onMapReady. Reading it earlier throws, and the catch blocks around each use log
     * that.
     */
    private lateinit var googleMap: GoogleMap

    /**
     * Holds the latest GPS fix. While it is null, the my-location button does nothing and the
     * first fix may still move the camera.
     */
    private var myLatLng: LatLng? = null

    /**
     * Starts as the address passed in, and each successful lookup replaces it. Errors leave it
     * unchanged. The confirm button sends this value.
     */
    private var data: AddressPlaceEntity? = null

    /**
     * True when an address was passed in. It stops the first GPS fix from moving the camera away
     * from that address.
     */
    private var hasInitialData: Boolean = false

    /**
     * A value of 1 selects destination icons and title, and any other value selects departure. It
     * is returned to the listener unchanged.
     */
    private var isFocus: Int = 0

    /**
     * Set by mapAddressDialog; held by this dialog alone, so it goes with the screen that opened
     * it. Reading it unset throws, which the catch around the result callback logs.
     */
    private lateinit var listenerResult: IMapAddressResult

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the rounded bottom-sheet
        // theme applies.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedStyle)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // get argument
        arguments?.let {
            // 1 = destination, otherwise departure
            isFocus = it.getInt("responseData")

            // get address data
            data = if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                // From API 33, the typed overload returns null when the stored value is not an
                // AddressPlaceEntity.
                it.getParcelable("intentData", AddressPlaceEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("intentData") as? AddressPlaceEntity
            }
            hasInitialData = data != null
        }

        // get map
        (childFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment).getMapAsync(this)

        // Making the sheet non-draggable and skipping the collapsed state means drag gestures pan
        // the map instead of moving or collapsing the sheet.
        BottomSheetBehavior.from(binding.root.parent as View).apply {
            skipCollapsed = true
            isDraggable = false
        }
        if (isFocus == 1) {
            binding.marker.setImageResource(R.drawable.ic_marker_destination)
            binding.markerMove.setImageResource(R.drawable.ic_marker_destination_loading)
            binding.title.text = resources.getString(R.string.set_lokasi_tujuan)
            binding.addressImage.setImageResource(R.drawable.ic_destination)
        } else {
            binding.marker.setImageResource(R.drawable.ic_marker_my_location)
            binding.markerMove.setImageResource(R.drawable.ic_marker_my_location_loading)
            binding.title.text = resources.getString(R.string.set_lokasimu)
            binding.addressImage.setImageResource(R.drawable.ic_departure)
        }
        // The panel shows a shimmer until the first lookup result arrives.
        binding.shimmer.startShimmer()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        try {
            // set google map setting
            this.googleMap.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.x100dp),
            )
            mapUiSettingsSettings(this.googleMap)
            // Each collector runs until lifecycleScope is cancelled. A move event swaps the static
            // marker for the moving one and puts the panel into loading.
            lifecycleScope.launch {
                this@MapAddressDialog.googleMap.cameraMoveEvents().collect {
                    try {
                        binding.marker.isGone = true
                        binding.contentMarkerMove.isVisible = true
                        contentStartLoading()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
            lifecycleScope.launch {
                // On idle, the static marker returns and the camera target is geocoded. The answer
                // arrives through viewModel.addressByLatLng in subscribeToObservables.
                this@MapAddressDialog.googleMap.cameraIdleEvents().collect {
                    try {
                        binding.contentMarkerMove.isGone = true
                        binding.marker.isVisible = true
                        val cameraPosition = this@MapAddressDialog.googleMap.cameraPosition
                        viewModel.addressByLatLng(
                            cameraPosition.target.latitude,
                            cameraPosition.target.longitude,
                        )
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
            // The camera starts at the passed address, or at the default coordinates when none was
            // given, at zoom 14.5. The idle event after this move starts the first lookup.
            this.googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(data?.lat ?: Constant.LAT_DEFAULT, data?.lng ?: Constant.LNG_DEFAULT),
                    14.5f,
                ),
            )
        } catch (e: Throwable) {
            Timber.e(e)
            e.message.toString()
            // The return below skips requestPermission, so no permission or GPS flow runs when map
            // setup fails.
            context?.let { ctx ->
                ctx.snackBarNegative(
                    decorView(),
                    resources.getString(R.string.error_message_maps),
                    padding = resources.getDimensionPixelSize(R.dimen.x42dp),
                )
            }
            return
        }
        // Permission is requested only after googleMap is assigned, because the GPS observer moves
        // this camera.
        requestPermission()
    }

    override fun initListener() {
        binding.imageNav.setOnClickListener {
            dismiss()
        }
        binding.myLocation.setOnClickListener {
            // The camera keeps its current zoom, and nothing happens before the first fix.
            myLatLng?.let {
                try {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            it,
                            googleMap.cameraPosition.zoom,
                        ),
                    )
                } catch (e: Throwable) {
                    Timber.e(e)
                }
            }
        }
        // The result is sent only when the bounce animation ends, not on the tap itself.
        binding.button.setOnClickListener {
            val animation: Animation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)

            animation.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // implementation is not required.
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        try {
                            // The dialog is dismissed before the callback. A null data sends
                            // nothing, and an unset listener throws into the catch.
                            dismiss()
                            data?.let {
                                listenerResult.onMapAddressResult(isFocus, it)
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                        // implementation is not required.
                    }
                },
            )

            it.startAnimation(animation)
        }
    }

    override fun subscribeToObservables() {
        // Success fills the panel. Error clears the text and shows the message. Every other state
        // is ignored.
        FlowObserver(this, viewModel.addressByLatLng) { resource ->
            when (resource) {
                is Resource.Success -> contentEndLoading(resource.data)
                is Resource.Error -> {
                    contentEndLoading(null)
                    context?.let {
                        it.snackBarNegative(
                            decorView(),
                            resource.message,
                            padding = resources.getDimensionPixelSize(R.dimen.x42dp),
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * This runs on every camera move event. The first event of a drag hides the panel and shows
     * the shimmer. Later events, seen while the shimmer is visible, each cancel the pending lookup
     * instead. The caller ignores the return value.
     */
    private fun contentStartLoading(): Any? {
        if (binding.shimmer.isVisible) return viewModel.addressByLatLngCancel()
        binding.contentAddress.isGone = true
        binding.viewLine.isGone = true
        binding.button.isGone = true

        binding.shimmer.startShimmer()
        binding.shimmer.isVisible = true
        return Unit
    }

    /**
     * For null, the text is cleared but the button and divider stay as they are, which after a
     * move means hidden. This leaves no confirmable address, and the previous data is kept.
     */
    private fun contentEndLoading(data: AddressPlaceEntity?) {
        binding.shimmer.stopShimmer()
        binding.shimmer.isGone = true
        binding.contentAddress.isVisible = true
        if (data == null) {
            binding.addressTitle.text = ""
            binding.addressDesc.text = ""
            return
        }
        // This is stored so the confirm button sends the address now on screen.
        this.data = data
        binding.addressTitle.text = data.name
        binding.addressDesc.text = data.address
        binding.viewLine.isVisible = true
        binding.button.isVisible = true
    }

    // permission
    private fun requestPermission(): Job = lifecycleScope.launch(Dispatchers.Main) {
        val permissionResult = permissionLocation(this@MapAddressDialog) ?: return@launch
        handleResultPermissions(permissionResult)
    }

    private fun handleResultPermissions(permissionResult: PermissionResult) {
        // Granted starts GPS. Both denied cases show the settings dialog. ShowRational asks again,
        // repeating for as long as that is the answer.
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                onGps()
            }
            is PermissionResult.PermissionDenied -> {
                activity?.settingDialog(resources.getString(R.string.permission_location_denied))
                    ?: return
            }
            is PermissionResult.ShowRational -> {
                requestPermission()
            }
            is PermissionResult.PermissionDeniedPermanently -> {
                activity?.settingDialog(resources.getString(R.string.permission_location_denied))
                    ?: return
            }
            else -> return
        }
    }

    // gps
    private fun onGps() {
        // The listener observes location fixes with this dialog as lifecycle owner, and also
        // reacts to the GPS event it receives.
        gpsUtils.turnOnGps(
            object : OnGpsListener {
                override fun onGpsListener(event: GpsEvent) {
                    locationViewModel.locationData().observe(this@MapAddressDialog) {
                        // The camera follows a GPS fix only when no fix has arrived yet and no
                        // address was passed in; later fixes only update myLatLng.
                        if (myLatLng == null && !hasInitialData) {
                            try {
                                googleMap.moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        LatLng(it.latitude, it.longitude),
                                        14.5f,
                                    ),
                                )
                            } catch (e: Throwable) {
                                Timber.e(e)
                            }
                        }
                        // Every fix updates myLatLng, which is the target the my-location button
                        // animates to.
                        myLatLng = LatLng(it.latitude, it.longitude)
                    }
                    // When GPS is unavailable, the system location settings screen is opened. A
                    // failure to start it is logged.
                    if (event == GpsEvent.Unavailable) {
                        try {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        } catch (e: Exception) {
                            Timber.e(e)
                            return
                        }
                    }
                }
            },
        )
    }

    companion object {

        /**
         * Any fragment already tagged MapAddressDialog is removed in the same transaction that
         * shows the new one, so only one is attached under that tag. The listener is set before
         * show. The bundle is read for "responseData" and "intentData".
         */
        fun mapAddressDialog(fm: FragmentManager, listener: IMapAddressResult, b: Bundle) {
            try {
                MapAddressDialog().apply {
                    arguments = b
                    val transaction: FragmentTransaction = fm.beginTransaction()
                    val prev: Fragment? =
                        fm.findFragmentByTag("MapAddressDialog")
                    if (prev != null) transaction.remove(prev)
                    listenerResult = listener
                    show(transaction, "MapAddressDialog")
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
