/*
 * Builds and shows a bottom sheet listing the given categories. It opens fully expanded and cannot
 * be dragged. A divider line follows the scroll position. The confirm button plays a bounce
 * animation, and only when that ends does the sheet close and pass the adapter's items to
 * onFilter. Any exception thrown while building the sheet is logged with Timber and swallowed.
 */
package ngi.transjogja.apppublic.presentation.features.thematic.dialog

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.ThematicCategory
import ngi.transjogja.apppublic.databinding.DialogThematicCategoryBinding
import ngi.transjogja.apppublic.presentation.features.thematic.dialog.component.ThematicCategoryAdapter
import timber.log.Timber

fun Activity.thematicCategoryDialog(
    data: ArrayList<ThematicCategory>,
    onFilter: (List<ThematicCategory>) -> Unit,
): Any = try {
        val binding =
            DialogThematicCategoryBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogRoundedStyle)

        val adapter = ThematicCategoryAdapter()
        val layoutManager = LinearLayoutManager(this)

        dialog.setContentView(binding.root)
        // Expanded, skipping the collapsed state and not draggable, so the sheet stays fully open
        // until it is dismissed.
        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isDraggable = false
        }
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            // The items are loaded into the adapter before it is attached to the list.
            adapter.addAll(data)
            this.adapter = adapter
            // Show the divider line while the list is scrolled away from the top
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // When dy is positive the list moved toward later items, so the line is shown.
                    // Otherwise it stays visible only while item 0 is off screen. For example,
                    // scrolling back up until position 0 shows hides it.
                    if (dy > 0)
                        binding.viewLine.visibility = View.VISIBLE
                    else {
                        val isVisible = layoutManager.findFirstVisibleItemPosition() != 0
                        binding.viewLine.visibility =
                            if (isVisible) View.VISIBLE else View.GONE
                    }
                }
            })
        }
        val bounceAnim = R.anim.button_bounce
        // At open, the line is shown only if the list already starts past item 0 and holds at
        // least one item.
        if (layoutManager.findFirstVisibleItemPosition() > 0 && adapter.items.isNotEmpty())
            binding.viewLine.visibility =
                View.VISIBLE
        binding.button.setOnClickListener {
            val animation =
                AnimationUtils.loadAnimation(this, bounceAnim)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                // Dismissing and calling onFilter wait for the animation to end, so the bounce
                // plays fully. A failure in the callback is logged instead of thrown.
                override fun onAnimationEnd(animation: Animation?) {
                    try {
                        dialog.dismiss()
                        onFilter(adapter.items)

                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}

            })
            it.startAnimation(animation)
        }

        // The nav image closes the sheet without calling onFilter.
        binding.imageNav.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    } catch (e: Exception) {
        Timber.e(e)
    }
