/*
 * Shows the camera preview with augmented-reality markers for bus stops that lie within a radius
 * the user picks, in kilometres, on a seek bar. Bus stops come from ArShelterViewModel and the
 * current location comes from LocationViewModel. setArView keeps only the stops within the radius,
 * inflates one marker view per stop into inflateLayout and hands the kept stops to both
 * arOverlayView and drawSurfaceView through updateLatestLocation. Sensor events drive the
 * overlay's projection matrix and the compass offset of drawSurfaceView. The camera, sensors and
 * GPS start only after the AR permission is granted. The camera is released on pause and rebuilt
 * on resume, and the sensors are unregistered on stop.
 */
package ngi.transjogja.apppublic.presentation.features.ar

import android.content.Intent
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.opengl.Matrix
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.ActivityArShelterBinding
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.isGyroscopeSensor
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.common.snackBarWarning
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusByStopActivity
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.ar.ARCamera
import ngi.transjogja.apppublic.util.ar.AROverlayView
import ngi.transjogja.apppublic.util.ar.Config
import ngi.transjogja.apppublic.util.ar.PlacesModel
import ngi.transjogja.apppublic.util.gps.GpsEvent
import ngi.transjogja.apppublic.util.gps.GpsUtils
import ngi.transjogja.apppublic.util.gps.LocationViewModel
import ngi.transjogja.apppublic.util.gps.OnGpsListener
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.permission.PermissionResult
import ngi.transjogja.apppublic.util.permission.permissionAR
import timber.log.Timber
import javax.inject.Inject

/**
 * The binding is inflated through the base class with ActivityArShelterBinding::inflate, and the
 * activity registers itself as the SensorEventListener in registerSensors.
 */
@AndroidEntryPoint
class ArShelterActivity :
    Hilt_ArShelterActivity<ActivityArShelterBinding>(
        ActivityArShelterBinding::inflate
    ), SensorEventListener {

    private var arCamera: ARCamera? = null
    private var arOverlayView: AROverlayView? = null
    /**
     * A null value means no camera is open; onResume and onGpsAndCamera use null as the signal to
     * rebuild the camera view, sensors and overlay, and releaseCamera puts it back to null.
     */
    private var camera: Camera? = null
    private var sensorManager: SensorManager? = null
    private var compass: Sensor? = null
    /**
     * Counts every location update received; only its value modulo 6 is used, to space out marker
     * rebuilds.
     */
    private var countUpdateArView: Int = 0
    /**
     * Set only in onGpsAndCamera, so that onResume can reopen the camera after a pause without
     * asking for permission again.
     */
    private var isPermissionGranted: Boolean = false
    private val viewModel: ArShelterViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()
    /**
     * Filled once, from the first non-empty successful load; later successes are ignored while it
     * holds data.
     */
    private val busStops: ArrayList<BusStop> = arrayListOf()
    /**
     * Rebuilt by setArView with only the stops inside the radius; the seek bar passes it on again
     * when a drag ends.
     */
    private val placeList = ArrayList<PlacesModel>()
    /**
     * The current radius in kilometres; the seek-bar listener sets it to progress + 1.
     */
    private var radius = 5
    private val radiusMax = 5

    @Inject
    lateinit var gpsUtils: GpsUtils
    /**
     * The last fix from LocationViewModel; while it is null, setArView and the seek-bar refresh do
     * nothing.
     */
    var location: Location? = null

    @Throws(Settings.SettingNotFoundException::class)
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding.apply {
            radiusText.text = "$radius ${resources.getString(R.string.kilometer)}"
            radiusTextMax.text =
                "$radiusMax ${resources.getString(R.string.kilometer)}"
            // Progress runs from 0 to 4 and maps to a radius of 1 to 5 km in onProgressChanged.
            seekBar.max = radiusMax - 1
            seekBar.progress = radius

            // The overlay receives the marker container and the starting radius; initArOverlayView
            // attaches it to cameraContainer later.
            arOverlayView = AROverlayView(
                this@ArShelterActivity,
                inflateLayout,
                radius
            )
        }

        sensorManager = getSystemService(SENSOR_SERVICE) as? SensorManager
        // This sensor supplies the azimuth in values[0], which onSensorChanged passes to
        // drawSurfaceView.
        compass = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)

        // Camera, sensors and GPS start only from the permission result, not here.
        requestPermission()
    }

    override fun initListener() {
        // API 33 and newer use OnBackInvokedDispatcher and older versions use
        // OnBackPressedCallback; both paths and the nav icon end in onBackPressedHandle.
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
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

        binding.apply {
            imageNav.setOnClickListener {
                onBackPressedHandle()
            }

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // For example, progress 2 gives a radius of 3 km; the label updates live, but
                    // the markers are filtered again only when the drag ends.
                    radius = progress + 1
                    radiusText.text = "$radius ${resources.getString(R.string.kilometer)}"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Reuses the current placeList with the new radius rather than rebuilding it,
                    // and needs both a location and built markers.
                    if (placeList.isNotEmpty() && location != null) {
                        updateLatestLocation(location!!, placeList, radius)
                    }
                }
            })

            retryButton.setOnClickListener {
                // Loads the stops again after an error, which re-enters the Loading, Success or
                // Error branches below.
                viewModel.busStops()
            }
        }
    }

    private fun onBackPressedHandle() {
        // Every back path returns RESULT_OK to the caller before closing.
        setResult(RESULT_OK)
        finish()
    }

    override fun subscribeToObservables() {
        // Each state of the bus-stop load toggles the seek bar, progress bar and retry button, so
        // the radius can't be changed during a load.
        FlowObserver(this, viewModel.busStops) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    binding.apply {
                        seekBar.isEnabled = false
                        retryButton.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                    }
                }
                is Resource.Success -> {
                    binding.apply {
                        seekBar.isEnabled = true
                        progressBar.visibility = View.GONE
                        // Hint stays visible until a location fix is known
                        messageLocation.visibility = if (location == null) View.VISIBLE else View.GONE
                    }

                    if (resource.data.isEmpty()) {
                        snackBarWarning(
                            rootView(), getString(R.string.halte_not_found)
                        )
                    }

                    // The busStops.isEmpty() guard stops a repeated success from appending the
                    // same stops twice.
                    if (resource.data.isNotEmpty() && busStops.isEmpty()) {
                        busStops.addAll(resource.data)
                        setArView(busStops)
                    }
                }
                is Resource.Error -> {
                    binding.apply {
                        progressBar.visibility = View.GONE
                        retryButton.visibility = View.VISIBLE
                    }
                    snackBarNegative(rootView(), resource.message)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // Fetches again on each resume unless the last result was already a success.
            if (busStops.value !is Resource.Success) {
                busStops()
            }
        }

        // After onPause released the camera, camera is null, so a granted permission rebuilds the
        // preview, sensors and overlay.
        if (isPermissionGranted && camera == null) {
            initArCameraView()
            registerSensors()
            initArOverlayView()
        }

        // An empty placeList means markers were never built, for example because no location had
        // arrived yet; setArView does nothing while location is still null.
        if (viewModel.busStops.value is Resource.Success && placeList.isEmpty()) {
            setArView(busStops)
        }
    }

    override fun onPause() {
        // Releasing on every pause keeps the camera == null check in onResume meaningful.
        releaseCamera()
        super.onPause()
    }

    override fun onStop() {
        // Sensors stay registered through onPause and stop only here; onResume registers them
        // again when it rebuilds the camera.
        sensorManager?.unregisterListener(this)
        super.onStop()
    }

    /**
     * Runs on the main thread; a null result ends the coroutine without handling anything.
     */
    private fun requestPermission() = lifecycleScope.launch(Dispatchers.Main) {
        val result = permissionAR(this@ArShelterActivity) ?: return@launch
        handleResultPermissions(result)
    }

    private fun handleResultPermissions(permissionResult: PermissionResult) {
        try {
            when (permissionResult) {
                is PermissionResult.PermissionGranted -> {
                    // Turns on camera and GPS and hides the location hint.
                    onGpsAndCamera()
                    binding.messageLocation.visibility = View.GONE
                }
                is PermissionResult.PermissionDenied -> {
                    settingDialog(resources.getString(R.string.permission_denied))
                    binding.messageLocation.visibility = View.VISIBLE
                }
                is PermissionResult.ShowRational -> {
                    // ShowRational asks again straight away and keeps the hint visible.
                    requestPermission()
                    binding.messageLocation.visibility = View.VISIBLE
                }
                is PermissionResult.PermissionDeniedPermanently -> {
                    settingDialog(resources.getString(R.string.permission_denied))
                    binding.messageLocation.visibility = View.VISIBLE
                }
                else -> {
                    binding.messageLocation.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            // Any exception while handling the result is only logged.
            Timber.e(e)
        }
    }

    private fun onGpsAndCamera() {
        isPermissionGranted = true

        // Skips the rebuild when onResume has already opened the camera.
        if (camera == null) {
            initArCameraView()
            registerSensors()
            initArOverlayView()
        }

        // The location observer is attached inside the GPS callback, so location updates start
        // only once turnOnGps reports an event; Unavailable also opens the system location
        // settings.
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {
                locationViewModel.locationData().observe(
                    this@ArShelterActivity
                ) { locate ->
                    location = locate

                    // Refresh the AR markers on every sixth location update
                    countUpdateArView++
                    if (camera != null && countUpdateArView.mod(6) == 1) {
                        // The counter starts at 0, so updates 1, 7, 13 and so on match mod 6 == 1,
                        // and the first fix draws markers at once; nothing is drawn while the
                        // camera is released.
                        setArView(busStops)
                    }
                }

                if (event == GpsEvent.Unavailable) {
                    try {
                        // Failure to open the settings screen is logged and ignored.
                        startActivity(
                            Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS
                            )
                        )
                    } catch (ex: java.lang.Exception) {
                        Timber.e(ex)
                    }
                }
            }
        })
    }

    /**
     * Rebuilds every marker from scratch: it clears the container and placeList, measures the
     * distance to each stop, keeps stops within the radius, inflates a view for each and then
     * pushes the list to both overlays.
     */
    fun setArView(data: List<BusStop>) {
        try {
            if (location != null && data.isNotEmpty()) {
                // Disabled during the rebuild and enabled again after the loop or in the catch.
                binding.seekBar.isEnabled = false

                binding.inflateLayout.removeAllViews()
                placeList.clear()

                for (item in data) {
                    val itemLocation = Location("AR")
                    itemLocation.latitude = item.lat
                    itemLocation.longitude = item.lng
                    // distanceTo returns metres; the elvis fallback of 0f is not reached here,
                    // because location was checked above.
                    val distance = location?.distanceTo(itemLocation) ?: 0f

                    // Compares kilometres: a stop 3200 m away gives 3.2, which is kept for radius
                    // 5 and dropped for radius 3.
                    if (distance / 1000 <= radius) {
                        val placesModel = PlacesModel()
                        placesModel.placeId = item.id
                        placesModel.placeName = item.name
                        placesModel.placeLat = item.lat
                        placesModel.placeLng = item.lng
                        placesModel.distance = distance

                        try {
                            // One view_ar layout per kept stop, showing the name and the distance
                            // formatted by Config.cDist.
                            val layout = layoutInflater.inflate(R.layout.view_ar, null)
                            val name = layout.findViewById(R.id.name) as TextView
                            val distanceTv = layout.findViewById(R.id.distance) as TextView
                            name.text = placesModel.placeName
                            distanceTv.text = Config.cDist(placesModel.distance)

                            layout.setOnClickListener {
                                // Tapping a marker opens NearbyBusByStopActivity with the tapped
                                // stop under the key "responseData".
                                safetyNavigateBundle(
                                    NearbyBusByStopActivity(),
                                    bundleOf(
                                        "responseData" to item
                                    )
                                )
                            }

                            binding.inflateLayout.addView(layout)
                        } catch (ex: java.lang.Exception) {
                            Timber.e(ex)
                        }

                        // The model is added after the inflation try block, so it is added even if
                        // inflation throws.
                        placeList.add(placesModel)
                    }
                }

                // Sends the new list and radius to arOverlayView and drawSurfaceView.
                if (location != null) updateLatestLocation(location!!, placeList, radius)
                binding.seekBar.isEnabled = true
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            ex.message.toString()
            binding.seekBar.isEnabled = true
        }
    }

    private fun sensorCheck(): Int {
        // Chooses TYPE_ROTATION_VECTOR when isGyroscopeSensor() is true and
        // TYPE_GEOMAGNETIC_ROTATION_VECTOR otherwise; onSensorChanged calls it again to match
        // event types.
        return if (isGyroscopeSensor()) {
            Sensor.TYPE_ROTATION_VECTOR
        } else {
            Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR
        }
    }

    private fun initArCameraView() {
        try {
            // Re-attaches surfaceView to cameraContainer before arCamera is added.
            reloadSurfaceView()
            if (arCamera == null) {
                arCamera = ARCamera(this, binding.surfaceView)
            }
            // addView throws when a view already has a parent, so arCamera is first detached from
            // any earlier container.
            if (arCamera?.parent != null) {
                (arCamera?.parent as ViewGroup).removeView(arCamera)
            }
            binding.cameraContainer.addView(arCamera)
            arCamera?.keepScreenOn = true
            // Opens the device camera last, after the views are in place.
            initCamera()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    private fun initCamera() {
        // Camera.open() takes the first back-facing camera; any failure is logged and shown as a
        // camera-not-found snackbar.
        if (Camera.getNumberOfCameras() > 0) {
            try {
                camera = Camera.open()
                camera?.startPreview()
                arCamera?.setCamera(camera)
            } catch (ex: java.lang.Exception) {
                Timber.e(ex)
                ex.message.toString()
                snackBarNegative(rootView(), getString(R.string.camera_not_found))
            }
        }
    }

    private fun reloadSurfaceView() {
        binding.let {
            if (it.surfaceView.parent != null) {
                (it.surfaceView.parent as ViewGroup).removeView(it.surfaceView)
            }
            it.cameraContainer.addView(it.surfaceView)
        }
    }

    private fun registerSensors() {
        // Registers two listeners: the rotation-vector sensor for the overlay's projection and the
        // orientation sensor for the compass offset.
        sensorManager?.registerListener(
            this,
            sensorManager?.getDefaultSensor(sensorCheck()),
            SensorManager.SENSOR_DELAY_GAME
        )
        sensorManager?.registerListener(
            this,
            compass, SensorManager.SENSOR_DELAY_GAME

        )
    }

    private fun initArOverlayView() {
        try {
            // Detached first for the same reason as arCamera, since onResume may add the overlay
            // again.
            if (arOverlayView?.parent != null) {
                (arOverlayView?.parent as ViewGroup).removeView(arOverlayView)
            }
            binding.cameraContainer.addView(arOverlayView)
        } catch (ex: java.lang.Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Detaches the camera from arCamera before stopping the preview and releasing it; both fields
     * end as null, so the next resume rebuilds them.
     */
    private fun releaseCamera() {
        try {
            arCamera?.setCamera(null)
            (arCamera?.parent as? ViewGroup)?.removeView(arCamera)
            arCamera = null
            camera?.setPreviewCallback(null)
            camera?.stopPreview()
            camera?.release()
            camera = null
        } catch (ex: java.lang.Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Gives the same location, list and radius to both arOverlayView and drawSurfaceView, and
     * hides the location hint.
     */
    private fun updateLatestLocation(location: Location, data: List<PlacesModel>, distance: Int) {
        binding.apply {
            messageLocation.visibility = View.GONE

            arOverlayView?.also {
                it.updateCurrentLocation(location)
                it.updateFilter(inflateLayout, data, distance, true)
            }

            drawSurfaceView.updateCurrentLocation(location)
            drawSurfaceView.updateFilter(inflateLayout, data, distance, true)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Handles only the rotation sensor chosen by sensorCheck.
        if (event?.sensor?.type == sensorCheck()) {
            val rotationMatrix = FloatArray(16)
            val rotatedProjectionMatrix = FloatArray(16)
            // When arCamera is null, a new 16-element array is used instead.
            val projectionMatrix = arCamera?.projectionMatrix ?: FloatArray(16)

            // A 16-element array makes getRotationMatrixFromVector write a 4x4 matrix, which
            // matches the OpenGL matrix layout used by multiplyMM.
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
            // Stores projection × rotation, so the overlay projects markers through the current
            // device orientation.
            Matrix.multiplyMM(
                rotatedProjectionMatrix,
                0,
                projectionMatrix,
                0,
                rotationMatrix,
                0
            )

            arOverlayView?.updateRotatedProjectionMatrix(rotatedProjectionMatrix)
        }

        if (event?.sensor?.type == Sensor.TYPE_ORIENTATION) {
            // values[0] of the orientation sensor is the azimuth in degrees; invalidate redraws
            // drawSurfaceView with the new offset.
            val azimuth = event.values[0]
            binding.drawSurfaceView.setOffset(azimuth)
            binding.drawSurfaceView.invalidate()
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
