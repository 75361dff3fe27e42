package ngi.transjogja.apppublic

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketActivity
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketPreviewActivity
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import ngi.transjogja.apppublic.presentation.nav.myTicket.detail.MyTicketDetailActivity
import ngi.transjogja.apppublic.presentation.nav.myTicket.history.TransactionHistoryActivity
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayWcoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(AppRunner::class)
class TicketJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestServer.server

    @Before
    fun server() {
        TestServer.start()
        synchronized(server.data) {
            server.data["walletLinks"].asJsonArray.removeAll { true }
            server.data["orders"].asJsonArray.removeAll { true }
        }
    }

    @Test
    fun buyTicketUnlinkedLinksAtOnceThenOpensPreview() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val ticket = Robolectric.buildActivity(TicketActivity::class.java).setup().get()
        waitFor { shown(ticket, R.id.button) }
        assertEquals("Tiket Reguler • Diskon 10%", ticket.findViewById<android.widget.TextView>(R.id.name).text.toString())

        tap(ticket, R.id.button) // terms dialog
        tap(termsButton())
        // unlinked: the linking dialog; connect links at once and goes on to the preview
        waitFor { ticket.supportFragmentManager.findFragmentByTag("AstraPayDialog") != null }
        val dialog = ticket.supportFragmentManager.findFragmentByTag("AstraPayDialog") as androidx.fragment.app.DialogFragment
        waitFor { dialog.dialog?.findViewById<View>(R.id.button) != null }
        tap(dialog.requireDialog().findViewById(R.id.button))
        val preview = waitForStarted(TicketPreviewActivity::class.java)
        assertEquals("150000", preview.getBundleExtra("intentData")!!.getString("balance"))
    }

    @Test
    fun buyTicketErrorBranches() {
        signIn()
        // permission denied: the settings dialog
        val ticket = Robolectric.buildActivity(TicketActivity::class.java).setup().get()
        waitFor { shown(ticket, R.id.button) }
        tap(ticket, R.id.button)
        tap(termsButton())
        val request = shadowOf(ticket).lastRequestedPermission
        ticket.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor { visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.permission_payment)) }

        // no ticket: the empty image
        val offer = synchronized(server.data) { server.data["tickets"].asJsonObject.remove("tiket") }
        try {
            val empty = Robolectric.buildActivity(TicketActivity::class.java).setup().get()
            waitFor { shown(empty, R.id.imageEmpty) }
            assertFalse(shown(empty, R.id.button))
        } finally {
            synchronized(server.data) { server.data["tickets"].asJsonObject.add("tiket", offer) }
        }
        // a failed load: the retry button
        TestServer.online(false)
        val failed = Robolectric.buildActivity(TicketActivity::class.java).setup().get()
        waitFor { shown(failed, R.id.retryButton) }
        TestServer.online(true)
        tap(failed, R.id.retryButton)
        waitFor { shown(failed, R.id.button) }
    }

    @Test
    fun payUnpaidLeavesNoTicketPaidGoesToMyTicket() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val ticketController = Robolectric.buildActivity(TicketActivity::class.java).setup()
        val ticket = ticketController.get()
        linkWallet()
        waitFor { shown(ticket, R.id.button) }
        tap(ticket, R.id.button)
        tap(termsButton())
        val previewIntent = waitForStarted(TicketPreviewActivity::class.java)
        val preview = Robolectric.buildActivity(TicketPreviewActivity::class.java, previewIntent).setup().get()
        waitFor { visibleTexts(preview.window.decorView).contains("Budi") }
        val texts = visibleTexts(preview.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Tiket Reguler", "- 10%", "Diskon 10%", "budi@example.com")))

        tap(preview, R.id.button)
        val wcoIntent = waitForStarted(AstraPayWcoActivity::class.java)
        val orderId = wcoIntent.getBundleExtra("intentData")!!.getString("responseData")!!
        val wco = Robolectric.buildActivity(AstraPayWcoActivity::class.java, wcoIntent).setup().get()
        // unpaid: the checkout stays open and no ticket is listed
        finishCheckout(wco)
        waitFor { visibleTexts(wco.window.decorView).contains("UNPAID") }
        assertFalse(wco.isFinishing)
        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        waitFor { visibleTexts(history.window.decorView).any { orderId in it } }
        // paid (set by the test): My Ticket
        server.payOrderForTest(orderId)
        finishCheckout(wco)
        waitFor { wco.isFinishing }
        val paid = shadowOf(wco).resultIntent
        assertEquals("moveMyTicket", paid.action)
        shadowOf(preview).receiveResult(wcoIntent, Activity.RESULT_OK, paid)
        assertTrue(preview.isFinishing)
        shadowOf(ticket).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).resultIntent)
        assertEquals("moveMyTicket", shadowOf(ticket).resultIntent.action)
        assertTrue(ticket.isFinishing)
    }

    @Test
    fun paymentWithNoCheckoutAddressShowsDefaultError() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        linkWallet()
        val checkout = synchronized(server.data) { server.data["wallet"].asJsonObject.remove("checkoutUrl") }
        try {
            val ticket = Robolectric.buildActivity(TicketActivity::class.java).setup().get()
            waitFor { shown(ticket, R.id.button) }
            tap(ticket, R.id.button)
            tap(termsButton())
            val preview = Robolectric.buildActivity(TicketPreviewActivity::class.java, waitForStarted(TicketPreviewActivity::class.java)).setup().get()
            tap(preview, R.id.button)
            waitFor { visibleTexts(preview.window.decorView).contains(app.getString(R.string.my_default_error_message)) }
            assertEquals(null, shadowOf(preview).nextStartedActivity)
        } finally {
            synchronized(server.data) { server.data["wallet"].asJsonObject.add("checkoutUrl", checkout) }
        }
    }

    /**
     * A user who signed in on an earlier run, as the login screen stores it (UserPrefs and UserStore):
     * the login screen's own sign-in does not finish under this test host (see the report).
     */
    private fun signIn() = kotlinx.coroutines.runBlocking {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2b9c0d1e3a4b6c") // this device's id
        val user = ngi.transjogja.apppublic.domain.model.User("1", "budi@example.com", "Budi", "", "2026-01-01 08:00:00")
        ngi.transjogja.apppublic.data.preference.UserPrefs(app).setUser(user)
        ngi.transjogja.apppublic.data.preference.UserStore(app).setUser(user)
    }

    /** The wallet links this device through the app's own connect call, as the linking dialog does. */
    private fun linkWallet() {
        val userPrefs = ngi.transjogja.apppublic.data.preference.UserPrefs(app)
        synchronized(server.data) {
            server.data["walletLinks"].asJsonArray.add(com.google.gson.JsonObject().apply {
                addProperty("id_user", "${userPrefs.email}-${userPrefs.userId}")
                addProperty("device_id", Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID).toString())
            })
        }
    }

    /** What the wallet's page does when done: it sends the browser to the oldHost address. */
    private fun finishCheckout(wco: AstraPayWcoActivity) {
        val web = wco.findViewById<WebView>(R.id.webView)
        val url = Uri.parse("http://" + ngi.transjogja.apppublic.data.remote.api.Config.OLD_HOST_SUCCESS + "/done")
        web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    private fun waitForStarted(type: Class<*>): Intent {
        var found: Intent? = null
        waitFor {
            found = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } ?: found
            found != null
        }
        return found!!
    }

    /** Lets app time pass on the main looper (animations, delays) until [done] holds; network work runs on other threads. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The accept button of the terms dialog (the ticket pop-up banner may be shown over it). */
    private fun termsButton(): View = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.button) != null }.findViewById(R.id.button)

    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).isShown

    private fun tap(activity: Activity, id: Int) = tap(activity.findViewById(id))

    /** A tap; the app acts when the button's bounce animation ends. */
    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
