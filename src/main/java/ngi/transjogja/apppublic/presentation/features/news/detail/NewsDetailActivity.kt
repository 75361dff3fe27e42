/*
 * Shows one News article read from getBundle under the "responseData" key, filling in the title,
 * description, publish date and header image. initViews first sets up the scroll listener that
 * toggles a divider line and gives the image view a provisional height from the screen width. It
 * then reads the parcel, and only if it exists binds the texts and fetches the image through
 * Glide. The Glide callback later resizes the image view from the loaded bitmap, reusing the width
 * computed earlier.
 */
package ngi.transjogja.apppublic.presentation.features.news.detail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Throws
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.News
import ngi.transjogja.apppublic.databinding.ActivityNewsDetailBinding
import ngi.transjogja.apppublic.extension.downscaleToMaxAllowedDimension
import ngi.transjogja.apppublic.extension.formatterDate
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.isValidContextForGlide
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.widthPixels
import ngi.transjogja.apppublic.presentation.base.BaseActivity
import timber.log.Timber

@AndroidEntryPoint
class NewsDetailActivity : Hilt_NewsDetailActivity<ActivityNewsDetailBinding>(
    ActivityNewsDetailBinding::inflate
) {
    @Throws(Settings.SettingNotFoundException::class)
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.apply {
            scrollView.overScrollNever()
            // Any scroll away from the top shows the divider; reaching scrollY 0 hides it, and
            // that check runs last, so it wins over the two direction checks.
            scrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    if (scrollY > oldScrollY) {
                        viewLine.visibility = View.VISIBLE
                    }
                    if (scrollY < oldScrollY) {
                        viewLine.visibility = View.VISIBLE
                    }
                    if (scrollY == 0) {
                        viewLine.visibility = View.GONE
                    }
                }
            )
            // Image width is the screen width minus the x32dp dimension, and the height starts at
            // half of that; e.g. 1080 px wide with x32dp at 84 px gives 996 wide and 498 high
            // until the bitmap arrives.
            val imageViewWidth = (widthPixels() - resources.getDimensionPixelSize(R.dimen.x32dp))
            imageView.layoutParams.height = imageViewWidth / 2

            // API 33 and above use the typed getParcelable overload; older versions use the
            // untyped one with a safe cast, so a missing or wrong-typed extra yields null and
            // nothing below is bound.
            val data = getBundle()?.let {
                if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                    it.getParcelable("responseData", News::class.java)
                } else {
                    it.getParcelable("responseData") as? News
                }
            } as? News

            data?.also {
                title.text = it.title
                desc.text = it.desc
                published.text =
                    String.format(
                        resources.getString(R.string.dipublikasikan_pada_s_wib),
                        it.dateInsert?.formatterDate(
                            newFormat = "dd MMMM yyyy \u2022 HH:mm"
                        )
                    )

                // Glide.with throws on a destroyed Activity, so the request starts only when this
                // check passes.
                if (this@NewsDetailActivity.isValidContextForGlide()) {
                    Glide.with(this@NewsDetailActivity)
                        .asBitmap()
                        .load(it.image)
                        .into(object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                try {
                                    val resizedBitmap =
                                        resource.downscaleToMaxAllowedDimension(imageViewWidth)
                                    // The downscaled bitmap only supplies dimensions: the view
                                    // takes its width and is capped to be no taller than wide,
                                    // e.g. 996 by 1200 becomes 996 by 996.
                                    imageView.layoutParams.apply {
                                        height =
                                            if (resizedBitmap.height > resizedBitmap.width)
                                                resizedBitmap.width
                                            else
                                                resizedBitmap.height
                                        width = resizedBitmap.width
                                    }
                                    imageView.setImageBitmap(resource)
                                } catch (e: Exception) {
                                    // A failure while resizing is logged, and the image is then
                                    // not set.
                                    Timber.e(e)
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })
                }
            }
        }
    }

    override fun initListener() {
        // The navigation icon closes this screen.
        binding.imageNav.setOnClickListener { finish() }
    }
}
