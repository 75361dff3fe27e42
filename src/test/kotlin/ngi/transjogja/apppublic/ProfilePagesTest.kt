/*
 * Drives the profile tab, the web page screen and the PDF viewer through their views against the
 * stub server. Each test starts the server. After each test, the sign-in account property and the
 * stored user are cleared, so the next test begins logged out. Profile tests open the main screen
 * on its profile tab, tap rows and read the intents the taps started. Web page tests call the web
 * view client's callbacks by hand and read the shadow's recorded loads, reloads and back steps.
 * PDF tests open the viewer with an address and wait for its loaded, failed or saved state.
 */
package ngi.transjogja.apppublic

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.webkit.WebResourceRequest
import androidx.core.os.bundleOf
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.TimeZone
import kotlin.concurrent.thread
import ngi.transjogja.apppublic.constants.WebViewUrl
import ngi.transjogja.apppublic.presentation.common.logout.LogoutDialog
import ngi.transjogja.apppublic.presentation.common.pdf.PdfViewerActivity
import ngi.transjogja.apppublic.presentation.common.webview.WebViewActivity
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import ngi.transjogja.apppublic.presentation.main.MainActivity
import ngi.transjogja.apppublic.presentation.nav.myTicket.history.TransactionHistoryActivity
import ngi.transjogja.apppublic.presentation.nav.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import ngi.transjogja.apppublic.data.preference.UserStore

/** The profile tab, the web page screen and the PDF viewer (the device's PDF engine: [ShadowPdfProcessor]). */
@RunWith(AppRunner::class)
@Config(shadows = [ShadowPdfProcessor::class])
class ProfilePagesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        TestServer.start()
    }

    /**
     * Runs after every test, so no account or stored user leaks into the next one.
     */
    @After
    fun noUser() {
        // Without this, a later login in the same JVM would still get the account that signedIn
        // set.
        System.clearProperty("stub.signin.account")
        // The DataStore outlives each test's Application in this sandbox.
        runBlocking { UserStore(app).clear() }
    }

    @Test
    fun profileLoggedOutOffersLogin() {
        val (main, profile) = openProfile()
        val b = profile.binding
        // The profile is filled in after the user store is read. waitFor moves the looper clock 50
        // ms a pass, for up to 30 seconds.
        TestServer.waitFor { b.logoutText.text.toString() == app.getString(R.string.login) }
        b.logout.performClick()
        // Half a second of looper time lets the click's posted work start the login screen before
        // the intent is read.
        pass(500)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun profileShowsUserWalletPagesAndLogout() {
        // The account string gives email, display name and a photo address on the stub server,
        // separated by commas. The checks below read the first two back and watch the photo load.
        TestServer.signedIn("budi@example.com,Budi,${TestServer.server.url("main")}public/files/banner-1.png")
        val (main, profile) = openProfile()
        val b = profile.binding
        TestServer.waitFor { b.username.text.toString() == "Budi" }
        assertEquals("budi@example.com", b.email.text.toString())
        // The joined line must carry a real value, not end in the "-" shown when no date is known.
        assertTrue(b.registered.text.toString().startsWith("Joined since") && !b.registered.text.endsWith("-"))
        assertEquals("Version 2.4.3", b.textVersion.text.toString())
        // The Google account's photo replaces the placeholder.
        TestServer.waitFor { shadowOf(b.imageView.drawable).createdFromResId != R.drawable.placeholder_profile }
        assertEquals(app.getString(R.string.logout), b.logoutText.text.toString())
        // The wallet row turns visible only after its state arrives, so it is waited on before its
        // button text is read.
        TestServer.waitFor { b.eWallet.astraPayLabel.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.hubungkan), b.eWallet.astraPayText.text.toString())

        // Each about-section row is paired with the address the web page screen must receive under
        // intentData, key webViewUrl.
        val pages = mapOf(b.viewAboutApp.about to WebViewUrl.ABOUT_URL, b.viewAboutApp.privacyPolicy to WebViewUrl.PRIVACY_URL,
            b.viewAboutApp.termsOfService to WebViewUrl.TERMS_URL)
        for ((view, url) in pages) {
            view.performClick()
            // nextStartedActivity takes the intent off the queue, so each pass of the loop reads
            // only the intent its own click started.
            val next = shadowOf(main).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, next.component!!.className)
            assertEquals(url, next.getBundleExtra("intentData")!!.getString("webViewUrl"))
        }
        // The review row starts a view intent on the store page for this package rather than one
        // of the app's screens.
        b.viewAboutApp.review.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(main).nextStartedActivity.dataString)
        b.viewOther.transactionHistory.performClick()
        assertEquals(TransactionHistoryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // When signed in, the same button that offered login now opens the logout dialog fragment.
        // pass lets that fragment be added before the check.
        b.logout.performClick()
        pass(500)
        assertTrue(main.supportFragmentManager.fragments.any { it is LogoutDialog })
    }

    @Test
    fun webPageShowsTitleOpensAppLinksAndConfirmsLeaving() {
        // webViewConfirmBack true makes leaving the page ask first. The title extra becomes the
        // screen's heading.
        val intent = Intent(app, WebViewActivity::class.java).putExtra("intentData",
            bundleOf("webViewUrl" to WebViewUrl.TERMS_URL, "title" to "Syarat", "webViewConfirmBack" to true))
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = shadowOf(activity.binding.webView)
        assertEquals(WebViewUrl.TERMS_URL, web.lastLoadedUrl)
        assertEquals("Syarat", activity.binding.title.text.toString())

        // A link to a known app opens that app; other links stay in the page.
        val client = web.webViewClient
        // true means the client handled the link itself and started an activity with it instead of
        // loading it in the page.
        assertTrue(client.shouldOverrideUrlLoading(activity.binding.webView, request("https://wa.me/6281234")))
        assertEquals("https://wa.me/6281234", shadowOf(activity).nextStartedActivity.dataString)
        // false hands the address back to the web view to load in place.
        assertEquals(false, client.shouldOverrideUrlLoading(activity.binding.webView, request(WebViewUrl.ABOUT_URL)))

        // The nav button, with the confirm flag set, shows the leave dialog. Its positive button
        // then finishes the screen, which 1000 ms of looper time lets complete.
        activity.binding.imageNav.performClick()
        pass(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(visibleTexts(dialog.window!!.decorView).contains(app.getString(R.string.msg_konfirmasi_keluar_halaman)))
        dialog.findViewById<View>(R.id.buttonPositive).performClick()
        pass(1000)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun systemBackGoesThroughThePageHistoryThenConfirms() {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("intentData",
            bundleOf("webViewUrl" to WebViewUrl.TERMS_URL, "webViewConfirmBack" to true))
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.binding.webView
        // The user follows a link that stays in the page: the web engine keeps both pages in its history.
        assertEquals(false, shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(WebViewUrl.ABOUT_URL)))
        // Pushing both entries gives the shadow a page to go back to, which the first back below
        // uses.
        listOf(WebViewUrl.TERMS_URL, WebViewUrl.ABOUT_URL).forEach { shadowOf(webView).pushEntryToHistory(it) }
        // The system back, as Android delivers it to the window's top callback.
        val back = { activity.window.decorView.viewRootImpl.onBackInvokedDispatcher.topCallback!!.onBackInvoked() }
        // With history left, back steps the page back once and must not show a dialog.
        back()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        // With the page history used up, back asks for confirmation and leaves the screen running
        // until the user answers.
        back()
        pass(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(visibleTexts(dialog.window!!.decorView).contains(app.getString(R.string.msg_konfirmasi_keluar_halaman)))
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun webPageOfflineShowsMessageAndPullReloads() {
        // Going offline before the screen starts means the page-finished handling sees no
        // connection.
        TestServer.online(false)
        val intent = Intent(app, WebViewActivity::class.java).putExtra("intentData", bundleOf("webViewUrl" to WebViewUrl.ABOUT_URL))
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = shadowOf(activity.binding.webView)
        // The shadow web view does not finish pages by itself, so the client's callback is called
        // as the engine would call it.
        web.webViewClient.onPageFinished(activity.binding.webView, WebViewUrl.ABOUT_URL)
        pass(500)
        assertTrue(visibleTexts(activity.window.decorView).contains(app.getString(R.string.no_internet_connection)))
        // The pull layout stays enabled while offline so the user can retry.
        assertTrue(activity.binding.swipeRefresh.isEnabled)
        TestServer.online(true)
        // pull calls the layout's refresh listener directly, without a touch gesture, and the
        // screen must answer it with exactly one reload.
        TestServer.pull(activity.binding.swipeRefresh)
        assertEquals(1, web.reloadInvocations)
        // Once the reloaded page finishes online, the web view is shown again in place of the
        // offline message.
        web.webViewClient.onPageFinished(activity.binding.webView, WebViewUrl.ABOUT_URL)
        assertEquals(View.VISIBLE, activity.binding.webView.visibility)
    }

    @Test
    fun pdfEmptyAddressSaysNotFoundAndFailedLoadSaysSo() {
        // An empty address yields the not-found text as soon as the screen opens, with no wait for
        // a download.
        val empty = openPdf("")
        assertTrue(visibleTexts(empty.window.decorView).contains(app.getString(R.string.not_found)))

        val missing = openPdf(WebViewUrl.baseUrl + "files/missing.pdf")
        // A failed fetch must show the failure text and also hide the progress area, checked on
        // the next line.
        TestServer.waitFor { visibleTexts(missing.window.decorView).contains(app.getString(R.string.failed_load_file)) }
        assertEquals(View.GONE, missing.binding.contentProgress.visibility)
    }

    @Test
    fun pdfShowsTheFileWithItsProgressAndDownloadsItUnderNameAndDate() {
        val url = WebViewUrl.baseUrl + "files/route-map.pdf"
        val pdf = openLoadedPdf(url)
        // A full load leaves the progress text at 100% and the progress area hidden.
        assertEquals("100%", pdf.binding.progressText.text.toString())
        assertEquals(View.GONE, pdf.binding.contentProgress.visibility)
        // The one page as drawn: the route map's text in dark pixels.
        val page = pdf.binding.pdfView.recyclerView.getChildAt(0).findViewById<ImageView>(com.rajat.pdfviewer.R.id.pageView)
        TestServer.waitFor { page.drawable is BitmapDrawable }
        // A pixel counts as drawn when fully opaque with red below 128, so an all-white page fails
        // the check.
        val bitmap = (page.drawable as BitmapDrawable).bitmap
        assertTrue((0 until bitmap.width).any { x -> (0 until bitmap.height).any { y ->
            bitmap.getPixel(x, y).let { Color.alpha(it) == 255 && Color.red(it) < 128 } } })

        pdf.binding.imageDownload.performClick()
        TestServer.waitFor { visibleTexts(pdf.window.decorView).contains(app.getString(R.string.success_download_file_path)) }
        // The saved name is the file's base name plus the current date in GMT+7 as eight digits,
        // day then month then year.
        val date = SimpleDateFormat("ddMMyyyy").apply { timeZone = TimeZone.getTimeZone("GMT+7") }.format(Date())
        // The saved bytes are compared with a fresh fetch of the same address, so the save must be
        // complete and unaltered.
        assertTrue(URL(url).readBytes().contentEquals(File(downloadFolder(), "route-map-$date.pdf").readBytes()))
    }

    @Test
    fun pdfLoadStartOnTheDownloadThreadLeavesTheScreenLayingOut() {
        val pdf = openLoadedPdf(WebViewUrl.baseUrl + "files/route-map.pdf")
        // The downloader reports a start from its worker thread.
        thread { pdf.binding.pdfView.statusListener!!.onPdfLoadStart() }.join()
        pdf.binding.imageDownload.performClick()
        TestServer.waitFor { visibleTexts(pdf.window.decorView).contains(app.getString(R.string.success_download_file_path)) }
    }

    @Test
    fun pdfFailedDownloadSaysSo() {
        val pdf = openLoadedPdf(WebViewUrl.baseUrl + "files/route-map.pdf")
        // A file already holds the folder's name in Downloads.
        downloadFolder().apply { parentFile!!.mkdirs() }.writeText("")
        pdf.binding.imageDownload.performClick()
        TestServer.waitFor { visibleTexts(pdf.window.decorView).contains(app.getString(R.string.failed_download_file)) }
    }

    /**
     * The public Downloads directory plus a folder named after the app, where the tests look for
     * saved files.
     */
    private fun downloadFolder() =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name))

    /**
     * The download button turning visible is taken as the sign that the file loaded. Every
     * tappable view must then show something.
     */
    private fun openLoadedPdf(url: String) = openPdf(url).also { pdf ->
        TestServer.waitFor { pdf.binding.imageDownload.visibility == View.VISIBLE }
        assertTappablesShow(pdf.window.decorView)
    }

    private fun openPdf(url: String): PdfViewerActivity {
        // The viewer reads the file address from the intentData bundle under responseData.
        val intent = Intent(app, PdfViewerActivity::class.java).putExtra("intentData", bundleOf("responseData" to url))
        // Half a second of looper time lets the screen's first posted work run before callers
        // inspect it.
        return Robolectric.buildActivity(PdfViewerActivity::class.java, intent).setup().get().also { pass(500) }
    }

    private fun openProfile(): Pair<MainActivity, ProfileFragment> {
        // Granted up front so the main screen finds these permissions held when it checks them.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the bottom item swaps in the profile fragment. single() below throws if there
        // is none, or more than one.
        main.binding.navigationBottom.selectedItemId = R.id.navProfile
        pass(500)
        // Drops the intents the main screen started while opening, so a test sees only those its
        // own taps start.
        shadowOf(app).clearNextStartedActivities()
        return main to main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
    }

    /**
     * A main-frame GET with a user gesture and no headers. Only the address differs from call to
     * call.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** A pull on the refresh layout: its listener, as the layout calls it at the end of the gesture. */
}

/** Lets [ms] of app time pass on the main looper (animations, delays). */
private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
