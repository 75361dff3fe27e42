/*
 * Wraps the route-map screen layout, rooted at a RelativeLayout, in a holder of typed final
 * fields. The fields cover linear layouts, text views, image views, two recycler lists, two
 * shimmer containers, a button, a plain View and a FragmentContainerView. The static inflate
 * overloads inflate the layout and hand its root to bind. bind looks up nineteen child views by ID
 * in a fixed order and stores the root itself as container. It builds the holder only when every
 * lookup succeeds. The first absent view ends the search with a NullPointerException carrying that
 * view's resource name.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ngi.transjogja.apppublic.R;

public final class ActivityRouteInfoMapBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same RelativeLayout as container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  /**
   * Cast from the root in bind rather than found by ID.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat departure;

  @NonNull
  public final AppCompatTextView departureText;

  @NonNull
  public final LinearLayoutCompat destination;

  @NonNull
  public final AppCompatTextView destinationText;

  @NonNull
  public final AppCompatImageView imageConnection;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatImageView myLocation;

  @NonNull
  public final AppCompatTextView ops;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final AppCompatTextView routeText;

  @NonNull
  public final RecyclerView rvBus;

  @NonNull
  public final RecyclerView rvBusStop;

  @NonNull
  public final ShimmerFrameLayout shimmerBus;

  @NonNull
  public final ShimmerFrameLayout shimmerStops;

  @NonNull
  public final AppCompatImageView swap;

  @NonNull
  public final AppCompatTextView total;

  /**
   * Typed as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final FragmentContainerView viewMap;

  /**
   * Stores the references as given, with no checks. Its only call here is in bind, which has
   * already rejected every null.
   */
  private ActivityRouteInfoMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull RelativeLayout container,
      @NonNull LinearLayoutCompat departure, @NonNull AppCompatTextView departureText,
      @NonNull LinearLayoutCompat destination, @NonNull AppCompatTextView destinationText,
      @NonNull AppCompatImageView imageConnection, @NonNull AppCompatImageView imageNav,
      @NonNull AppCompatImageView myLocation, @NonNull AppCompatTextView ops,
      @NonNull Button retryButton, @NonNull AppCompatTextView routeText, @NonNull RecyclerView rvBus,
      @NonNull RecyclerView rvBusStop, @NonNull ShimmerFrameLayout shimmerBus,
      @NonNull ShimmerFrameLayout shimmerStops, @NonNull AppCompatImageView swap,
      @NonNull AppCompatTextView total, @NonNull View viewLine,
      @NonNull FragmentContainerView viewMap) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.container = container;
    this.departure = departure;
    this.departureText = departureText;
    this.destination = destination;
    this.destinationText = destinationText;
    this.imageConnection = imageConnection;
    this.imageNav = imageNav;
    this.myLocation = myLocation;
    this.ops = ops;
    this.retryButton = retryButton;
    this.routeText = routeText;
    this.rvBus = rvBus;
    this.rvBusStop = rvBusStop;
    this.shimmerBus = shimmerBus;
    this.shimmerStops = shimmerStops;
    this.swap = swap;
    this.total = total;
    this.viewLine = viewLine;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The result is detached, and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityRouteInfoMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteInfoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Adding to the parent happens separately
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_route_info_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteInfoMapBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this labelled block. Because id is reassigned before each
    // lookup, it names exactly the missing view when control leaves.
    missingId: {
      // A lookup runs before the root cast here. So a missing bottomSheet is reported before a
      // wrong root type would surface.
      id = R.id.bottomSheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This point is reached only
      // after bottomSheet was found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.departure;
      LinearLayoutCompat departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.departureText;
      AppCompatTextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.destination;
      LinearLayoutCompat destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.destinationText;
      AppCompatTextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.imageConnection;
      AppCompatImageView imageConnection = ViewBindings.findChildViewById(rootView, id);
      if (imageConnection == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.myLocation;
      AppCompatImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.ops;
      AppCompatTextView ops = ViewBindings.findChildViewById(rootView, id);
      if (ops == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.routeText;
      AppCompatTextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      // The two lists and their two shimmer containers are checked one by one. A layout that has
      // rvBus but lacks rvBusStop still fails at rvBusStop.
      id = R.id.rvBus;
      RecyclerView rvBus = ViewBindings.findChildViewById(rootView, id);
      if (rvBus == null) {
        break missingId;
      }

      id = R.id.rvBusStop;
      RecyclerView rvBusStop = ViewBindings.findChildViewById(rootView, id);
      if (rvBusStop == null) {
        break missingId;
      }

      id = R.id.shimmerBus;
      ShimmerFrameLayout shimmerBus = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBus == null) {
        break missingId;
      }

      id = R.id.shimmerStops;
      ShimmerFrameLayout shimmerStops = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStops == null) {
        break missingId;
      }

      id = R.id.swap;
      AppCompatImageView swap = ViewBindings.findChildViewById(rootView, id);
      if (swap == null) {
        break missingId;
      }

      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Order decides which view is reported. With both viewLine and viewMap absent, the message
      // names viewLine alone.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewMap;
      FragmentContainerView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, which is what lets every field
      // be declared @NonNull.
      return new ActivityRouteInfoMapBinding((RelativeLayout) rootView, bottomSheet, container,
          departure, departureText, destination, destinationText, imageConnection, imageNav,
          myLocation, ops, retryButton, routeText, rvBus, rvBusStop, shimmerBus, shimmerStops, swap,
          total, viewLine, viewMap);
    }
    // Turns the numeric ID into its "package:id/name" string. For example, a missing rvBus gives a
    // message ending in ":id/rvBus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
