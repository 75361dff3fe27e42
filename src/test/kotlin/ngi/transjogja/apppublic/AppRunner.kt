package ngi.transjogja.apppublic

import android.content.res.XmlResourceParser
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
 * Each test starts with no message on screen, as a new app does: Material's SnackbarManager is one for the whole
 * sandbox and would keep an ended test's message as current, so that the next test's message waits behind it.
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
