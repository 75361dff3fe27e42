package ngi.transjogja.apppublic

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.gson.JsonArray
import java.time.Duration
import ngi.transjogja.apppublic.presentation.features.news.NewsActivity
import ngi.transjogja.apppublic.presentation.features.news.detail.NewsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView
import org.robolectric.util.ReflectionHelpers

@RunWith(AppRunner::class)
class NewsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        TestServer.start()
    }

    /** Home menu 8 starts the list with a plain intent; a tap on a row opens the article. */
    @Test
    fun newsListOpensArticle() {
        val list = Robolectric.buildActivity(NewsActivity::class.java, Intent(app, NewsActivity::class.java)).setup().get()
        TestServer.waitUntil { list.binding.recyclerView.childCount == 2 }
        // Newest first, as the server sends them.
        val texts = visibleTexts(list.binding.recyclerView)
        assertTrue(texts.indexOf("Jam operasional baru") < texts.indexOf("Rute 1A diperpanjang"))
        assertTappablesShow(list.window.decorView)
        assertEquals(View.GONE, list.binding.imageEmpty.visibility)

        list.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.content).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, next.component!!.className)

        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, next).setup().get()
        assertEquals("Jam operasional baru", detail.binding.title.text.toString())
        assertEquals("Bus beroperasi 05:30 sampai 21:30.", detail.binding.desc.text.toString())
        assertEquals("Published on 01 December 2026 \u2022 08:00 WIB", detail.binding.published.text.toString())
        TestServer.waitUntil { detail.binding.imageView.drawable != null }
        assertTappablesShow(detail.window.decorView)
    }

    /** An empty answer shows the empty image; pulling the list down loads it again. */
    @Test
    fun emptyNewsShowsImageAndPullRefreshes() {
        val data = TestServer.server.data
        val news = data.remove("news")
        try {
            data.add("news", JsonArray())
            val list = Robolectric.buildActivity(NewsActivity::class.java, Intent(app, NewsActivity::class.java)).setup().get()
            TestServer.waitUntil { list.binding.imageEmpty.visibility == View.VISIBLE }
            assertEquals(0, list.binding.recyclerView.childCount)

            data.add("news", news)
            // The spinner tells the screen to refresh when its own view animation ends.
            ShadowView.setUseRealViewAnimations(true)
            pullDown(list.binding.swipeRefresh)
            assertTrue(list.binding.swipeRefresh.isRefreshing)
            drawFrames(list.binding.root)
            TestServer.waitUntil { list.binding.recyclerView.childCount == 2 }
            assertEquals(View.GONE, list.binding.imageEmpty.visibility)
            assertEquals(false, list.binding.swipeRefresh.isRefreshing)
        } finally {
            ShadowView.setUseRealViewAnimations(false)
            data.add("news", news)
        }
    }

    /** A finger drawn down the pull-to-refresh layout. */
    private fun pullDown(view: View) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (y in 60..600 step 60) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y.toFloat(), 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, x, 600f, 0))
    }

    /**
     * Draws the screen for a second of frames as the view root does on a device (Robolectric has no
     * surface to draw on), with the frame time that view animations advance by.
     */
    private fun drawFrames(view: View) {
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        val attachInfo = ReflectionHelpers.getField<Any>(view.rootView, "mAttachInfo")
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis())
            view.rootView.draw(canvas)
        }
    }
}
