/*
 * Binds the activity_merchant layout, whose root is a ConstraintLayout, into one object with a
 * non-null field for each child the screen uses. The four shimmerView children are included
 * layouts: bind finds each as a plain View and wraps it in its own ShimmerFeatureMerchantBinding,
 * so they are exposed as nested bindings, not views. Both inflate overloads lead to bind, which
 * checks every child in a fixed order and throws on the first one it cannot find. The root is
 * stored both as rootView and as container.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ngi.transjogja.apppublic.R;

public final class ActivityMerchantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayoutCompat contentBottom;

  @NonNull
  public final LinearLayoutCompat imageEmpty;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * The four shimmerView fields share one binding type, so the same included layout is expected at
   * all four ids, each wrapped separately.
   */
  @NonNull
  public final ShimmerFeatureMerchantBinding shimmerView1;

  @NonNull
  public final ShimmerFeatureMerchantBinding shimmerView2;

  @NonNull
  public final ShimmerFeatureMerchantBinding shimmerView3;

  @NonNull
  public final ShimmerFeatureMerchantBinding shimmerView4;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this constructor, once every lookup and every nested bind has finished, so all
   * fields are set.
   */
  private ActivityMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayoutCompat contentBottom,
      @NonNull LinearLayoutCompat imageEmpty, @NonNull AppCompatImageView imageNav,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull ShimmerFeatureMerchantBinding shimmerView1,
      @NonNull ShimmerFeatureMerchantBinding shimmerView2,
      @NonNull ShimmerFeatureMerchantBinding shimmerView3,
      @NonNull ShimmerFeatureMerchantBinding shimmerView4,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView title,
      @NonNull RelativeLayout toolbar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.contentBottom = contentBottom;
    this.imageEmpty = imageEmpty;
    this.imageNav = imageNav;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.shimmerView1 = shimmerView1;
    this.shimmerView2 = shimmerView2;
    this.shimmerView3 = shimmerView3;
    this.shimmerView4 = shimmerView4;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must also be
    // non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.activity_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.contentBottom;
      LinearLayoutCompat contentBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentBottom == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      LinearLayoutCompat imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.shimmerView1;
      // Searched as a plain View because the include's own root type is not fixed here; the typed
      // access comes from the nested binding made next.
      View shimmerView1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView1 == null) {
        break missingId;
      }
      // The nested bind runs on the included view as its own root, so the child views of the
      // include are searched inside it. Any failure there is raised by that binding before this
      // method reaches the next id.
      ShimmerFeatureMerchantBinding shimmerBinding1 = ShimmerFeatureMerchantBinding.bind(shimmerView1);

      id = R.id.shimmerView2;
      View shimmerView2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView2 == null) {
        break missingId;
      }
      ShimmerFeatureMerchantBinding shimmerBinding2 = ShimmerFeatureMerchantBinding.bind(shimmerView2);

      id = R.id.shimmerView3;
      View shimmerView3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView3 == null) {
        break missingId;
      }
      ShimmerFeatureMerchantBinding shimmerBinding3 = ShimmerFeatureMerchantBinding.bind(shimmerView3);

      id = R.id.shimmerView4;
      View shimmerView4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView4 == null) {
        break missingId;
      }
      ShimmerFeatureMerchantBinding shimmerBinding4 = ShimmerFeatureMerchantBinding.bind(shimmerView4);

      // The search goes on past the shimmer includes; for example, a layout without swipeRefresh
      // breaks here with id equal to R.id.swipeRefresh, after all four nested bindings were
      // already built.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The nested bindings, not the raw shimmerView views, are passed on, so callers reach those
      // views through fields such as shimmerView1.
      return new ActivityMerchantBinding((ConstraintLayout) rootView, container, contentBottom,
          imageEmpty, imageNav, recyclerView, scrollView, shimmer, shimmerBinding1, shimmerBinding2,
          shimmerBinding3, shimmerBinding4, swipeRefresh, title, toolbar, viewLine);
    }
    // Only reached through a break, so id names the first missing direct child; this message does
    // not cover failures inside the nested bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
