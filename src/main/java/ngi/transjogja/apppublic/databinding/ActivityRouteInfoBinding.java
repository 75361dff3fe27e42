/*
 * Wraps the route-information screen layout, whose root is a LinearLayoutCompat, in a holder whose
 * final fields give typed access to its views. Either inflate overload inflates the layout and
 * passes its root to bind. bind casts the root into container and then looks up five child views
 * by ID in a fixed order. If every lookup succeeds, bind passes the views to the private
 * constructor. At the first absent view it stops and throws a NullPointerException that names that
 * view's resource.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ngi.transjogja.apppublic.R;

public final class ActivityRouteInfoBinding implements ViewBinding {
  /**
   * Holds the same object as container. getRoot returns this field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not looked up by ID. bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityRouteInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView imageNav,
      @NonNull EditText keyword, @NonNull RecyclerView recyclerView, @NonNull Button retryButton,
      @NonNull ShimmerFrameLayout shimmer, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.imageNav = imageNav;
    this.keyword = keyword;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens in the separate addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_route_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block. Because id was set just before that
    // lookup, it still holds the missing view's ID.
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayoutCompat therefore fails
      // with ClassCastException ahead of any missing-view error.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // The first absent view ends the search. If both keyword and toolbar are missing, only
      // keyword is reported.
      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRouteInfoBinding((LinearLayoutCompat) rootView, container, imageNav,
          keyword, recyclerView, retryButton, shimmer, toolbar);
    }
    // Reached only through a break. getResourceName gives the full "package:id/name" form, so a
    // missing keyword yields a message ending in ":id/keyword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
