/*
 * Drives the thematic map screen under Robolectric against the shared test server. Each test opens
 * the screen, waits until the server's points become map markers, and then checks one area: the
 * category filter sheet, the intents the info window launches, retry resuming at the failed stage,
 * or the no-data message. Tests change lists in the server's live data object through withData,
 * which puts the original back afterwards so later tests see the data file unchanged. The setup
 * step starts the server and grants both location permissions before any screen is built.
 */
package ngi.transjogja.apppublic

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import java.time.Duration
import ngi.transjogja.apppublic.data.remote.dto.Thematic
import ngi.transjogja.apppublic.presentation.features.thematic.ThematicMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppRunner::class)
class ThematicJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each use reads the server's current data object rather than one
     * captured when the test instance was made.
     */
    private val data get() = TestServer.server.data

    @Before
    fun server() {
        TestServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** Home menu 7 opens the map with a plain intent. */
    private fun open() = Robolectric.buildActivity(ThematicMapActivity::class.java, Intent(app, ThematicMapActivity::class.java)).setup().get()

    /**
     * Any exception while reading the markers counts as an empty list, so waitUntil can poll this
     * from the start without failing. The list is copied so later changes on the map do not alter
     * it.
     */
    private fun markers(activity: ThematicMapActivity) = runCatching { activity.googleMap.markers.toList() }.getOrDefault(emptyList())

    private fun shows(activity: Activity, text: String) = text in visibleTexts(activity.window.decorView)

    /** Runs [block] with the server's [key] list replaced, putting the data file's list back after. */
    private fun withData(key: String, value: JsonArray, block: () -> Unit) {
        // JsonObject.remove returns the current list, which is kept so it can be put back; add
        // under the same key then installs the replacement.
        val saved = data.remove(key)
        data.add(key, value)
        try {
            block()
        } finally {
            // Runs even when block throws or an assertion fails, so the next test still finds the
            // data file's list.
            data.add(key, saved)
        }
    }

    @Test
    fun pointsShowAsCategoryMarkersAndFilterHidesThem() {
        val activity = open()
        // The server data holds three points: two under the first category and one under the
        // second.
        TestServer.waitUntil { markers(activity).size == 3 }
        assertTrue(activity.googleMap.isTrafficEnabled)
        // Each point wears its category's marker icon.
        markers(activity).forEach { assertNotNull(it.icon) }
        // The screen keeps the ids of all loaded categories, joined by commas.
        assertEquals("1,2", activity.categoryId)
        assertTappablesShow(activity.window.decorView)

        activity.binding.filterMap.performClick()
        TestServer.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Each row contributes its point count first and then its category name, in the server's
        // category order.
        assertEquals(listOf("2 locations", "Wisata", "1 locations", "Rumah Sakit"), visibleTexts(list))
        assertTappablesShow(dialog.window!!.decorView)
        // Switch "Wisata" off and apply.
        list.getChildAt(0).findViewById<View>(R.id.switcher).performClick()
        dialog.findViewById<View>(R.id.button).performClick()
        // The screen waits a moment after the sheet closes before it changes the markers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // With the first category off, two of the three markers are hidden and only the second
        // category's single point is left visible.
        TestServer.waitUntil { !dialog.isShowing && markers(activity).count { it.isVisible } == 1 }
        // Each marker's tag holds the Thematic it was drawn from.
        assertEquals("RS Bethesda", (markers(activity).single { it.isVisible }.tag as Thematic).name)
    }

    @Test
    fun infoWindowOpensMapsAppElseItsStorePage() {
        val activity = open()
        TestServer.waitUntil { markers(activity).size == 3 }
        val marker = markers(activity).first { (it.tag as Thematic).name == "RS Bethesda" }
        activity.googleMap.clickMarker(marker)
        // The window opens again once the place's picture has arrived.
        TestServer.waitUntil { activity.googleMap.infoWindowView != null }
        val window = activity.googleMap.infoWindowView!!
        assertEquals("RS Bethesda", window.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Jl. Jend. Sudirman", window.findViewById<TextView>(R.id.desc).text.toString())

        // No maps app: its store page in the browser.
        activity.googleMap.clickInfoWindow()
        // nextStartedActivity removes the intent from the queue, so the next check only sees later
        // starts.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.apps.maps", store.dataString)

        // With the maps app installed, the place itself.
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        // With a default-category VIEW filter for the geo scheme registered, the second click
        // resolves to the maps app instead of the store page.
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("geo"); addCategory(Intent.CATEGORY_DEFAULT) })
        activity.googleMap.clickInfoWindow()
        val place = shadowOf(app).nextStartedActivity
        assertEquals("com.google.android.apps.maps", place.`package`)
        // The query is the point's latitude and longitude followed by its name in parentheses. The
        // comma is encoded as %2C and the space as %20.
        assertEquals("geo:0,0?q=-7.7835%2C110.3776(RS%20Bethesda)", place.dataString)
    }

    @Test
    fun retryResumesAtTheStageThatFailed() {
        // Stage 1: categories fail while offline.
        TestServer.online(false)
        val activity = open()
        // Offline, the first stage fails and the retry button appears.
        TestServer.waitUntil { activity.binding.retryButton.visibility == View.VISIBLE }
        TestServer.online(true)

        // Stage 2: a marker icon the server does not have.
        val categories = data["categories"].asJsonArray.deepCopy()
        // The second category's marker path names a file the server does not serve, so loading
        // icons fails after the categories have loaded.
        categories[1].asJsonObject.addProperty("category_marker", "{main}public/files/hospital.png")
        withData("categories", categories) {
            activity.binding.retryButton.performClick()
            TestServer.waitUntil { activity.binding.retryButton.visibility == View.VISIBLE }
            assertTrue(shows(activity, activity.getString(R.string.failed_load_icon_marker)))
            assertEquals(0, markers(activity).size)
        }

        // The icon is there now and the categories are gone: a retry that started over would find
        // no categories; it goes on from the icons to the points.
        val files = data["files"].asJsonObject
        // The missing file now serves the same bytes as poi.png.
        files.add("hospital.png", files["poi.png"])
        try {
            withData("categories", JsonArray()) {
                activity.binding.retryButton.performClick()
                TestServer.waitUntil { markers(activity).size == 3 }
                // The retry button is hidden once all three markers are drawn.
                assertEquals(View.GONE, activity.binding.retryButton.visibility)
            }
        } finally {
            // Removes the extra file even if the block fails, so later tests see the original file
            // set.
            files.remove("hospital.png")
        }
    }

    @Test
    fun noCategoriesOrNoPointsShowNoData() {
        // Each empty list is checked on a freshly opened screen. The first case covers empty
        // categories and the second covers points that are empty while the categories are present.
        withData("categories", JsonArray()) {
            val activity = open()
            TestServer.waitUntil { shows(activity, activity.getString(R.string.no_data)) }
            assertEquals(0, markers(activity).size)
        }
        withData("pois", JsonArray()) {
            val activity = open()
            TestServer.waitUntil { shows(activity, activity.getString(R.string.no_data)) }
            assertEquals(0, markers(activity).size)
        }
    }
}
