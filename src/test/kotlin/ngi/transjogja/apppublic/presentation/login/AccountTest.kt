/*
 * Exercises sign-in, guest entry, the terms and privacy pages, the traffic meter, the language
 * switch and logout across the login, main and profile screens, under Robolectric with the
 * TestServer. Before each test the system credential service is marked unavailable, notification
 * permission is granted and the server starts; after it the sign-in account property is removed
 * and the UserStore is emptied. `signIn` hands sign-in to the server helper and returns the login
 * screen's controller. Results are checked through UserStore, UserPrefs, the server's stored users
 * and the intents the app starts.
 */
package ngi.transjogja.apppublic.presentation.login

import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import ngi.transjogja.apppublic.data.db.RoomDB
import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ngi.transjogja.apppublic.AppRunner
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.TestServer
import ngi.transjogja.apppublic.assertTappablesShow
import ngi.transjogja.apppublic.constants.WebViewUrl
import ngi.transjogja.apppublic.data.preference.UserPrefs
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.extension.getLanguageCode
import ngi.transjogja.apppublic.presentation.common.webview.WebViewActivity
import ngi.transjogja.apppublic.presentation.main.MainActivity
import ngi.transjogja.apppublic.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowTrafficStats

@RunWith(AppRunner::class)
class AccountTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        // The device has no system credential service with a provider behind it, so Credential Manager
        // reaches Google's provider (the stand-in) through the manifest, as before Android 14.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // Notification permission is held from the start of every test.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        TestServer.start()
    }

    @After
    fun noAccount() {
        // Removes the stub.signin.account property so it does not carry into the next test.
        System.clearProperty("stub.signin.account")
        // The DataStore outlives each test's Application in this sandbox.
        runBlocking { UserStore(app).clear() }
    }

    /**
     * Opens the login screen with fromLaunch in the "intentData" bundle; setup brings it to
     * resumed.
     */
    private fun login(fromLaunch: Boolean): ActivityController<LoginActivity> = Robolectric.buildActivity(
        LoginActivity::class.java,
        Intent(app, LoginActivity::class.java).putExtra("intentData", bundleOf("fromLaunch" to fromLaunch))
    ).setup()

    /** A tap: the app acts when the button's bounce animation ends. */
    private fun tap(view: View) {
        // 400 ms cover the bounce animation, and a final idle runs what its end posts.
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The account is written as an email with an optional comma and name, or null for none; choose
     * false means the chooser is dismissed.
     */
    private fun signIn(account: String?, fromLaunch: Boolean = true, choose: Boolean = true) = TestServer.signIn(account, fromLaunch, choose)

    /**
     * Polls until the text appears among the screen's visible texts.
     */
    private fun waitForText(activity: FragmentActivity, text: String) =
        TestServer.waitUntil { text in visibleTexts(activity.window.decorView) }

    @Test
    fun signInFromLaunchStoresTheUserAndOpensMain() {
        val login = signIn("sari@example.com,Sari")
        TestServer.waitUntil { login.get().isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // single fails if the server holds no user or several with this email.
        val user = TestServer.server.data["users"].asJsonArray.map { it.asJsonObject }.single { it["mobile_email"].asString == "sari@example.com" }
        assertEquals("Sari", user["mobile_name"].asString)
        // The id the server gave the user is what UserPrefs keeps.
        assertEquals(user["id"].asString, UserPrefs(app).userId)
        runBlocking {
            assertTrue(UserStore(app).isLogin().first())
            assertEquals("Sari", UserStore(app).name.first())
        }
    }

    @Test
    fun signInErrorsShowTheirMessage() {
        TestServer.online(false)
        val offline = signIn("sari@example.com")
        // Offline sign-in shows the no-connection message.
        waitForText(offline.get(), app.getString(R.string.no_internet_connection))

        TestServer.online(true)
        // The user dismisses the account chooser.
        val cancelled = signIn("sari@example.com", choose = false)
        waitForText(cancelled.get(), app.getString(R.string.signin_cancelled))

        // The server refuses an account it has blocked; the user is not stored.
        val refused = signIn("dewi@example.com,Dewi")
        // The server's own message for the blocked account is shown, and the screen stays open.
        waitForText(refused.get(), "Akun ini dinonaktifkan")
        assertFalse(refused.get().isFinishing)
        runBlocking { assertFalse(UserStore(app).isLogin().first()) }
    }

    @Test
    fun withoutAnAccountTheAddAccountScreenOpens() {
        signIn(null)
        // With no account the app starts the system's add-account screen.
        TestServer.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_ADD_ACCOUNT, next.action)
        // Only Google accounts are offered.
        assertEquals(listOf("com.google"), next.getStringArrayExtra(Settings.EXTRA_ACCOUNT_TYPES)!!.toList())
    }

    @Test
    fun signInFromAnotherScreenGoesBackThere() {
        val login = signIn("sari@example.com", fromLaunch = false)
        // Opened from another screen, the language button is hidden.
        assertEquals(View.GONE, login.get().findViewById<View>(R.id.language).visibility)
        TestServer.waitUntil { login.get().isFinishing }
        // No activity is started; finishing returns to the caller.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun guestGoesToMainWithNoUser() {
        val login = login(fromLaunch = true)
        assertTappablesShow(login.get().window.decorView)
        tap(login.get().findViewById(R.id.skip))
        // Skipping finishes login and opens main with no stored user and the user id "0".
        assertTrue(login.get().isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        runBlocking { assertFalse(UserStore(app).isLogin().first()) }
        assertEquals("0", UserPrefs(app).userId)
    }

    @Test
    fun termsAndPrivacyOpenTheServedPages() {
        val login = login(fromLaunch = true).get()
        // Each button starts the web screen, whose page must lie under the server's "main" address
        // and be the one loaded.
        for ((button, url) in listOf(R.id.termsOfService to WebViewUrl.TERMS_URL, R.id.privacyPolicy to WebViewUrl.PRIVACY_URL)) {
            login.findViewById<View>(button).performClick()
            val next = shadowOf(app).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, next.component!!.className)
            assertTrue(url.startsWith(TestServer.server.url("main")))
            val web = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
            // The WebView is searched for from the content root down.
            val webView = web.findViewById<View>(android.R.id.content).let { findWebView(it)!! }
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
        }
    }

    /**
     * Depth first: the first WebView found in child order wins, and null means there is none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun trafficMeterShowsTheSpeedWhileShown() {
        val login = login(fromLaunch = true).get()
        // The device's traffic counters, as Android keeps them: 1500 bytes down and 10 up in one second.
        ShadowTrafficStats.setTotalRxBytes(1500)
        ShadowTrafficStats.setTotalTxBytes(10)
        // One second of looper time lets the meter take its reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        TestServer.waitUntil { login.findViewById<android.widget.TextView>(R.id.download).text.isNotEmpty() }
        assertTrue(login.findViewById<android.widget.TextView>(R.id.download).text.matches(Regex("11\\.\\d Kb/s")))
        assertTrue(login.findViewById<android.widget.TextView>(R.id.upload).text.matches(Regex("\\d+\\.\\d b/s")))
    }

    @Test
    fun languageSwitchesToIndonesian() {
        val controller = login(fromLaunch = true)
        // The app starts in English.
        assertEquals("en", getLanguageCode())
        tap(controller.get().findViewById(R.id.language))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.radioButtonId).performClick()
        tap(dialog.findViewById(R.id.save))
        // Saving the first choice sets the language code to "id".
        assertEquals("id", getLanguageCode())
        // Android's part: it applies the app's new locale and recreates the screen.
        val locale = app.getSystemService(LocaleManager::class.java).applicationLocales[0]
        Locale.setDefault(locale)
        RuntimeEnvironment.setQualifiers("+" + locale.language)
        controller.recreate()
        // The recreated screen shows its version label in Indonesian.
        assertTrue("Versi 2.4.3" in visibleTexts(controller.get().window.decorView))
        assertEquals("id", getLanguageCode())
    }

    @Test
    fun logoutFromProfileClearsTheUser() {
        signIn("sari@example.com,Sari")
        TestServer.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Opens the app's own database file by name to put a saved place there for logout to
        // clear.
        val db = Room.databaseBuilder(app, RoomDB::class.java, "db_brtnusantara").allowMainThreadQueries().build()
        runBlocking { db.addressPlaceDao().insert(AddressPlaceEntity(1.0, -7.8, 110.3, "Tugu", "Jetis")) }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Switching the bottom tab opens the profile.
        main.findViewById<BottomNavigationView>(R.id.navigationBottom).selectedItemId = R.id.navProfile
        shadowOf(Looper.getMainLooper()).idle()
        val logoutText = { main.findViewById<TextView>(R.id.logoutText).text.toString() }
        // The profile shows logout once it sees the signed-in user.
        TestServer.waitUntil { logoutText() == app.getString(R.string.logout) }
        main.findViewById<View>(R.id.logout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation dialog is found by its tag.
        val dialog = main.supportFragmentManager.findFragmentByTag("LogoutDialog") as DialogFragment
        tap(dialog.requireDialog().findViewById(R.id.ok))
        // After logout the label turns back to login.
        TestServer.waitUntil { logoutText() == app.getString(R.string.login) }
        runBlocking {
            assertFalse(UserStore(app).isLogin().first())
            // Logout also empties the saved places.
            assertTrue(db.addressPlaceDao().getData().first().isEmpty())
        }
        assertEquals("0", UserPrefs(app).userId)
        // The Firebase user is gone, and the user id is back to "0".
        assertNull(Firebase.auth.currentUser)
        db.close()
    }

    @Test
    fun languageFromProfileSwitchesTheAppLocale() {
        // Main opens without an intent and without a user.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigationBottom).selectedItemId = R.id.navProfile
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one ProfileFragment must be attached.
        val profile = main.supportFragmentManager.fragments.single { it is ngi.transjogja.apppublic.presentation.nav.profile.ProfileFragment }
        profile.requireView().findViewById<View>(R.id.language).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.radioButtonId).performClick()
        tap(dialog.findViewById(R.id.save))
        // The app locale held by LocaleManager is now "id".
        assertEquals("id", app.getSystemService(LocaleManager::class.java).applicationLocales.toLanguageTags())
        assertEquals("id", getLanguageCode())
    }
}
