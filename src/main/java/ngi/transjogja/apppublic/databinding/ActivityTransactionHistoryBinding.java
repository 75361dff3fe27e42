/*
 * Binds the six views of the transaction history layout to typed fields: an empty-state container,
 * a navigation image, a RecyclerView, a shimmer layout, a SwipeRefreshLayout and a plain view.
 * inflate builds the tree from the layout resource and hands its root to bind, which callers may
 * also call on a tree they already hold. bind checks each id in field order and creates the
 * instance only once all six views exist. At the first missing id it throws with that id's
 * resource name.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of activity_transaction_history, found once in bind. All fields are
 * required.
 */
public final class ActivityTransactionHistoryBinding implements ViewBinding {
  /**
   * The root that was passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat imageEmpty;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances exist only once bind has found all six views.
   */
  private ActivityTransactionHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat imageEmpty, @NonNull AppCompatImageView imageNav,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.imageNav = imageNav;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent only gives the root its layout params, and when
    // attachToParent is true parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    // id is set before each lookup. If only shimmer is missing, the break leaves id at
    // R.id.shimmer after three successful lookups, and the last two never run.
    missingId: {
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

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // Must be an androidx SwipeRefreshLayout; any other class under this id throws
      // ClassCastException at assignment.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Plain View type, so only an absent id makes this lookup fail.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another class throws
      // ClassCastException here.
      return new ActivityTransactionHistoryBinding((RelativeLayout) rootView, imageEmpty, imageNav,
          recyclerView, shimmer, swipeRefresh, viewLine);
    }
    // Reached only by a break; for the case traced above, the message ends in id/shimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
