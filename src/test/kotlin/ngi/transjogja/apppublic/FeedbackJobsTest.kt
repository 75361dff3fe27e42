/*
 * Tests the complaint screens against the test server, signing in first in each test. openFeedback
 * builds FeedbackActivity and adds an "intentData" bundle with vehicleNumber only when a bus is
 * given. The tests then tap through the form fragment, its attachment-choice dialog, the
 * confirmation dialog and the replies list fragment. After each tap, pass() moves the main
 * looper's clock so that dialogs, animations and delays run, and TestServer.waitFor waits for
 * results that depend on network work. A sent complaint is checked both on screen and in the
 * server's "complaints" data.
 */
package ngi.transjogja.apppublic

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import java.io.File
import java.time.Duration
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackActivity
import ngi.transjogja.apppublic.presentation.features.feedback.detail.FeedbackDetailActivity
import ngi.transjogja.apppublic.presentation.features.feedback.tab.FeedbackAddFragment
import ngi.transjogja.apppublic.presentation.features.feedback.tab.FeedbackListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Complaints: sending one (with a photo, from a bus) and reading the replies. */
@RunWith(AppRunner::class)
class FeedbackJobsTest {
    /**
     * A getter, so each test reads its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        TestServer.start()
    }

    @Test
    fun sendComplaintWithPhotoFromBusThenRepliesTabShowsIt() {
        TestServer.signedIn()
        val activity = openFeedback("Bus 1A-1")
        // single() throws unless exactly one form fragment is attached.
        val form = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackAddFragment>().single()
        // The bus field shows because a vehicleNumber was passed in the intent.
        assertTrue(form.binding.busName.isShown)
        assertEquals("Bus 1A-1", form.binding.busName.text.toString())

        // A photo from the camera: permission, the picker's choice, the picker's screen answering with a JPEG.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The tap opens a choice dialog, whose camera option is tapped once the dialog has had 500
        // ms to show.
        form.binding.attachment.performClick()
        pass(500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.camera).performClick()
        pass(1000)
        // A real 40×30 JPEG in the cache directory, so the app can read and encode it. Its file
        // name is what the attachment label must show.
        val photo = File(app.cacheDir, "bus.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // This is the screen the camera choice started for a result. receiveResult answers it with
        // RESULT_OK and the photo's file Uri.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // fileBase64 is set only after the form has read and encoded the file.
        TestServer.waitFor { form.fileBase64 != null }
        assertEquals("bus.jpg", form.binding.attachmentText.text.toString())

        form.binding.title.setText("Sopir ngebut")
        form.binding.desc.setText("Bus melaju terlalu cepat")
        // Sending first shows a confirmation dialog, and its positive button confirms.
        form.binding.button.performClick()
        pass(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPositive).performClick()
        // A successful send switches the pager to tab 1, the replies list.
        TestServer.waitFor { activity.binding.viewPager.currentItem == 1 }

        // After sending, the form is emptied and its bus section is hidden.
        assertEquals("", form.binding.title.text.toString())
        assertEquals(View.GONE, form.binding.busForm.visibility)
        // The last entry in the server's complaints is the one just sent, with the form's values
        // under the aduan_ fields.
        val sent = TestServer.server.data["complaints"].asJsonArray.last().asJsonObject
        assertEquals("Sopir ngebut", sent["aduan_judul"].asString)
        assertEquals("Bus 1A-1", sent["aduan_nama_bus"].asString)
        assertTrue(sent["aduan_image"].asString.endsWith(".jpg"))
        val list = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackListFragment>().single()
        // The replies list loads again and must include the new complaint.
        TestServer.waitFor { list.feedbackAdapter.getItems().any { it.title == "Sopir ngebut" } }
    }

    @Test
    fun emptyFormWarnsAndUnreadablePickSaysSo() {
        TestServer.signedIn()
        // With null, the intent carries no "intentData" extra.
        val activity = openFeedback(null)
        val form = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackAddFragment>().single()
        // Opened from the menu: the attach control shows, the bus field doesn't.
        assertTrue(form.binding.attachment.isShown)
        assertFalse(form.binding.busName.isShown)
        assertTappablesShow(activity.window.decorView)
        form.binding.title.setText("Hanya judul")
        // With only the title filled in, sending must show form_is_empty instead of sending.
        form.binding.button.performClick()
        pass(1000)
        assertTrue(visibleTexts(activity.window.decorView).contains(app.getString(R.string.form_is_empty)))

        // A gallery pick whose file can't be read is dropped with its message.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        pass(1500)
        form.binding.attachment.performClick()
        pass(500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gallery).performClick()
        pass(1000)
        val gallery = shadowOf(activity).nextStartedActivityForResult
        // A content Uri that nothing in the test can open, so the app must show cant_get_file_path
        // and leave fileBase64 null.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/9")))
        pass(500)
        assertTrue(visibleTexts(activity.window.decorView).contains(app.getString(R.string.cant_get_file_path)))
        assertEquals(null, form.fileBase64)
    }

    @Test
    fun repliesListThenDetailShowsReportAndReply() {
        TestServer.signedIn()
        val activity = openFeedback(null)
        // Tab 1 holds the replies list.
        activity.binding.tabLayout.getTabAt(1)!!.select()
        pass(500)
        val list = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackListFragment>().single()
        TestServer.waitFor { list.feedbackAdapter.getItems().isNotEmpty() }
        pass(500)
        assertTappablesShow(activity.window.decorView)
        // If "AC mati" is missing, the index is -1, no view holder is found and the !! fails the
        // test.
        val row = list.feedbackAdapter.getItems().indexOfFirst { it.title == "AC mati" }
        list.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.content).performClick()
        pass(1000)
        // The tap starts FeedbackDetailActivity, which is then built from that same intent, as
        // Android would build it.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FeedbackDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(FeedbackDetailActivity::class.java, next).setup().get()
        pass(500)
        val texts = visibleTexts(detail.window.decorView)
        assertTrue(texts.containsAll(listOf("AC mati", "AC bus 1A tidak menyala", "Bus 1A-1", "Terima kasih, sudah diperbaiki")))
        // Both the report's image and the reply's image must finish loading.
        TestServer.waitFor { detail.binding.image.drawable != null && detail.binding.imageReply.drawable != null }

        // Pull to refresh loads the list again.
        list.binding.swipeRefresh.isRefreshing = true
        // Setting isRefreshing alone does not call the refresh listener. The listener is read from
        // the private mListener field and called, as a pull gesture would call it.
        val listener = list.binding.swipeRefresh.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(list.binding.swipeRefresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // isRefreshing turns false again once the reload has finished.
        TestServer.waitFor { !list.binding.swipeRefresh.isRefreshing }
        assertTrue(list.feedbackAdapter.getItems().any { it.title == "AC mati" })
    }

    private fun openFeedback(vehicleNumber: String?): FeedbackActivity {
        val intent = Intent(app, FeedbackActivity::class.java)
        // Without a vehicle number there is no extra, which is the same as opening the screen from
        // the menu.
        if (vehicleNumber != null) intent.putExtra("intentData", bundleOf("vehicleNumber" to vehicleNumber))
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        // Gives the pager and its fragments 500 ms to attach before the test looks them up.
        pass(500)
        return activity
    }
}

/** Lets [ms] of app time pass on the main looper (animations, delays). */
private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
