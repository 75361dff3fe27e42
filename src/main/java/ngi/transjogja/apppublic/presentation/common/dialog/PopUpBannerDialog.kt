/*
 * Builds and shows two popup banner dialogs: one for a single banner and one carousel for a list.
 * Both inflate a view binding, wrap it in an AlertDialog with a transparent window background, and
 * wire a close button to dismiss. The single-banner version shows the dialog only from Glide's
 * ready callback, after sizing the layout to the loaded bitmap. The list version shows the dialog
 * at once, and its carousel only holds banners whose image is non-empty, so tap positions are
 * mapped back through the same filter. Each step runs inside try blocks that log exceptions with
 * Timber, so failures never reach the caller.
 */
package ngi.transjogja.apppublic.presentation.common.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.PopUpBanner
import ngi.transjogja.apppublic.databinding.DialogPopupBannerBinding
import ngi.transjogja.apppublic.databinding.DialogPopupBannerListBinding
import ngi.transjogja.apppublic.extension.downscaleToMaxAllowedDimension
import ngi.transjogja.apppublic.extension.isValidContextForGlide
import ngi.transjogja.apppublic.extension.openBrowser
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.widthPixels
import ngi.transjogja.apppublic.presentation.common.webview.WebViewActivity
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import timber.log.Timber

fun Activity.popUpBannerDialog(data: PopUpBanner): Any = try {

    val binding = DialogPopupBannerBinding.inflate(layoutInflater)

    val builder = AlertDialog.Builder(this)
    builder.setView(binding.root)

    val dialog = builder.create()
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    binding.close.setOnClickListener {
        dialog.dismiss()
    }
    binding.imageView.setOnClickListener {
        // A null or empty redirect makes the tap do nothing, and the dialog stays open.
        if (!data.redirect.isNullOrEmpty()) {
            dialog.dismiss()
            // Only an isWebView value of exactly 1 opens the in-app WebViewActivity with the URL
            // under "webViewUrl"; any other value passes the URL to openBrowser.
            if (data.isWebView == 1) {
                safetyNavigateBundle(
                    WebViewActivity(),
                    bundleOf("webViewUrl" to data.redirect)
                )
            } else {
                openBrowser(data.redirect)
            }
        }
    }

    // The dialog is only shown once the banner image has loaded
    try {
        if (binding.imageView.context.isValidContextForGlide()) {
            Glide.with(binding.imageView.context)
                .asBitmap()
                .load(data.image)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    // A failed load cancels the dialog, which was never shown, so the user sees
                    // nothing.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        try {
                            // The load can finish after the activity has started finishing, so the
                            // dialog is touched only while the activity is still alive.
                            if (!isDestroyed && !isFinishing) {
                                dialog.cancel()
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        try {


                            // The size limit is the screen width minus R.dimen.x70dp; for example,
                            // a width of 1080 and a dimen of 210 pass 870.
                            val resized = resource.downscaleToMaxAllowedDimension(
                                widthPixels() - resources.getDimensionPixelSize(
                                    R.dimen.x70dp
                                )
                            )

                            // The content frame is 16dp-resource wider than the image, so the
                            // frame tracks the resized image width.
                            binding.content.layoutParams.width =
                                resized.width + resources.getDimensionPixelSize(R.dimen.x16dp)
                            binding.imageView.layoutParams.apply {
                                height = resized.height
                                width = resized.width
                            }

                            // The layout takes the resized dimensions, while the view is given the
                            // loaded bitmap itself.
                            binding.imageView.setImageBitmap(resource)

                            if (!isDestroyed && !isFinishing) {
                                dialog.show()
                            }

                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                })
        } else {
            // Without a valid Glide context the dialog is cancelled before it is ever shown.
            dialog.cancel()
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
} catch (e: Exception) {
    Timber.e(e)
}

fun AppCompatActivity.popUpBannerListDialog(data: List<PopUpBanner>): Any = try {

    val binding = DialogPopupBannerListBinding.inflate(layoutInflater)

    val builder = AlertDialog.Builder(this)
    builder.setView(binding.root)

    val dialog = builder.create()
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    binding.close.setOnClickListener {
        dialog.dismiss()
    }

    // The card height comes from the screen width minus R.dimen.x50dp, so it scales with the
    // device width.
    binding.cardBanner.layoutParams.height =
        widthPixels() - resources.getDimensionPixelSize(R.dimen.x50dp)

    with(binding.carouselBanner) {
        setCarouselListener(object : CarouselListener {
            override fun onClick(position: Int, carouselItem: CarouselItem) {
                try {
                    // Taps at positions past the end of the shown banners are ignored.
                    val shown = data.filter { !it.image.isNullOrEmpty() }
                    // Positions index the filtered list; for example, with three banners where the
                    // second has no image, position 1 selects the third banner. On an empty list
                    // lastIndex is -1, so no position passes.
                    if (position <= shown.lastIndex) {
                        // A null redirect leaves the dialog open. Unlike the single banner,
                        // isWebView is not read here, so every redirect opens WebViewActivity.
                        shown[position].redirect?.let {
                            dialog.dismiss()
                            this@popUpBannerListDialog.safetyNavigateBundle(
                                WebViewActivity(),
                                bundleOf("webViewUrl" to it)
                            )
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        })
        // registerLifecycle needs a lifecycle owner, which is why this function takes an
        // AppCompatActivity rather than a plain Activity.
        registerLifecycle(this@popUpBannerListDialog)
        setData(carouselBannerData(data))
    }

    try {
        if (!isDestroyed && !isFinishing) {
            dialog.show()
        } else Unit
    } catch (e: Exception) {
        Timber.e(e)
    }
} catch (e: Exception) {
    Timber.e(e)
}

// Banners without an image are left out of the carousel
private fun carouselBannerData(
    data: List<PopUpBanner>
): MutableList<CarouselItem> {
    return mutableListOf<CarouselItem>().apply {
        data.forEach {
            if (!it.image.isNullOrEmpty()) {
                add(CarouselItem(it.image))
            }
        }
    }
}
