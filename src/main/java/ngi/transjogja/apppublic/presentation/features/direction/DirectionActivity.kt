/*
 * Lets the user choose a departure and a destination place, then opens DirectionListActivity with
 * both places. Typing in either field runs a keyword search through DirectionViewModel, and the
 * results fill addressPlaceAdapter. A tap on a result and a result from MapAddressDialog both go
 * through setDataAndNext. That method stores the place for the field given by isFocus, moves focus
 * to any field that is still empty and, once both are set, navigates after one second. At start
 * the screen asks for location permission; once GPS reports in, an empty departure field gets the
 * current-location label and its coordinates are kept up to date.
 */
package ngi.transjogja.apppublic.presentation.features.direction

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity
import ngi.transjogja.apppublic.databinding.ActivityDirectionBinding
import ngi.transjogja.apppublic.extension.enabled
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMaxSdk33
import ngi.transjogja.apppublic.extension.slideVerticalTransitionMaxSdk33
import ngi.transjogja.apppublic.extension.slideVerticalTransitionMinSdk34
import ngi.transjogja.apppublic.presentation.base.BaseActivity
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.features.direction.component.AddressPlaceAdapter
import ngi.transjogja.apppublic.presentation.features.direction.component.IAddressPlaceAdapter
import ngi.transjogja.apppublic.presentation.features.direction.list.DirectionListActivity
import ngi.transjogja.apppublic.presentation.features.direction.mapAddress.IMapAddressResult
import ngi.transjogja.apppublic.presentation.features.direction.mapAddress.MapAddressDialog
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.gps.GpsEvent
import ngi.transjogja.apppublic.util.gps.GpsUtils
import ngi.transjogja.apppublic.util.gps.LocationViewModel
import ngi.transjogja.apppublic.util.gps.OnGpsListener
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.permission.PermissionResult
import ngi.transjogja.apppublic.util.permission.permissionLocation
import ngi.transjogja.apppublic.util.view.AfterTextChangeListener
import timber.log.Timber

@AndroidEntryPoint
class DirectionActivity : Hilt_DirectionActivity<ActivityDirectionBinding>(
    ActivityDirectionBinding::inflate
), IAddressPlaceAdapter, IMapAddressResult {

    /**
     * Can only be set inside this activity. It stays null until a place is picked for the
     * departure field or GPS fills it, and it is sent as the "departureLocation" parcelable to the
     * list screen.
     */
    var departureLocation: AddressPlaceEntity? = null
        private set

    var destinationLocation: AddressPlaceEntity? = null
        private set

    /**
     * Holds the pending delayed navigation. It is cancelled and replaced each time both places
     * become set, so several picks within one second lead to only one navigation.
     */
    private var directionMoveJob: Job? = null

    @Inject
    lateinit var gpsUtils: GpsUtils

    private val viewModel: DirectionViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()

    val addressPlaceAdapter = AddressPlaceAdapter()

    // 0 = departure field focused, 1 = destination field focused
    var isFocus = 1
    /**
     * Skips one search. setDataAndNext sets it to false before setText, so the text change that
     * setText causes does not start a new query; searchAddress then sets it back to true.
     */
    private var selectAddress = true

    override fun initViews(savedInstanceState: Bundle?) {
        slideVerticalTransitionMinSdk34()
        super.initViews(savedInstanceState)
        binding.recyclerView.overScrollNever()
        // The adapter reports taps to this activity through onAddressPlaceAdapter.
        // requestPermission starts the permission and GPS chain.
        binding.recyclerView.adapter = addressPlaceAdapter.apply { listener = this@DirectionActivity }
        requestPermission()
    }

    override fun initListener() {
        // From API 33 the callback is registered on OnBackInvokedDispatcher, and on older versions
        // on onBackPressedDispatcher. Both, and the nav icon, call onBackPressedHandle.
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) { onBackPressedHandle() }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedHandle()
                }
            })
        }

        binding.imageNav.setOnClickListener { onBackPressedHandle() }

        // The focus listeners only record which field was last focused. Later taps and map results
        // fill that field, not the field whose text started the search.
        binding.departureText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) isFocus = 0 }

        binding.departureText.addTextChangedListener(object : AfterTextChangeListener() {
            override fun onStateChanged(s: Editable) {
                searchAddress(s.toString())
            }
        })

        binding.destinationText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) isFocus = 1 }

        binding.destinationText.addTextChangedListener(object : AfterTextChangeListener() {
            override fun onStateChanged(s: Editable) {
                searchAddress(s.toString())
            }
        })

        // Starts with destination focused, which matches the default isFocus of 1.
        binding.destinationText.requestFocus()

        // The button is disabled, bounces, opens the dialog when the animation ends and is enabled
        // again after 1000 ms, so taps during that second are ignored.
        binding.selectMap.setOnClickListener { view ->
            lifecycleScope.launch(Dispatchers.Main) {
                view.isEnabled = false
                with(AnimationUtils.loadAnimation(this@DirectionActivity, R.anim.button_bounce)) {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) { /*Unused*/ }

                        override fun onAnimationEnd(animation: Animation) {
                            try {
                                MapAddressDialog.mapAddressDialog(
                                    supportFragmentManager,
                                    this@DirectionActivity,
                                    Bundle().apply {
                                        // The dialog gets the field index as "responseData" and
                                        // the place already stored for that field, which may be
                                        // null, as "intentData". It returns its result through
                                        // onMapAddressResult.
                                        putInt("responseData", isFocus)
                                        putParcelable("intentData", if (isFocus == 1) destinationLocation else departureLocation)
                                    }
                                )
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation) { /*Unused*/ }

                    })
                    view.startAnimation(this@with)
                }
                delay(1000L)
                view.enabled()
            }
        }
    }

    private fun onBackPressedHandle() {
        finish()
        slideVerticalTransitionMaxSdk33(true)
    }

    override fun subscribeToObservables() {
        // On Loading the list is cleared and the shimmer shows. On Success the results are added,
        // and an empty list shows the empty image. On Error only a snackbar shows, and the list
        // stays cleared from Loading.
        FlowObserver(this, viewModel.addressByKeyword) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    binding.imageEmpty.visibility = View.GONE
                    addressPlaceAdapter.clearAdapter()
                    binding.shimmer.startShimmer()
                    binding.shimmer.visibility = View.VISIBLE
                }

                is Resource.Success -> {
                    binding.shimmer.stopShimmer()
                    binding.shimmer.visibility = View.GONE
                    addressPlaceAdapter.addAll(resource.data)
                    binding.imageEmpty.visibility = if (resource.data.isEmpty()) View.VISIBLE else View.GONE
                }

                is Resource.Error -> {
                    binding.shimmer.stopShimmer()
                    binding.shimmer.visibility = View.GONE
                    snackBarNegative(rootView(), resource.message)
                }
            }
        }

        // Only Success and Error are handled here; any Loading value leaves the view as it is.
        FlowObserver(this, viewModel.getAddressPlace) { resource ->
            if (resource is Resource.Success) {
                binding.shimmer.stopShimmer()
                binding.shimmer.visibility = View.GONE
                addressPlaceAdapter.apply {
                    addAllCheckData(resource.data)
                }
                binding.imageEmpty.visibility = if (resource.data.isEmpty()) View.VISIBLE else View.GONE
            }
            if (resource is Resource.Error) {
                snackBarNegative(rootView(), resource.message)
            }
        }

        // A failure to store a chosen place is only logged and never shown to the user.
        FlowObserver(this, viewModel.addressPlaceInsert) { resource ->
            if (resource is Resource.Error) {
                Timber.tag("AddressPlace").d(resource.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests again only while the last value is not Success. A Loading or Error value leads
        // to a new request on every resume, but after one Success it is not fetched again.
        if (viewModel.getAddressPlace.value !is Resource.Success) {
            viewModel.getAddressPlace()
        }
    }

    private fun searchAddress(keyword: String) {
        // Text equal to the current-location label is never searched, so the GPS fill in onGps
        // does not start a query.
        if (selectAddress && keyword != resources.getString(R.string.lokasimu_sekarang)) {
            viewModel.addressByKeyword(keyword)
        }
        selectAddress = true
    }

    override fun onAddressPlaceAdapter(data: AddressPlaceEntity) {
        setDataAndNext(isFocus, data)
    }

    override fun onMapAddressResult(isFocus: Int, data: AddressPlaceEntity) {
        setDataAndNext(isFocus, data)
    }

    /**
     * The isFocus parameter hides the field of the same name. Map results use the index the dialog
     * was given, and adapter taps use the field's value at the time of the tap.
     */
    private fun setDataAndNext(isFocus: Int, data: AddressPlaceEntity) {
        selectAddress = false
        with(binding) {
            when (isFocus) {
                0 -> {
                    departureLocation = data
                    departureText.setText(data.name)
                }

                1 -> {
                    destinationLocation = data
                    destinationText.setText(data.name)
                }
            }
            // The departure field is checked first. Example: the destination is picked while
            // departure is empty, so departure gets focus and the with block ends without
            // navigating.
            if (departureLocation == null || departureText.text.isNullOrEmpty()) {
                departureText.requestFocus()
                return@with
            }
            if (destinationLocation == null || destinationText.text.isNullOrEmpty()) {
                destinationText.requestFocus()
                return@with
            }
            try {
                // Cancelling a running earlier job makes sure only the latest pair of places is
                // passed on.
                val job = directionMoveJob ?: null
                if (job != null && job.isActive) directionMoveJob?.cancel()
                directionMoveJob = lifecycleScope.launch {
                    delay(1000L)
                    try {
                        // Set back to true so the next typed text searches again, even if the
                        // watcher did not reset it.
                        selectAddress = true
                        val bundle = Bundle().apply {
                            putParcelable("departureLocation", departureLocation)
                            putParcelable("destinationLocation", destinationLocation)
                        }
                        // Navigation and the slide transition run in a child coroutine on the main
                        // dispatcher. Errors while building the bundle are logged and stop the
                        // navigation.
                        launch(Dispatchers.Main) {
                            safetyNavigateBundle(DirectionListActivity(), bundle)
                            slideHorizontalTransitionMaxSdk33()
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // Runs for every pick, even when navigation was skipped, because return@with leaves only
        // the with block.
        viewModel.addressPlaceInsert(data)
    }

    private fun requestPermission() = lifecycleScope.launch(Dispatchers.Main) {
        // A null result from permissionLocation ends the request without a dialog or GPS.
        val permissionResult = permissionLocation(this@DirectionActivity) ?: return@launch
        handleResultPermissions(permissionResult)
    }

    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> onGps()

            is PermissionResult.PermissionDenied -> settingDialog(resources.getString(R.string.permission_location_denied))
            is PermissionResult.ShowRational -> requestPermission()
            is PermissionResult.PermissionDeniedPermanently -> {
                settingDialog(resources.getString(R.string.permission_location_denied))
            }
        }
    }

    private fun onGps() {
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {
                // An observer is registered each time the GPS listener fires. Each location update
                // can fill the departure field and refresh departureLocation.
                locationViewModel.locationData().observe(this@DirectionActivity) { location ->
                    with(binding) {
                        // The label is put into departure only if departure is empty, the
                        // departure field was not the last one focused, and destination does not
                        // already hold the label. Example: at start isFocus is 1 and both fields
                        // are empty, so departure shows the label.
                        if (departureText.text.isNullOrEmpty() && isFocus != 0 && destinationText.text.toString() != resources.getString(R.string.lokasimu_sekarang)) {
                            departureText.setText(R.string.lokasimu_sekarang)
                        }
                        // While departure shows the label, departureLocation is rebuilt from the
                        // latest coordinates with the label as its name. This keeps the place sent
                        // to the list screen current.
                        if (departureText.text.toString() == resources.getString(R.string.lokasimu_sekarang)) {
                            departureLocation = AddressPlaceEntity(
                                lat = location.latitude,
                                lng = location.longitude,
                                name = resources.getString(R.string.lokasimu_sekarang)
                            )
                        }
                    }
                }
                // When GPS is reported unavailable, the system location settings screen opens. If
                // it cannot be started, the error is logged.
                if (event == GpsEvent.Unavailable) {
                    try {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        })
    }

}
