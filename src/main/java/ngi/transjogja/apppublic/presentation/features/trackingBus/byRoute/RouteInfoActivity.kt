/*
 * Shows a searchable list of routes and opens a map screen for the route the user taps. Setup
 * attaches the adapter, sends every search-box edit to the view model's filter, then asks for
 * location permission and, once it is granted, asks GpsUtils to turn GPS on. Two flows from
 * TrackingBusViewModel drive the list: routesLocale reports loading, error and success for the
 * full route load, and filteredRoute delivers the search results. onResume reloads routes until a
 * Success has been seen. Coming back from the map with RESULT_OK reapplies the current keyword and
 * calls inAppsReview.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.ActivityRouteInfoBinding
import ngi.transjogja.apppublic.domain.model.Route
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMaxSdk33
import ngi.transjogja.apppublic.presentation.base.BaseActivity
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.common.snackBarWarning
import ngi.transjogja.apppublic.presentation.features.trackingBus.TrackingBusViewModel
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.component.IRouteInfoAdapter
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.component.RouteInfoAdapter
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.gps.GpsEvent
import ngi.transjogja.apppublic.util.gps.GpsUtils
import ngi.transjogja.apppublic.util.gps.OnGpsListener
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.permission.PermissionResult
import ngi.transjogja.apppublic.util.permission.permissionLocation
import ngi.transjogja.apppublic.util.view.AfterTextChangeListener
import timber.log.Timber

@AndroidEntryPoint
class RouteInfoActivity : Hilt_RouteInfoActivity<ActivityRouteInfoBinding>(
    ActivityRouteInfoBinding::inflate
), IRouteInfoAdapter {

    @Inject
    lateinit var gpsUtils: GpsUtils

    @Inject
    lateinit var routeInfoAdapter: RouteInfoAdapter
    private val viewModel: TrackingBusViewModel by viewModels()

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An empty keyword skips re-filtering, so the list is left as it was.
                if (!binding.keyword.text.isNullOrEmpty()) {
                    viewModel.filteredRoute(binding.keyword.text.toString())
                }
                viewModel.inAppsReview()
            }
        }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(binding) {
            overScrollNever(recyclerView)
            recyclerView.apply {
                // The listener is set before the adapter is attached, so row taps reach
                // onRouteInfoAdapter.
                routeInfoAdapter.listener = this@RouteInfoActivity
                adapter = routeInfoAdapter
            }
            // Every edit passes the whole current text, including an empty string after clearing,
            // to filteredRoute.
            keyword.addTextChangedListener(object : AfterTextChangeListener() {
                override fun onStateChanged(s: Editable) {
                    viewModel.filteredRoute(s.toString())
                }
            })
        }
        // The permission request is started from initViews, so it runs each time initViews does.
        requestPermission()
    }

    override fun initListener() {
        with(binding) {
            imageNav.setOnClickListener {
                finish()
            }

            retryButton.setOnClickListener {
                viewModel.routesLocale()
            }
        }
    }

    override fun subscribeToObservables() {
        with(binding) {
            FlowObserver(this@RouteInfoActivity, viewModel.routesLocale, onState = { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        retryButton.isVisible = false
                        // The shimmer appears only when no rows are listed yet, so a reload keeps
                        // earlier rows visible instead of covering them.
                        if (routeInfoAdapter.items.isEmpty()) {
                            shimmer.startShimmer()
                            shimmer.isVisible = true
                        }
                    }

                    is Resource.Error -> {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false
                        // Retry is offered only when there is nothing to show. If rows are already
                        // listed, an error produces only the snackbar.
                        retryButton.isVisible = routeInfoAdapter.items.isEmpty()
                        snackBarNegative(rootView(), resource.message)
                    }

                    is Resource.Success -> {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false
                        // The data goes to addAllCheckData even when it is empty, and in that case
                        // a warning snackbar with the resource's message follows.
                        routeInfoAdapter.addAllCheckData(resource.data)
                        if (resource.data.isEmpty()) snackBarWarning(
                            rootView(), resource.message
                        )
                    }
                }
            })

            // Each filtered list is handed straight to addAll, with no loading or error handling.
            FlowObserver(this@RouteInfoActivity, viewModel.filteredRoute, onState = {
                routeInfoAdapter.addAll(it)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Any state other than Success, such as an earlier Error, starts a fresh load on every
        // resume.
        if (viewModel.routesLocale.value !is Resource.Success) {
            viewModel.routesLocale()
        }
    }

    override fun onRouteInfoAdapter(data: Route) {
        // The route travels two levels deep, under "responseData" inside the "intentData" extra,
        // so the map screen must read both keys.
        val responseData = bundleOf("responseData" to data)
        try {
            launcher.launch(Intent(this, RouteInfoMapActivity::class.java).putExtra(
                "intentData", responseData
            ))
        } catch (e: Exception) {
            Timber.e(e)
            e.message.toString()
            // If the launch throws, the same bundle is passed to safetyNavigateBundle instead.
            safetyNavigateBundle(
                RouteInfoMapActivity(), bundle = responseData
            )
        }
        // The slide transition runs after either path.
        slideHorizontalTransitionMaxSdk33()
    }

    private fun requestPermission(): Job = lifecycleScope.launch(Dispatchers.Main) {
        // A null result ends the coroutine without any handling or dialog.
        val result = permissionLocation(this@RouteInfoActivity) ?: return@launch
        handleResultPermissions(result)
    }

    private fun handleResultPermissions(
        result: PermissionResult
    ) {
        if (result is PermissionResult.PermissionGranted) {
            onGps()
        } else if (result is PermissionResult.PermissionDenied) {
            settingDialog(resources.getString(R.string.permission_location_denied))
        } else if (result is PermissionResult.ShowRational) {
            // A rationale result simply asks again, so repeated rationale answers keep
            // re-requesting.
            requestPermission()
        } else if (result is PermissionResult.PermissionDeniedPermanently) {
            settingDialog(resources.getString(R.string.permission_location_denied))
        }
    }

    private fun onGps() {
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {
                // Only GpsEvent.Unavailable is acted on, by opening the system location settings.
                // If starting that screen fails, the error is only logged.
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
