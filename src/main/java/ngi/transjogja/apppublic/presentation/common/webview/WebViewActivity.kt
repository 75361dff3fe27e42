/*
 * Shows one web page inside a WebView, set up from a launch bundle that gives the address, a
 * title, whether to slide in, and whether leaving needs confirmation. initViews reads that bundle
 * before it configures the view, so the first load and the permission check both use its address.
 * The chrome client sends file picks to a system chooser through activityResultLauncher.
 * uploadMessage holds the page's callback between those two steps until a result or a cancel
 * clears it. The web client drives the refresh spinner and hides the page when offline, and back
 * gestures walk the WebView history before closing.
 */
package ngi.transjogja.apppublic.presentation.common.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts

import dagger.hilt.android.AndroidEntryPoint

import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.ActivityWebviewBinding
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.openAppsViaLink
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMaxSdk33
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMinSdk34
import ngi.transjogja.apppublic.presentation.base.BaseBindingActivity
import ngi.transjogja.apppublic.presentation.common.dialog.ConfirmDialogData
import ngi.transjogja.apppublic.presentation.common.dialog.confirmDialog
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.util.network.isConnected
import ngi.transjogja.apppublic.util.view.ObservableWebView

import timber.log.Timber

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<ActivityWebviewBinding>(ActivityWebviewBinding::inflate) {

    /**
     * The page's pending file-input callback. At most one is held; it is answered with uris or
     * null and then cleared, so the page is not left waiting.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Address from the bundle. onPermissionRequest checks origins against this first address, not
     * against pages reached later by navigation.
     */
    private var url: String? = null
    var isConfirmBack = false
    private var isTransition = false
    private var titleStr: String = ""

    override fun initViews(savedInstanceState: Bundle?) {
        // Missing keys fall back to null, false or an empty title, so with no bundle nothing is
        // loaded.
        getBundle()?.let {
            url = it.getString("webViewUrl")
            isTransition = it.getBoolean("isTransition")
            isConfirmBack = it.getBoolean("webViewConfirmBack")
            titleStr = it.getString("title").orEmpty()
        }

        if (isTransition) {
            slideHorizontalTransitionMinSdk34()
        }

        super.initViews(savedInstanceState)
        binding.run {
            title.text = titleStr
            webView.overScrollNever()
            val settings = webView.settings
            settings.run {
                javaScriptEnabled = true
                setSupportMultipleWindows(true)
                javaScriptCanOpenWindowsAutomatically = true
                pluginState = WebSettings.PluginState.ON
                domStorageEnabled = true
                allowFileAccess = true
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest) {
                    if (isSameOrigin(request.origin, url)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }

                override fun onShowFileChooser(
                    view: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    try {
                        run {
                            // Cancel any pending chooser before starting a new one
                            if (uploadMessage != null) {
                                uploadMessage?.onReceiveValue(null)
                                uploadMessage = null
                            }
                            // Inside the inline run, this return leaves onShowFileChooser itself
                            // with false. Any earlier callback has already been answered with
                            // null.
                            val intent: Intent = fileChooserParams?.createIntent() ?: return false

                            return try {
                                // Stored before launching so the result callback can find and
                                // answer it.
                                uploadMessage = filePathCallback

                                activityResultLauncher.launch(intent)
                                true
                            } catch (e: ActivityNotFoundException) {
                                uploadMessage = null
                                snackBarNegative(
                                    view = rootView(),
                                    message = resources.getString(R.string.error_open_file_chooser)
                                )
                                false
                            }
                        }
                    } catch (e: Exception) {
                        // Any other exception is logged, and the method then falls through to
                        // return true.
                        Timber.e(e)
                    }
                    return true
                }
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Shows the spinner on every page start, including reloads triggered by
                    // pull-to-refresh.
                    swipeRefresh.isRefreshing = true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // Connectivity is checked when loading finishes, not whether the load itself
                    // succeeded. When offline the page is hidden and pull-to-refresh is enabled so
                    // the user can retry; when online pull-to-refresh is disabled again.
                    if (this@WebViewActivity.isConnected()) {
                        webView.visibility = View.VISIBLE
                        swipeRefresh.isEnabled = false
                    } else {
                        webView.visibility = View.GONE
                        swipeRefresh.isEnabled = true
                        snackBarNegative(
                            view = rootView(),
                            message = resources.getString(R.string.no_internet_connection)
                        )
                    }
                    swipeRefresh.isRefreshing = false
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Standard WebViewClient rule: the WebView loads the link itself only when
                    // this returns false.
                    return openAppsViaLink(request?.url)
                }
            }
            webView.setOnScrollChangedCallback(object : ObservableWebView.OnScrollChangedCallback {
                override fun onScroll(l: Int, t: Int, oldl: Int, oldT: Int) {
                    // Any scroll away from the top shows the divider.
                    if (t > oldT) viewLine.visibility = View.VISIBLE
                    if (t < oldT) viewLine.visibility = View.VISIBLE
                    // This check comes last so it wins. Scrolling from t=40 to t=0 first sets the
                    // divider visible, then hides it.
                    if (t == 0) viewLine.visibility = View.GONE
                }
            })
            // With no url nothing is loaded, and the spinner never starts.
            url?.let { webView.loadUrl(it) }

            swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        }
    }

    override fun initListener() {
        binding.run {
            swipeRefresh.setOnRefreshListener { webView.reload() }
            when {
                // API 33 and above use the platform back dispatcher; older versions use the
                // AndroidX one. Both branches apply the same rule.
                isAtLeastSdkVersion(33) -> {
                    onBackInvokedDispatcher.registerOnBackInvokedCallback(
                        OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                        OnBackInvokedCallback {
                            // Back first steps through the WebView history. Only at its first page
                            // does it close, with or without the dialog.
                            if (webView.canGoBack()) {
                                webView.goBack()
                            } else {
                                if (isConfirmBack) confirmBack() else onBackPressedHandle()
                            }
                        }
                    )
                }

                else -> {
                    this@WebViewActivity.onBackPressedDispatcher.addCallback(
                        this@WebViewActivity, object : OnBackPressedCallback(true) {
                            override fun handleOnBackPressed() {
                                if (webView.canGoBack()) {
                                    webView.goBack()
                                } else {
                                    if (isConfirmBack) confirmBack() else onBackPressedHandle()
                                }
                            }
                        })
                }
            }

            // The toolbar arrow skips the WebView history and leaves straight away.
            imageNav.setOnClickListener {
                if (isConfirmBack) confirmBack()
                else onBackPressedHandle()
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && uploadMessage != null) {
            val dataIntent = result.data
            // OK but no data intent: the page gets null and the user sees an error.
            if (dataIntent == null) {
                uploadMessage?.onReceiveValue(null)
                snackBarNegative(
                    view = rootView(),
                    message = resources.getString(R.string.cant_get_file_path)
                )
            } else {
                try {
                    run {
                        // parseResult turns the chooser's intent into the uri array that the page
                        // expects.
                        uploadMessage?.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(
                                result.resultCode,
                                dataIntent
                            )
                        )
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            // Cleared in every path so the next chooser starts fresh.
            uploadMessage = null
        } else {
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        }
    }

    /**
     * Returns false when the origin is null, the page url is null or empty, or the page url has no
     * host.
     */
    private fun isSameOrigin(origin: Uri?, pageUrl: String?): Boolean {
        if (origin == null || pageUrl.isNullOrEmpty()) return false
        val page = Uri.parse(pageUrl)
        val host = page.host ?: return false
        if (!origin.scheme.equals(page.scheme, ignoreCase = true)) return false
        if (!host.equals(origin.host, ignoreCase = true)) return false
        return effectivePort(origin) == effectivePort(page)
    }

    /**
     * Uses an explicit port when one is present; otherwise 80 for http and 443 for https. Any
     * other scheme gives -1, so two such uris without ports compare equal.
     */
    private fun effectivePort(uri: Uri): Int {
        if (uri.port != -1) return uri.port
        return when (uri.scheme?.lowercase()) {
            "http" -> 80
            "https" -> 443
            else -> -1
        }
    }

    @Suppress("DEPRECATION")
    fun onBackPressedHandle() {
        // The slide animation on close is used only when the screen was opened with one.
        if (isTransition) {
            finish()
            slideHorizontalTransitionMaxSdk33(true)
        } else {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwarding pause and resume lets the WebView suspend and restart its own page work along
        // with the activity.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * Only the positive button closes the screen; the negative one leaves the page open.
     */
    fun confirmBack() {
        confirmDialog(
            data = ConfirmDialogData(
                title = resources.getString(R.string.konfirmasi),
                message = resources.getString(R.string.msg_konfirmasi_keluar_halaman),
                buttonPositiveText = resources.getString(R.string.ya_keluar),
                buttonNegativeText = resources.getString(R.string.batal)
            ),
            onPositive = { _, _ ->
                onBackPressedHandle()
            }
        )
    }
}
