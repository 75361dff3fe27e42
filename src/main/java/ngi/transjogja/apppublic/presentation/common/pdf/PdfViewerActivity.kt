/*
 * Shows a PDF from a URL passed in the launch bundle under "responseData" and lets the user copy
 * the downloaded file into the app's default directory. initViews reads the URL and starts the
 * renderer. The renderer's status callbacks toggle the progress UI and store the local file path
 * that copyFile later reads. The download button is made visible only in the success callback.
 * Pressing it copies directly on SDK 33 and above, and goes through a storage permission check
 * below that. Back navigation finishes the activity with a slide transition.
 */
package ngi.transjogja.apppublic.presentation.common.pdf

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.rajat.pdfviewer.PdfRendererView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.ActivityPdfViewerBinding
import ngi.transjogja.apppublic.extension.charReplace
import ngi.transjogja.apppublic.extension.defaultDirectory
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.extension.getLocaleDateTimeGMT7
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMaxSdk33
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMinSdk34
import ngi.transjogja.apppublic.presentation.base.BaseActivity
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.common.snackBarPositive
import ngi.transjogja.apppublic.util.network.isConnected
import ngi.transjogja.apppublic.util.permission.PermissionResult
import ngi.transjogja.apppublic.util.permission.permissionStorage
import timber.log.Timber

@AndroidEntryPoint
class PdfViewerActivity :
    Hilt_PdfViewerActivity<ActivityPdfViewerBinding>(ActivityPdfViewerBinding::inflate) {
    /**
     * Stays null when the bundle or its "responseData" entry is missing. In that case initViews
     * shows a not-found snackbar instead of loading.
     */
    private var url: String? = null
    /**
     * Local path of the downloaded PDF, set in onPdfLoadSuccess. While it is null, copyFile copies
     * nothing.
     */
    var absolutePath: String? = null
    /**
     * Name for the copied file, built in initPdfView from the URL's last path segment.
     */
    var filename: String? = null

    override fun initViews(savedInstanceState: Bundle?) {
        slideHorizontalTransitionMinSdk34()
        super.initViews(savedInstanceState)

        getBundle()?.let { bundle ->
            bundle.getString("responseData")?.let { url = it }
        }

        binding.run {
            binding.pdfView.overScrollNever()
            // root.post queues the snackbar on the UI message queue, so it runs after the current
            // view setup completes.
            if (url.isNullOrEmpty()) {
                root.post { snackBarNegative(rootView(), resources.getString(R.string.not_found)) }
            } else {
                initPdfView()
            }
        }
    }

    override fun initListener() {
        // From API 33 the platform back-invoked dispatcher is used, and older versions use the
        // AndroidX back-pressed dispatcher. Both paths, like the nav image, end in
        // onBackPressedHandle.
        if (isAtLeastSdkVersion(33)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { onBackPressedHandle() }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPressedHandle()
                    }
                })
        }
        binding.run {
            imageNav.setOnClickListener { onBackPressedHandle() }
            imageDownload.setOnClickListener { requestPermission() }
        }
    }

    private fun onBackPressedHandle() {
        finish()
        slideHorizontalTransitionMaxSdk33()
    }

    /**
     * The source is overwritten onto any same-named file in defaultDirectory. Any exception from
     * the copy or the directory lookup is logged and shown as a failed-download snackbar.
     */
    private fun copyFile() = try {
        absolutePath?.let {
            val fileAbsolutePath = File(it)
            fileAbsolutePath.copyTo(
                File(defaultDirectory().absolutePath, "$filename"),
                overwrite = true
            )
        }
        snackBarPositive(rootView(), resources.getString(R.string.success_download_file_path), 0)
    } catch (e: Exception) {
        Timber.e(e)
        Timber.d("${e.message}")
        snackBarNegative(rootView(), resources.getString(R.string.failed_download_file))
    }

    private fun initPdfView() {
        try {
            // The segment goes through charReplace with ".pdf", then a dash, a ddMMyyyy stamp and
            // ".pdf" are appended. If the URL has no last path segment, filename stays null and
            // the download button is kept hidden.
            Uri.parse("$url").lastPathSegment?.let {
                filename = it.charReplace(".pdf") + "-" + getLocaleDateTimeGMT7("ddMMyyyy") + ".pdf"
            }
            // The status listener is only installed when connected. initWithUrl below is called
            // either way, so offline loads run without progress or error UI.
            if (isConnected()) {
                binding.pdfView.statusListener = object : PdfRendererView.StatusCallBack {
                    override fun onPdfLoadStart() {
                        // Each callback catches and logs its own exceptions so a failed view
                        // update does not propagate out of the renderer callback. The downloader
                        // calls this one from its worker thread, so the view changes on the main
                        // thread.
                        try {
                            runOnUiThread { binding.contentProgress.visibility = View.VISIBLE }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }

                    override fun onPdfLoadProgress(
                        progress: Int,
                        downloadedBytes: Long,
                        totalBytes: Long?
                    ) {
                        try {
                            // Shows the integer progress as a percentage, for example 42 becomes
                            // "42%".
                            binding.progressText.text = "$progress%"
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }

                    override fun onPdfLoadSuccess(absolutePath: String) {
                        try {
                            binding.contentProgress.visibility = View.GONE
                            binding.viewLine.visibility = View.VISIBLE
                            this@PdfViewerActivity.absolutePath = absolutePath

                            // The download button appears only when a filename could be derived
                            // from the URL. Otherwise copyFile would have no target name.
                            binding.imageDownload.visibility =
                                when (filename == null) {
                                    true -> View.GONE
                                    else -> View.VISIBLE
                                }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }

                    // Hides the progress overlay so it does not stay visible after a failed load,
                    // then reports the failure.
                    override fun onError(error: Throwable) {
                        try {
                            binding.contentProgress.visibility = View.GONE
                            snackBarNegative(
                                rootView(),
                                resources.getString(R.string.failed_load_file)
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }

            } else {
                binding.root.post { snackBarNegative(rootView(), resources.getString(R.string.no_internet_connection)) }
            }

            // The activity's lifecycleScope and lifecycle are passed so the renderer's loading
            // work is bound to this activity.
            binding.pdfView.initWithUrl("$url", lifecycleCoroutineScope = lifecycleScope, lifecycle = lifecycle)
        } catch (e: Exception) {
            Timber.e(e)
            Timber.d("${e.message}")
            snackBarNegative(rootView(), resources.getString(R.string.failed_load_file))
        }
    }

    override fun onDestroy() {
        // The renderer is closed before super.onDestroy. Its exceptions are only logged so that
        // destruction still completes.
        try {
            binding.pdfView.closePdfRender()
        } catch (e: Exception) {
            Timber.e(e)
        }
        super.onDestroy()
    }

    private fun requestPermission() {
        // On SDK 33 and above the file is copied without asking for storage permission. Below
        // that, the permission request runs in a coroutine on the main thread, and a null result
        // does nothing.
        when (isAtLeastSdkVersion(33)) {
            true -> {
                copyFile()
            }

            false -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    permissionStorage(this@PdfViewerActivity)?.let { result ->
                        handleResultPermissions(result)
                    }
                }
            }
        }
    }

    private fun handleResultPermissions(permissionResult: PermissionResult) {
        // Granted copies the file. Both denied outcomes open the settings dialog with the same
        // message. ShowRational starts the request again through requestPermission.
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                copyFile()
            }

            is PermissionResult.PermissionDenied -> {
                settingDialog(resources.getString(R.string.permission_storage_denied))
            }

            is PermissionResult.ShowRational -> {
                requestPermission()
            }

            is PermissionResult.PermissionDeniedPermanently -> {
                settingDialog(resources.getString(R.string.permission_storage_denied))
            }
        }
    }

}
