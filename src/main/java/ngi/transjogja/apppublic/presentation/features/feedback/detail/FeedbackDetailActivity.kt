/*
 * Shows one Feedback passed in the launching bundle under the key responseData: its date, bus,
 * title, description, an optional reply, and up to two images. It also shows the current user's
 * name and photo from UserStore. initViews reads and renders the bundle, and initListener routes
 * system back and the nav icon to a single handler. subscribeToObservables refreshes the user
 * header whenever the user flow emits. Images are fetched as bitmaps with Glide and sized against
 * a width derived from the screen. Leaving the screen finishes the activity and then applies the
 * slide exit transition.
 */
package ngi.transjogja.apppublic.presentation.features.feedback.detail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.roundToInt

import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.data.remote.dto.Feedback
import ngi.transjogja.apppublic.databinding.ActivityFeedbackDetailBinding
import ngi.transjogja.apppublic.extension.downscaleToMaxAllowedDimension
import ngi.transjogja.apppublic.extension.formatterDate
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.isValidContextForGlide
import ngi.transjogja.apppublic.extension.loadImage
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMaxSdk33
import ngi.transjogja.apppublic.extension.slideHorizontalTransitionMinSdk34
import ngi.transjogja.apppublic.extension.widthPixels
import ngi.transjogja.apppublic.util.observer.FlowObserver

import timber.log.Timber

@AndroidEntryPoint
class FeedbackDetailActivity : Hilt_FeedbackDetailActivity<ActivityFeedbackDetailBinding>(ActivityFeedbackDetailBinding::inflate) {

    @Inject lateinit var userStore: UserStore

    override fun initViews(savedInstanceState: Bundle?) {
        // The SDK-34-and-up slide transition is set before super.initViews runs the base setup.
        slideHorizontalTransitionMinSdk34()
        super.initViews(savedInstanceState)
        overScrollNever(binding.scrollView)
        // viewLine appears as soon as the content scrolls in either direction and is hidden again
        // only when scrollY returns to exactly 0.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) { binding.viewLine.isVisible = true }
            if (scrollY < oldScrollY) { binding.viewLine.isVisible = true }
            if (scrollY == 0) { binding.viewLine.isVisible = false }
        })
        // Nothing is rendered when the bundle or parcel is missing. API 33 and above use the typed
        // getParcelable; older versions use the deprecated untyped call with a safe cast, which
        // yields null on a wrong type.
        getBundle()?.let { bundle ->
            val data = if (isAtLeastSdkVersion(33)) { bundle.getParcelable("responseData", Feedback::class.java) }
            else { @Suppress("deprecation") bundle.getParcelable<Parcelable>("responseData") as? Feedback }
            data?.let {
                val date = it.dateInsert?.formatterDate(newFormat = "dd MMMM yyyy • HH:mm")
                binding.dateTime.text = "$date ${resources.getString(R.string.wib)}"
                binding.contentBus.isVisible = !it.busName.isNullOrEmpty()
                binding.busName.text = it.busName
                binding.title.text = it.title
                binding.desc.text = it.desc
                // The reply block is shown, and its date and text are filled, only when dateReply
                // is non-empty.
                binding.contentReply.isVisible = !it.dateReply.isNullOrEmpty()
                if (!it.dateReply.isNullOrEmpty()) {
                    binding.dateReply.text = "${it.dateReply.formatterDate(newFormat = "dd MMMM yyyy • HH:mm")} ${resources.getString(R.string.wib)}"
                    binding.textReply.text = it.replyText
                }
                // Both image loads are skipped entirely when the context is not valid for Glide.
                if (this@FeedbackDetailActivity.isValidContextForGlide()) {
                    // Target width is three quarters of the screen width minus the x100dp
                    // dimension. For example, a 1080 px screen with x100dp resolving to 300 px
                    // gives (1080 - 300) * 0.75 = 585 px.
                    val width = ((widthPixels() - resources.getDimensionPixelSize(R.dimen.x100dp)) * 0.75).roundToInt()
                    if (!it.image.isNullOrEmpty()) {
                        binding.image.isVisible = true
                        // A CustomTarget receives the bitmap, so the ImageView's layout params can
                        // be set to the downscaled size before display. Any exception during
                        // sizing is logged with Timber instead of propagating.
                        Glide.with(this).asBitmap().load(it.image).into(object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                try { val image = resource.downscaleToMaxAllowedDimension(width)
                                    binding.image.layoutParams.apply {
                                        height = image.height
                                        this.width = image.width
                                    }
                                    binding.image.setImageBitmap(resource)
                                } catch (e: Exception) { Timber.e(e) }
                            }
                            // Nothing from this target is held for release when the load is
                            // cleared.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    }
                    // The reply image goes through the same steps and reuses the same target
                    // width.
                    if (!it.replyImage.isNullOrEmpty()) {
                        binding.imageReply.isVisible = true
                        Glide.with(this).asBitmap().load(it.replyImage).into(object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                try { val image = resource.downscaleToMaxAllowedDimension(width)
                                    binding.imageReply.layoutParams.apply {
                                        height = image.height
                                        this.width = image.width
                                    }
                                    binding.imageReply.setImageBitmap(resource)
                                } catch (e: Exception) { Timber.e(e) }
                            }
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    }
                }
            }
        }
    }

    override fun initListener() {
        // On API 33 and above, back is registered with OnBackInvokedDispatcher; otherwise it goes
        // through the AndroidX OnBackPressedDispatcher bound to this activity's lifecycle. Both
        // paths, like the nav icon, end in onBackPressedHandle.
        if (isAtLeastSdkVersion(33)) {
            this.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                object : OnBackInvokedCallback {
                    override fun onBackInvoked() {
                        onBackPressedHandle()
                    }
                }
            )
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedHandle()
                }
            })
        }
        binding.imageNav.setOnClickListener { onBackPressedHandle() }
    }

    private fun onBackPressedHandle() {
        finish()
        // The transition for SDK 33 and below is applied after finish, so it acts on this closing
        // activity.
        slideHorizontalTransitionMaxSdk33(true)
    }

    override fun subscribeToObservables() {
        // FlowObserver collects userStore.getUser for this activity and rewrites the name and
        // avatar on each emitted user, passing placeholder_profile to loadImage.
        FlowObserver(this, userStore.getUser) { user ->
            binding.username.text = user.name
            binding.imageUser.loadImage(user.imageUri, R.drawable.placeholder_profile)
        }
    }
}
