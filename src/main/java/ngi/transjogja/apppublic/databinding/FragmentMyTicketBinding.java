/*
 * Wraps the ticket screen's inflated view tree and gives a typed field for each named view, among
 * them the list, a shimmer placeholder, the empty and not-logged-in sections and a login button.
 * inflate produces the tree and passes it to bind; bind can also be called on a tree that is
 * already inflated. bind looks up each view in order and either builds the object or throws,
 * naming the first view it could not find. The root is itself the refresh layout, so it appears
 * both as the private root and as swipeRefresh.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ngi.transjogja.apppublic.R;

public final class FragmentMyTicketBinding implements ViewBinding {
  /**
   * Outermost view returned by getRoot, and the same object as swipeRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentNotLogin;

  @NonNull
  public final LinearLayoutCompat imageEmpty;

  @NonNull
  public final Button loginNow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatImageView transactionHistory;

  @NonNull
  public final ImageView viewBackground;

  @NonNull
  public final View viewLine;

  /**
   * Private; only bind creates instances, and only after all views are found, so no field holds
   * null.
   */
  private FragmentMyTicketBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayoutCompat contentNotLogin, @NonNull LinearLayoutCompat imageEmpty,
      @NonNull Button loginNow, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatImageView transactionHistory, @NonNull ImageView viewBackground,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentNotLogin = contentNotLogin;
    this.imageEmpty = imageEmpty;
    this.loginNow = loginNow;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.transactionHistory = transactionHistory;
    this.viewBackground = viewBackground;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout params, and the view
    // returned is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_my_ticket, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves the first missing view's id for the
    // error after the block.
    missingId: {
      id = R.id.contentNotLogin;
      LinearLayoutCompat contentNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (contentNotLogin == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      LinearLayoutCompat imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.loginNow;
      Button loginNow = ViewBindings.findChildViewById(rootView, id);
      if (loginNow == null) {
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

      // No lookup: the root is cast to the refresh layout, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactionHistory;
      AppCompatImageView transactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistory == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      ImageView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as swipeRefresh.
      return new FragmentMyTicketBinding((SwipeRefreshLayout) rootView, contentNotLogin, imageEmpty,
          loginNow, recyclerView, scrollView, shimmer, swipeRefresh, toolbar, transactionHistory,
          viewBackground, viewLine);
    }
    // Reached only through a break; the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
