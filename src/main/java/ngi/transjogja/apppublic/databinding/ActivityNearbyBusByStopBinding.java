/*
 * Binds the eighteen views of the nearby-bus-by-stop layout to typed fields, so callers reach them
 * without their own lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind, and callers that already hold an inflated tree can call bind themselves. bind
 * fetches each view by id in field order and keeps the id it is currently checking. If any lookup
 * returns null, it stops there and throws with that id's resource name. Otherwise it passes every
 * view to the private constructor, so a built instance never holds a null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of activity_nearby_bus_by_stop, found once in bind. All fields are
 * required.
 */
public final class ActivityNearbyBusByStopBinding implements ViewBinding {
  /**
   * The root that was passed to bind, cast to RelativeLayout; getRoot returns it, while the other
   * fields are descendants found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowMap;

  @NonNull
  public final MaterialCardView cardMap;

  @NonNull
  public final AppCompatImageView closeMsgTextToSpeech;

  @NonNull
  public final LinearLayoutCompat contentLocation;

  @NonNull
  public final AppCompatTextView corridor;

  @NonNull
  public final AppCompatImageView imageConnection;

  @NonNull
  public final LinearLayoutCompat imageEmpty;

  @NonNull
  public final AppCompatImageView imageMap;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final LinearLayoutCompat msgTextToSpeech;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final LinearLayoutCompat showHideMap;

  @NonNull
  public final AppCompatTextView textMap;

  /**
   * Private, so the only way to get an instance is through bind, and only after all eighteen
   * lookups have returned non-null views.
   */
  private ActivityNearbyBusByStopBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrowMap, @NonNull MaterialCardView cardMap,
      @NonNull AppCompatImageView closeMsgTextToSpeech, @NonNull LinearLayoutCompat contentLocation,
      @NonNull AppCompatTextView corridor, @NonNull AppCompatImageView imageConnection,
      @NonNull LinearLayoutCompat imageEmpty, @NonNull AppCompatImageView imageMap,
      @NonNull AppCompatImageView imageNav, @NonNull AppCompatTextView location,
      @NonNull LinearLayoutCompat msgTextToSpeech, @NonNull RecyclerView recyclerView,
      @NonNull Button retryButton, @NonNull RecyclerView rvItems,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmer,
      @NonNull LinearLayoutCompat showHideMap, @NonNull AppCompatTextView textMap) {
    this.rootView = rootView;
    this.arrowMap = arrowMap;
    this.cardMap = cardMap;
    this.closeMsgTextToSpeech = closeMsgTextToSpeech;
    this.contentLocation = contentLocation;
    this.corridor = corridor;
    this.imageConnection = imageConnection;
    this.imageEmpty = imageEmpty;
    this.imageMap = imageMap;
    this.imageNav = imageNav;
    this.location = location;
    this.msgTextToSpeech = msgTextToSpeech;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.rvItems = rvItems;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.showHideMap = showHideMap;
    this.textMap = textMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root of the whole tree rather than any bound child; put this in a window or
    // parent to show the layout.
    return rootView;
  }

  @NonNull
  public static ActivityNearbyBusByStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyBusByStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while parent still supplies its layout
    // params; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_nearby_bus_by_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyBusByStopBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    // Each step stores the id before its lookup, so a break leaves id at the view that failed.
    // Later lookups never run, and the exception below names only the first missing view.
    missingId: {
      id = R.id.arrowMap;
      // findChildViewById returns the view typed as the variable asks. If the view under this id
      // is of another class, this assignment throws ClassCastException instead of reaching the
      // break.
      AppCompatImageView arrowMap = ViewBindings.findChildViewById(rootView, id);
      if (arrowMap == null) {
        break missingId;
      }

      id = R.id.cardMap;
      MaterialCardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.closeMsgTextToSpeech;
      AppCompatImageView closeMsgTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (closeMsgTextToSpeech == null) {
        break missingId;
      }

      id = R.id.contentLocation;
      LinearLayoutCompat contentLocation = ViewBindings.findChildViewById(rootView, id);
      if (contentLocation == null) {
        break missingId;
      }

      id = R.id.corridor;
      AppCompatTextView corridor = ViewBindings.findChildViewById(rootView, id);
      if (corridor == null) {
        break missingId;
      }

      id = R.id.imageConnection;
      AppCompatImageView imageConnection = ViewBindings.findChildViewById(rootView, id);
      if (imageConnection == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      LinearLayoutCompat imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.imageMap;
      AppCompatImageView imageMap = ViewBindings.findChildViewById(rootView, id);
      if (imageMap == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.msgTextToSpeech;
      LinearLayoutCompat msgTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (msgTextToSpeech == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // recyclerView and rvItems are looked up under separate ids, and both must be present for
      // bind to succeed.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      // Declared as android.widget.Button, so any Button subclass placed under this id in the
      // layout also satisfies the lookup.
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Must be a ShimmerFrameLayout from the Facebook shimmer library; a plain FrameLayout under
      // this id would fail the cast at assignment.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.showHideMap;
      LinearLayoutCompat showHideMap = ViewBindings.findChildViewById(rootView, id);
      if (showHideMap == null) {
        break missingId;
      }

      id = R.id.textMap;
      AppCompatTextView textMap = ViewBindings.findChildViewById(rootView, id);
      if (textMap == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a RelativeLayout
      // passes all eighteen lookups and then throws ClassCastException here.
      return new ActivityNearbyBusByStopBinding((RelativeLayout) rootView, arrowMap, cardMap,
          closeMsgTextToSpeech, contentLocation, corridor, imageConnection, imageEmpty, imageMap,
          imageNav, location, msgTextToSpeech, recyclerView, retryButton, rvItems, scrollView,
          shimmer, showHideMap, textMap);
    }
    // Reached only by a break. getResourceName gives a package:type/entry string, so a layout
    // lacking only textMap fails after seventeen successful lookups with a message ending in
    // id/textMap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
