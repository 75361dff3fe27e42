package ngi.transjogja.apppublic

import android.content.res.XmlResourceParser
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the app's host, installing the manifest's content providers before the Application's
 * onCreate as a device does (Firebase starts through its FirebaseInitProvider), and taking the manifest's
 * <application android:enableOnBackInvokedCallback> as a device's package parser does (Robolectric's older one skips it).
 * Each test starts with no screen and no message left from the test before, as a new app does: the screens that a
 * test leaves open are ended after it, so that their downloads and late messages stop, and Material's SnackbarManager,
 * one for the whole sandbox, is dropped, as it would keep an ended test's message as current before the next's.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.robolectricClassLoader.loadClass("com.google.android.material.snackbar.SnackbarManager")
            .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
        sandbox.robolectricClassLoader.loadClass(AppManifest::class.java.name).getMethod("readBackFlag").invoke(null)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        bootstrappedMethod.declaringClass.classLoader.loadClass(Screens::class.java.name).getMethod("close").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }
}

/** Runs in the sandbox: takes each screen that is still open through pause and stop to its end. */
object Screens {
    @JvmStatic
    fun close() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        val started = listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED)
        (started + listOf(Stage.STOPPED, Stage.CREATED)).forEach { stage ->
            monitor.getActivitiesInStage(stage).toList().forEach { activity ->
                if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(activity)
                if (stage in started) instrumentation.callActivityOnStop(activity)
                instrumentation.callActivityOnDestroy(activity)
            }
        }
    }
}

/** Runs in the sandbox: reads the flag from the app's compiled manifest into its ApplicationInfo. */
object AppManifest {
    @JvmStatic
    fun readBackFlag() {
        val app = RuntimeEnvironment.getApplication()
        val xml = app.assets.openXmlResourceParser("AndroidManifest.xml")
        while (xml.next() != XmlResourceParser.END_DOCUMENT) {
            if (xml.eventType == XmlResourceParser.START_TAG && xml.name == "application") app.applicationInfo
                .setEnableOnBackInvokedCallback(xml.getAttributeBooleanValue(ANDROID, "enableOnBackInvokedCallback", false))
        }
    }

    private const val ANDROID = "http://schemas.android.com/apk/res/android"
}
