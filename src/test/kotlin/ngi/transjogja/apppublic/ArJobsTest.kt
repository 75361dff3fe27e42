package ngi.transjogja.apppublic

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.google.gson.JsonArray
import java.time.Duration
import kotlin.math.abs
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.presentation.features.ar.ArShelterActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusByStopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSensor

@RunWith(AppRunner::class)
class ArJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val sensors get() = app.getSystemService(SensorManager::class.java)

    /** A phone with a back camera, a gyroscope, its sensors, location on, camera and location granted. */
    @Before
    fun device() {
        TestServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        listOf(Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_ORIENTATION).forEach { shadowOf(sensors).addSensor(ShadowSensor.newInstance(it)) }
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setLocationEnabled(true)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** Home menu 5 starts the finder through its launcher, with an empty "intentData" bundle. */
    private fun open() = Robolectric.buildActivity(
        ArShelterActivity::class.java,
        Intent(app, ArShelterActivity::class.java).putExtra("intentData", Bundle())
    ).setup().get()

    /** The device stands between Malioboro 1 (330 m north) and Malioboro 2 (280 m south). */
    private fun walkTo(fixes: Int) {
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // One fix each ten seconds, the interval the app asks for.
        repeat(fixes) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = -7.7955; longitude = 110.3655; time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }
    }

    private fun labels(activity: ArShelterActivity) = (0 until activity.binding.inflateLayout.childCount)
        .map { activity.binding.inflateLayout.getChildAt(it) }
        .associateBy { it.findViewById<TextView>(R.id.name).text.toString() }

    @Test
    fun stopsInRadiusArePlacedByBearingAndOpenArrivals() {
        val activity = open()
        TestServer.waitUntil { activity.binding.seekBar.isEnabled }
        // The markers are rebuilt on every sixth fix.
        walkTo(6)
        TestServer.waitUntil { labels(activity).isNotEmpty() }
        assertTappablesShow(activity.window.decorView)
        val labels = labels(activity)
        // Within the 5 km radius, not Terminal Jombor (5.3 km).
        assertFalse("Terminal Jombor" in labels)
        assertEquals("333 m", labels.getValue("Malioboro 1").findViewById<TextView>(R.id.distance).text.toString())

        // Upright, the back camera facing north: the rotation vector of a 90 degree turn about east.
        val sensor = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(0.7071068f, 0f, 0f)).setTimestamp(1).build()
        )
        draw(activity)
        val layout = activity.binding.inflateLayout
        val ahead = labels.getValue("Malioboro 1")
        assertEquals(View.VISIBLE, ahead.visibility)
        assertTrue(abs(ahead.x + ahead.width / 2f - layout.width / 2f) < layout.width / 10f)
        // Behind the camera.
        assertEquals(View.INVISIBLE, labels.getValue("Malioboro 2").visibility)
        assertEquals(View.VISIBLE, labels.getValue("Tugu").visibility)

        // 1 km: Tugu (1.4 km) goes.
        slideToStart(activity.binding.seekBar)
        assertEquals("1 km", activity.binding.radiusText.text.toString())
        draw(activity)
        assertEquals(View.INVISIBLE, labels.getValue("Tugu").visibility)
        assertEquals(View.VISIBLE, ahead.visibility)

        ahead.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(NearbyBusByStopActivity::class.java.name, next.component!!.className)
        assertEquals("Malioboro 1", next.getBundleExtra("intentData")!!.getParcelable("responseData", BusStop::class.java)!!.name)
    }

    @Test
    fun noStopsWarnsAndRetryLoadsThem() {
        val data = TestServer.server.data
        val stops = data.remove("busStops")
        data.add("busStops", JsonArray())
        val activity = try {
            open().also { activity ->
                TestServer.waitUntil { activity.getString(R.string.halte_not_found) in visibleTexts(activity.window.decorView) }
            }
        } finally {
            data.add("busStops", stops)
        }

        TestServer.online(false)
        val offline = open()
        TestServer.waitUntil { offline.binding.retryButton.visibility == View.VISIBLE }
        TestServer.online(true)
        offline.binding.retryButton.performClick()
        TestServer.waitUntil { offline.binding.seekBar.isEnabled }
        walkTo(6)
        TestServer.waitUntil { labels(offline).isNotEmpty() }
    }

    /** What a device does to show a frame of the screen. */
    private fun draw(activity: ArShelterActivity) {
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    /** The thumb dragged to the left end and let go, as a finger does. */
    private fun slideToStart(seekBar: SeekBar) {
        val y = seekBar.height / 2f
        seekBar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, seekBar.width / 2f, y, 0))
        seekBar.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0f, y, 0))
        seekBar.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0f, y, 0))
    }
}

/**
 * The finder on a phone that lists a camera which its camera service refuses. A class of its own: a test's own
 * shadows make Robolectric build another sandbox, and the app's native settings library loads in one sandbox per JVM.
 */
@RunWith(AppRunner::class)
@Config(shadows = [ArJobsNoCameraTest.UnreachableCamera::class])
class ArJobsNoCameraTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        TestServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @Test
    fun cameraThatCannotBeOpenedSaysCameraNotFound() {
        val activity = Robolectric.buildActivity(ArShelterActivity::class.java,
            Intent(app, ArShelterActivity::class.java).putExtra("intentData", Bundle())).setup().get()
        TestServer.waitUntil { activity.getString(R.string.camera_not_found) in visibleTexts(activity.window.decorView) }
    }

    /** Camera.open() throws, as it does on a device when the camera service refuses the camera. */
    @Implements(Camera::class)
    class UnreachableCamera {
        companion object {
            @JvmStatic @Implementation fun getNumberOfCameras() = 1
            @JvmStatic @Implementation fun open(): Camera = throw RuntimeException("Fail to connect to camera service")
        }
    }
}
