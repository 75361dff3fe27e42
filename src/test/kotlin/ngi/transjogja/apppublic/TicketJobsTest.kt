/*
 * Drives the ticket purchase, wallet linking, My Ticket list and ticket detail screens under
 * Robolectric against the shared test server. Before each test the server's wallet links and
 * orders are emptied; after each test the sign-in stub property and the stored user are cleared. A
 * screen that the app starts is caught as an intent with waitForStarted and then built by hand
 * from that intent. Results travel back up the chain through receiveResult, imitating the return
 * path from one screen to the one below it. Taps go through tap, which advances the main looper so
 * click handling delayed by the button animation runs. Edits the tests make to server.data are
 * made while holding its lock, and temporary removals and flags are put back in finally blocks.
 */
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
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import ngi.transjogja.apppublic.data.remote.dto.TicketTransaction
import ngi.transjogja.apppublic.extension.numberFormat
import ngi.transjogja.apppublic.presentation.main.MainActivity
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketActivity
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketPreviewActivity
import ngi.transjogja.apppublic.presentation.common.webview.WebViewActivity
import ngi.transjogja.apppublic.presentation.nav.myTicket.MyTicketFragment
import ngi.transjogja.apppublic.presentation.nav.myTicket.detail.MyTicketDetailActivity
import ngi.transjogja.apppublic.presentation.nav.myTicket.history.TransactionHistoryActivity
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayWcoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppRunner::class)
class TicketJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestServer.server

    @After
    fun signOut() {
        // Clears the sign-in stub's account and the stored user, so the next test starts signed
        // out.
        System.clearProperty("stub.signin.account")
        kotlinx.coroutines.runBlocking { ngi.transjogja.apppublic.data.preference.UserStore(app).clear() }
    }

    @Before
    fun server() {
        TestServer.start()
        synchronized(server.data) {
            // removeAll { true } empties the array in place, so the server keeps the same array
            // object it already holds.
            server.data["walletLinks"].asJsonArray.removeAll { true }
            server.data["orders"].asJsonArray.removeAll { true }
        }
    }

    @Test
    fun buyTicketUnlinkedLinksAtOnceThenOpensPreview() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val ticket = Robolectric.buildActivity(TicketActivity::class.java).setup().get()
        // The buy button appears only after the ticket offer has loaded.
        TestServer.waitFor { shown(ticket, R.id.button) }
        assertEquals("Tiket Reguler • Diskon 10%", ticket.findViewById<android.widget.TextView>(R.id.name).text.toString())
        assertTappablesShow(ticket.window.decorView)

        // The first tap opens the terms dialog. Accepting it starts the purchase.
        tap(ticket, R.id.button) // terms dialog
        tap(termsButton())
        // unlinked: the linking dialog; connect links at once and goes on to the preview
        TestServer.waitFor { ticket.supportFragmentManager.findFragmentByTag("AstraPayDialog") != null }
        val dialog = ticket.supportFragmentManager.findFragmentByTag("AstraPayDialog") as androidx.fragment.app.DialogFragment
        // Waits until the dialog has been created and inflated, since its button cannot be found
        // before then.
        TestServer.waitFor { dialog.dialog?.findViewById<View>(R.id.button) != null }
        tap(dialog.requireDialog().findViewById(R.id.button))
        val preview = waitForStarted(TicketPreviewActivity::class.java)
        // The preview receives the wallet balance in its intentData bundle as a string.
        assertEquals("150000", preview.getBundleExtra("intentData")!!.getString("balance"))
    }

    @Test
    fun ticketPopUpBannerShowsOnceNotAgainOnResume() {
        val controller = Robolectric.buildActivity(TicketActivity::class.java).setup()
        // Exactly one banner is expected on first open.
        TestServer.waitFor { popUps().size == 1 }
        // The server's "ticket" banner: a tap opens its page in the app.
        tap(popUps().single().findViewById(R.id.imageView))
        // The banner's tap opens its page in the app's web view screen, whose address is the
        // server's terms path.
        assertTrue(waitForStarted(WebViewActivity::class.java).getBundleExtra("intentData")!!.getString("webViewUrl")!!.endsWith("public/terms"))
        // Back on the screen: the ticket reloads, the banner does not show again.
        controller.pause().resume()
        TestServer.waitFor { shown(controller.get(), R.id.button) }
        // The looper clock moves 50 times 50 ms, 2.5 s in total, while about 1 s of real time
        // passes for background work. A second banner would have had the chance to appear in that
        // time.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals(1, popUps().size)
    }

    /** The pop-up banner dialogs shown so far. */
    private fun popUps() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.close) != null && it.findViewById<View>(R.id.content) != null }

    @Test
    fun buyTicketErrorBranches() {
        signIn()
        // permission denied: the settings dialog
        val ticket = Robolectric.buildActivity(TicketActivity::class.java).setup().get()
        TestServer.waitFor { shown(ticket, R.id.button) }
        tap(ticket, R.id.button)
        tap(termsButton())
        val request = shadowOf(ticket).lastRequestedPermission
        // Delivers a denial for the permission the screen just asked for, as the system would
        // after the user refused.
        ticket.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The denial leads to a dialog whose text asks for the permission needed to pay.
        TestServer.waitFor { visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.permission_payment)) }

        // no ticket: the empty image
        val offer = synchronized(server.data) { server.data["tickets"].asJsonObject.remove("tiket") }
        try {
            val empty = Robolectric.buildActivity(TicketActivity::class.java).setup().get()
            TestServer.waitFor { shown(empty, R.id.imageEmpty) }
            // With no offer, the empty image shows in place of the buy button.
            assertFalse(shown(empty, R.id.button))
        } finally {
            synchronized(server.data) { server.data["tickets"].asJsonObject.add("tiket", offer) }
        }
        // a failed load: the retry button
        TestServer.online(false)
        val failed = Robolectric.buildActivity(TicketActivity::class.java).setup().get()
        TestServer.waitFor { shown(failed, R.id.retryButton) }
        TestServer.online(true)
        // After going back online, a retry loads the offer and shows the buy button.
        tap(failed, R.id.retryButton)
        TestServer.waitFor { shown(failed, R.id.button) }
    }

    @Test
    fun payUnpaidLeavesNoTicketPaidGoesToMyTicket() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val ticketController = Robolectric.buildActivity(TicketActivity::class.java).setup()
        val ticket = ticketController.get()
        // The link is on the server before the purchase starts, so the flow skips the linking
        // dialog and goes straight to the preview.
        linkWallet()
        TestServer.waitFor { shown(ticket, R.id.button) }
        tap(ticket, R.id.button)
        tap(termsButton())
        val previewIntent = waitForStarted(TicketPreviewActivity::class.java)
        // Only the intent was recorded, so the preview is built by hand from it.
        val preview = Robolectric.buildActivity(TicketPreviewActivity::class.java, previewIntent).setup().get()
        // The preview's user details arrive from the server, so the test waits until the user's
        // name is shown.
        TestServer.waitFor { visibleTexts(preview.window.decorView).contains("Budi") }
        val texts = visibleTexts(preview.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Tiket Reguler", "- 10%", "Diskon 10%", "budi@example.com")))
        assertTappablesShow(preview.window.decorView)

        tap(preview, R.id.button)
        val wcoIntent = waitForStarted(AstraPayWcoActivity::class.java)
        // The checkout receives the new order id as its responseData.
        val orderId = wcoIntent.getBundleExtra("intentData")!!.getString("responseData")!!
        val wco = Robolectric.buildActivity(AstraPayWcoActivity::class.java, wcoIntent).setup().get()
        // unpaid: the checkout stays open and no ticket is listed
        finishCheckout(wco)
        TestServer.waitFor { visibleTexts(wco.window.decorView).contains("UNPAID") }
        assertFalse(wco.isFinishing)
        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        // Even unpaid, the order is listed in the transaction history under its id.
        TestServer.waitFor { visibleTexts(history.window.decorView).any { orderId in it } }
        assertTappablesShow(history.window.decorView)
        // paid (set by the test): My Ticket
        server.payOrderForTest(orderId)
        finishCheckout(wco)
        TestServer.waitFor { wco.isFinishing }
        val paid = shadowOf(wco).resultIntent
        assertEquals("moveMyTicket", paid.action)
        // Hands the checkout's result to the preview and then the preview's result to the ticket
        // screen. Each of them passes the moveMyTicket action on and finishes.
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
        // Without a checkout address in the wallet's answer, payment cannot open a checkout page.
        val checkout = synchronized(server.data) { server.data["wallet"].asJsonObject.remove("checkoutUrl") }
        try {
            val ticket = Robolectric.buildActivity(TicketActivity::class.java).setup().get()
            TestServer.waitFor { shown(ticket, R.id.button) }
            tap(ticket, R.id.button)
            tap(termsButton())
            val preview = Robolectric.buildActivity(TicketPreviewActivity::class.java, waitForStarted(TicketPreviewActivity::class.java)).setup().get()
            tap(preview, R.id.button)
            TestServer.waitFor { visibleTexts(preview.window.decorView).contains(app.getString(R.string.my_default_error_message)) }
            // The preview shows the default error and starts no screen.
            assertEquals(null, shadowOf(preview).nextStartedActivity)
        } finally {
            synchronized(server.data) { server.data["wallet"].asJsonObject.add("checkoutUrl", checkout) }
        }
    }

    /** Signs in through the login screen, as a user opened from another screen does. */
    private fun signIn() {
        // Sets a fixed device id before sign-in. linkWallet later reads this same id, so the link
        // it adds matches this device.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2b9c0d1e3a4b6c") // this device's id
        TestServer.signedIn()
        // Drains every started-activity intent left by the sign-in flow, so later waits only see
        // screens started afterwards.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** An order of [userId] as the wallet keeps it, expiring on [expires] (a GMT+7 date). */
    private fun addOrder(no: String, userId: String, expires: LocalDate, paid: Boolean) = synchronized(server.data) {
        // A deep copy of the ticket offer becomes the order's base, so the offer itself stays
        // unchanged.
        server.data["orders"].asJsonArray.add(server.data["tickets"].asJsonObject["tiket"].asJsonObject.deepCopy().apply {
            addProperty("no_trx", no); addProperty("id_user", userId); addProperty("nama", "Budi"); addProperty("email", "budi@example.com")
            // The expiry is the given date at 23:59:59. For example, three days after today gives
            // that date followed by 23:59:59.
            addProperty("qr_code", no); addProperty("date_insert", "2026-01-05 09:00:00"); addProperty("date_expired", "$expires 23:59:59")
            addProperty("paid", paid)
        })
    }

    @Test
    fun linkThroughCheckoutAndDisconnectFromProfile() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The flag makes the wallet answer a connect request with a linking page instead of
        // linking at once.
        synchronized(server.data) { server.data["wallet"].asJsonObject.addProperty("linkThroughCheckout", true) }
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<BottomNavigationView>(R.id.navigationBottom).selectedItemId = R.id.navProfile
            // Runs the pending fragment work, so the profile page is in place before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            // A lambda, so each call reads the tile's current text.
            val tile = { main.findViewById<TextView>(R.id.astraPayText).text.toString() }
            TestServer.waitFor { tile() == app.getString(R.string.hubungkan) && main.findViewById<View>(R.id.astraPayLabel).isShown }
            // connect: the wallet answers with its linking page, opened in the web checkout
            tap(main.findViewById(R.id.astraPay))
            tap(walletDialogButton(main))
            val wcoIntent = waitForStarted(AstraPayWcoActivity::class.java)
            val wco = Robolectric.buildActivity(AstraPayWcoActivity::class.java, wcoIntent).setup().get()
            val page = wcoIntent.getBundleExtra("intentData")!!.getString("webViewUrl")!!
            // The checkout web view has loaded exactly the page address it was given.
            assertEquals(page, shadowOf(wco.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            // the browser's part: the page links the account and sends on to oldHost
            (java.net.URL(page).openConnection() as java.net.HttpURLConnection).apply { instanceFollowRedirects = false }.responseCode
            finishCheckout(wco)
            // The completion redirect finishes the checkout with the astraPayAccount action.
            assertEquals("astraPayAccount", shadowOf(wco).resultIntent.action)
            shadowOf(main).receiveResult(wcoIntent, Activity.RESULT_OK, shadowOf(wco).resultIntent)
            // Once linked, the tile shows the balance in its formatted form.
            TestServer.waitFor { tile() == "150000".numberFormat(true) }
            // disconnect: the tile asks to connect again
            tap(main.findViewById(R.id.astraPay))
            tap(walletDialogButton(main))
            TestServer.waitFor { tile() == app.getString(R.string.hubungkan) }
            // Disconnecting removed the link from the server's list.
            assertTrue(synchronized(server.data) { server.data["walletLinks"].asJsonArray.isEmpty })
        } finally {
            synchronized(server.data) { server.data["wallet"].asJsonObject.addProperty("linkThroughCheckout", false) }
        }
    }

    private fun walletDialogButton(activity: FragmentActivity): View {
        // A safe-cast chain, because the fragment, its dialog or the button may not exist yet
        // while polling.
        TestServer.waitFor { (activity.supportFragmentManager.findFragmentByTag("AstraPayDialog") as? androidx.fragment.app.DialogFragment)?.dialog?.findViewById<View>(R.id.button) != null }
        return (activity.supportFragmentManager.findFragmentByTag("AstraPayDialog") as androidx.fragment.app.DialogFragment).requireDialog().findViewById(R.id.button)
    }

    @Test
    fun myTicketsShowsLoginCardThenTheUsersPaidTicketsWithDaysLeft() {
        val guest = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        guest.findViewById<BottomNavigationView>(R.id.navigationBottom).selectedItemId = R.id.navMyTicket
        shadowOf(Looper.getMainLooper()).idle()
        // Signed out, the page shows the login card.
        TestServer.waitFor { shown(guest, R.id.contentNotLogin) }
        signIn()
        val userId = ngi.transjogja.apppublic.data.preference.UserPrefs(app).userId.toString()
        // Today is taken in GMT+7, the same zone as the order dates.
        val today = LocalDate.now(ZoneId.of("GMT+7"))
        addOrder("TRX100001", userId, today.plusDays(3), paid = true)
        addOrder("TRX100002", userId, today, paid = true)
        addOrder("TRX100003", userId, today.plusDays(5), paid = false)
        // Of the four orders, only the two paid orders of this user should be listed. The unpaid
        // one and the one belonging to user "2" stay out.
        addOrder("TRX100004", "2", today.plusDays(5), paid = true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigationBottom).selectedItemId = R.id.navMyTicket
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.supportFragmentManager.fragments.filterIsInstance<MyTicketFragment>().single().requireView()
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        TestServer.waitFor { list.adapter!!.itemCount == 2 }
        assertFalse(shown(main, R.id.contentNotLogin))
        // Measures and lays out the list at 1080 by 4000, so its rows are bound and visibleTexts
        // can read them.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val texts = visibleTexts(list)
        // The order expiring in 3 days shows a count of days left, and the one expiring today
        // shows the expires-today text.
        assertTrue(texts.toString(), texts.containsAll(listOf(String.format(app.getString(R.string.exp_dalam), "3"), app.getString(R.string.expired_today))))
        // A ticket bought since: a pull lists it.
        addOrder("TRX100005", userId, today.plusDays(1), paid = true)
        // The pull refresh reloads the list, which should now hold three items.
        TestServer.pull(page.findViewById(R.id.swipeRefresh))
        TestServer.waitFor { list.adapter!!.itemCount == 3 }
    }

    @Test
    fun ticketQrRaisesBrightnessAndRestoresIt() {
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 100) // the user's level
        val appOps = shadowOf(app.getSystemService(android.app.AppOpsManager::class.java))
        // Allows writing system settings, so the screen can raise the brightness.
        appOps.setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_ALLOWED)
        val detail = detail(TicketTransaction(orderId = "TRX1", ticket = "Tiket Reguler", qrCode = "TRX1", dateExpired = "2026-01-08 23:59:59", expiredInDays = 2), fromMyTicket = true)
        assertNotNull(detail.findViewById<ImageView>(R.id.qrCode).drawable)
        assertEquals(String.format(app.getString(R.string.exp_dalam), "2"), detail.findViewById<TextView>(R.id.expired).text.toString())
        // Showing the QR code sets the brightness to 255, the top of its range.
        assertEquals(255, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        tap(detail, R.id.imageNav)
        // Leaving through the back button puts the user's level of 100 back.
        assertEquals(100, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        assertTrue(detail.isFinishing)
        // today, expired
        for ((days, text) in listOf(0 to R.string.expired_today, -1 to R.string.expired)) {
            val other = detail(TicketTransaction(orderId = "TRX1", qrCode = "TRX1", dateExpired = "2026-01-08", expiredInDays = days), fromMyTicket = true)
            assertEquals(app.getString(text), other.findViewById<TextView>(R.id.expired).text.toString())
        }
        // no write-settings permission: its dialog, and the brightness stays
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 100)
        // Denies writing system settings, so the screen shows its dialog and cannot change the
        // brightness.
        appOps.setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_ERRORED)
        detail(TicketTransaction(orderId = "TRX1", qrCode = "TRX1"), fromMyTicket = true)
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.peraturan_sistem_denied)))
        assertEquals(100, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
    }

    @Test
    fun ticketFromHistoryShowsItsLabelAndNoQr() {
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 100)
        val printed = detail(TicketTransaction(orderId = "TRX1", type = "Tiket Reguler", isPrint = 1, datePrint = "2026-01-05 10:00:00", busName = "AB 1234", ptaName = "City Bus", qrCode = "TRX1"), fromMyTicket = false)
        // A ticket opened from the history never shows the QR code area.
        assertFalse(shown(printed, R.id.contentQrCode))
        // A printed ticket's note ends with its type, then the bus name, then the operator in
        // parentheses.
        assertTrue(printed.findViewById<TextView>(R.id.note).text.toString().endsWith("Tiket Reguler AB 1234 (City Bus)"))
        val expired = detail(TicketTransaction(orderId = "TRX2", isPrint = 0, dateExpired = "2026-01-08 23:59:59"), fromMyTicket = false)
        assertFalse(shown(expired, R.id.contentQrCode))
        // An unprinted ticket's note starts with the expires-in text.
        assertTrue(expired.findViewById<TextView>(R.id.note).text.toString().startsWith(app.getString(R.string.expired_in)))
    }

    /** The ticket screen, started as My Ticket and the transaction history start it. */
    private fun detail(ticket: TicketTransaction, fromMyTicket: Boolean): MyTicketDetailActivity = Robolectric.buildActivity(
        MyTicketDetailActivity::class.java,
        Intent(app, MyTicketDetailActivity::class.java).putExtra("intentData", androidx.core.os.bundleOf("responseData" to ticket, "fromMyTicket" to fromMyTicket))
    ).setup().get()

    /** The wallet links this device through the app's own connect call, as the linking dialog does. */
    private fun linkWallet() {
        val userPrefs = ngi.transjogja.apppublic.data.preference.UserPrefs(app)
        synchronized(server.data) {
            server.data["walletLinks"].asJsonArray.add(com.google.gson.JsonObject().apply {
                // The link is keyed as the user's email and user id joined by a dash, together
                // with this device's id.
                addProperty("id_user", "${userPrefs.email}-${userPrefs.userId}")
                addProperty("device_id", Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID).toString())
            })
        }
    }

    /** What the wallet's page does when done: it sends the browser to the oldHost address. */
    private fun finishCheckout(wco: AstraPayWcoActivity) {
        val web = wco.findViewById<WebView>(R.id.webView)
        val url = Uri.parse("http://" + ngi.transjogja.apppublic.data.remote.api.Config.OLD_HOST_SUCCESS + "/done")
        // Calls the web view client directly with a built request. The client sees a main-frame
        // GET redirect to the completion address, as it would when the wallet page finishes.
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
        TestServer.waitFor {
            // Each poll takes one started intent from the queue. An intent for another screen is
            // dropped; a matching one is kept, and "?: found" keeps an earlier match. For example,
            // with a web view start queued before the preview, the first poll drops the web view
            // intent and the second poll finds the preview.
            found = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } ?: found
            found != null
        }
        return found!!
    }

    /** The accept button of the terms dialog (the ticket pop-up banner may be shown over it). */
    private fun termsButton(): View = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.button) != null }.findViewById(R.id.button)

    /**
     * isShown is true only when the view and all its ancestors are visible and attached to a
     * window.
     */
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).isShown

    private fun tap(activity: Activity, id: Int) = tap(activity.findViewById(id))

    /** A tap; the app acts when the button's bounce animation ends. */
    private fun tap(view: View) {
        view.performClick()
        // Moves the clock one second so work delayed until the animation ends runs. The plain idle
        // that follows runs whatever that work posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
