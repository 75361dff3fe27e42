/*
 * Collects a feedback form with a title, a description, an optional bus number and an optional
 * image, and submits it through the FeedbackViewModel shared with the host activity. Tapping the
 * attachment asks for camera and storage permission. A dialog then offers a camera shot with crop,
 * or a gallery pick that is sent on to crop. Both routes end in takePictureOrCrop, which stores
 * the image as Base64 in fileBase64. The submit button bounces, checks the form and asks for
 * confirmation before calling viewModel.feedback. Updates from the feedback flow drive the loading
 * dialog, clear the form on success and ask for the list to refresh.
 */
package ngi.transjogja.apppublic.presentation.features.feedback.tab

import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.FragmentFeedbackAddBinding
import ngi.transjogja.apppublic.extension.defaultDirectory
import ngi.transjogja.apppublic.extension.enabled
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.pathToBase64
import ngi.transjogja.apppublic.presentation.base.BaseFragment
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.common.snackBarWarning
import ngi.transjogja.apppublic.presentation.common.dialog.ConfirmDialogData
import ngi.transjogja.apppublic.presentation.common.dialog.confirmDialog
import ngi.transjogja.apppublic.presentation.common.dialog.imagePickerDialog
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackViewModel
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.permission.PermissionResult
import ngi.transjogja.apppublic.util.permission.permissionCameraStorage
import timber.log.Timber

@AndroidEntryPoint
class FeedbackAddFragment : Hilt_FeedbackAddFragment<FragmentFeedbackAddBinding>(
    FragmentFeedbackAddBinding::inflate
) {

    companion object {
        @JvmStatic
        fun newInstance(vehicleNumber: String?) =
            FeedbackAddFragment().apply {
                // The key must match the one read in initViews. When vehicleNumber is null,
                // getString there returns null and the bus field stays hidden.
                arguments = bundleOf("vehicleNumber" to vehicleNumber)
            }
    }

    /**
     * Scoped to the activity, so the onRefreshList signal sent after a successful submit reaches
     * every other observer of the same ViewModel instance.
     */
    val viewModel: FeedbackViewModel by activityViewModels()

    @Inject
    @Named("dialogLoading")
    lateinit var loading: AlertDialog

    /**
     * Holds the Base64 of the latest attachment, or null when there is none. It is passed to
     * viewModel.feedback as it is, replaced by each new image and cleared by resetForm.
     */
    var fileBase64: String? = null

    /**
     * Launcher for the gallery picker. It is created as a property initializer because activity
     * result launchers must be registered before the fragment starts. A null uri means the user
     * picked nothing, and then nothing happens.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // A file path is needed here because cropOnly takes a path, not a content uri.
                val filePath = FileUriUtils.getRealPath(requireContext(), uri)
                if (filePath == null) {
                    context?.let {
                        it.snackBarNegative(rootView(), resources.getString(R.string.cant_get_file_path))
                    }
                    return@registerForActivityResult
                }

                // The picked image goes through the crop screen, so gallery and camera images
                // share the result handling in takePictureOrCrop.
                ImagePicker.with(this).cropOnly(filePath).createIntent {
                    try {
                        takePictureOrCrop.launch(it)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }

    private val takePictureOrCrop = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // On success the loading dialog is shown at once, and the later encoding work happens
        // inside the coroutine.
        if (it.resultCode == Activity.RESULT_OK) {
            loading.show()
            lifecycleScope.launch {
                // Waits 100 ms after showing the dialog before reading the result and starting the
                // encoding.
                delay(100)
                it.data?.data?.let { uri ->
                    val filePath = FileUriUtils.getRealPath(requireContext(), uri)
                    if (filePath != null) {
                        // Encode the picked image off the main thread
                        fileBase64 = withContext(Dispatchers.Default) {
                            filePath.pathToBase64()
                        }
                        // Shows only the file name. For example, a path ending in
                        // /Pictures/IMG_01.jpg displays as IMG_01.jpg.
                        binding.attachmentText.setText(Uri.parse(filePath).lastPathSegment)
                    }
                }
            }.invokeOnCompletion {
                // invokeOnCompletion runs however the job ends, so the dialog is also dismissed
                // when the uri or path is null, when encoding throws, or when the coroutine is
                // cancelled.
                loading.dismiss()
            }
        } else if (it.resultCode == ImagePicker.RESULT_ERROR) {
            // Only ImagePicker errors are reported. Any other result code, such as a cancel, is
            // ignored.
            context?.let { ctx ->
                ctx.snackBarNegative(rootView(), ImagePicker.getError(it.data))
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The bus row becomes visible only when a vehicle number was passed in through
        // newInstance.
        arguments?.getString("vehicleNumber")?.let {
            binding.busName.setText(it)
            binding.busForm.visibility = View.VISIBLE
        }
        binding.scrollView.overScrollNever()
    }

    override fun initListener() {
        binding.attachment.setOnClickListener {
            requestPermission(it)
        }
        binding.button.setOnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                // Disabling the button blocks repeat taps while the bounce plays. The coroutine
                // enables it again after one second, whatever the listener decides.
                it.isEnabled = false

                val context = requireContext()
                val anim = AnimationUtils.loadAnimation(context, R.anim.button_bounce)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationStart(animation: Animation) {}
                    // The checks run only when the bounce animation ends, not at the moment of the
                    // tap.
                    override fun onAnimationEnd(animation: Animation) {
                        try {
                            if (
                                binding.title.text.isNullOrEmpty() ||
                                binding.desc.text.isNullOrEmpty()
                            ) {
                                this@FeedbackAddFragment.context?.let { ctx ->
                                    ctx.snackBarWarning(
                                        rootView(),
                                        resources.getString(R.string.form_is_empty)
                                    )
                                }
                                // This leaves only onAnimationEnd. The coroutine below still
                                // enables the button again.
                                return
                            }

                            // Only a positive callback is given, and it sends the form. The
                            // attachment is whatever fileBase64 holds at that moment.
                            activity?.let { act ->
                                act.confirmDialog(
                                    ConfirmDialogData(
                                        title = resources.getString(R.string.konfirmasi_data),
                                        message = resources.getString(R.string.msg_konfirmasi_data),
                                        buttonPositiveText = resources.getString(R.string.ya_lanjutkan),
                                        buttonNegativeText = resources.getString(R.string.periksa_lagi)
                                    ),
                                    { _, _ ->
                                        viewModel.feedback(
                                            binding.title.text.toString(),
                                            binding.desc.text.toString(),
                                            binding.busName.text.toString(),
                                            fileBase64
                                        )
                                    }
                                )
                            }

                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                })

                it.startAnimation(anim)
                // The one-second wait outlasts the tap so a second submit cannot start right away.
                delay(1000)
                it.enabled()
            }
        }
    }

    override fun subscribeToObservables() {
        // Tied to viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        FlowObserver(viewLifecycleOwner, viewModel.feedback) { state ->
            when (state) {
                is Resource.Success -> {
                    // The form is cleared before the dialog closes. Then the shared ViewModel is
                    // told to refresh the list.
                    resetForm()
                    loading.dismiss()
                    viewModel.onRefreshList(true)
                }
                is Resource.Loading -> {
                    loading.show()
                }
                is Resource.Error -> {
                    loading.dismiss()
                    context?.let {
                        it.snackBarNegative(rootView(), state.message)
                    }
                }
            }
        }
    }

    /**
     * Also hides the bus row. Later submissions from this screen therefore send an empty bus name
     * unless the user types one in again.
     */
    private fun resetForm() {
        fileBase64 = null
        binding.busName.setText("")
        binding.busForm.visibility = View.GONE
        binding.title.setText("")
        binding.desc.setText("")
        binding.attachmentText.setText("")
    }

    /**
     * Disables the attachment view while permission is requested. If permissionCameraStorage
     * returns null, the coroutine ends before any result handling.
     */
    private fun requestPermission(view: View): Job = lifecycleScope.launch(Dispatchers.Main) {
        view.isEnabled = false
        val result = permissionCameraStorage(this@FeedbackAddFragment) ?: return@launch
        handleResultPermissions(result, view)
        delay(1000)
        view.enabled()
    }

    /**
     * Sends each permission outcome to its own action. Results that match no listed case are
     * ignored.
     */
    fun handleResultPermissions(permission: PermissionResult, view: View) {
        when (permission) {
            is PermissionResult.PermissionGranted -> {
                activity?.let { act ->
                    act.imagePickerDialog({
                        // Camera path: it takes a photo, crops it and saves it in the app's
                        // default directory before the result reaches takePictureOrCrop.
                        ImagePicker.with(this)
                            .cameraOnly()
                            .crop()
                            .saveDir(requireContext().defaultDirectory())
                            .createIntent {
                                try {
                                    takePictureOrCrop.launch(it)
                                } catch (e: Exception) {
                                    Timber.e(e)
                                }
                            }
                    }, {
                        try {
                            // Gallery path: it is limited to images, and the chosen one goes
                            // through pickMedia and then crop.
                            pickMedia.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    })
                }
            }
            is PermissionResult.PermissionDenied -> {
                // The first refusal sends the user to the settings dialog with the
                // permission_denied message.
                activity?.let { act -> act.settingDialog(resources.getString(R.string.permission_denied)) }
            }
            is PermissionResult.ShowRational -> {
                // Asks again by starting a new requestPermission coroutine, which disables the
                // view once more. The calling coroutine still enables it after its own delay.
                requestPermission(view)
            }
            is PermissionResult.PermissionDeniedPermanently -> {
                // A permanent refusal shows the same settings dialog as the first refusal.
                activity?.let { act -> act.settingDialog(resources.getString(R.string.permission_denied)) }
            }
            else -> Unit
        }
    }

}
