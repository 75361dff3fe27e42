/*
 * Wraps the thematic-map screen layout, rooted at a RelativeLayout, in a holder of typed fields.
 * The fields are a RelativeLayout named filterMap, three image views, a retry button and a
 * FragmentContainerView. inflate creates the layout and defers to bind. bind casts the root into
 * container, then looks up six children by ID in order. Any absent child ends the search with a
 * NullPointerException naming it.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ActivityThematicMapBinding implements ViewBinding {
  /**
   * Also stored in container. getRoot returns this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout filterMap;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatImageView myLocation;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final FragmentContainerView viewMap;

  /**
   * Only assigns references. The non-null guarantee comes from bind having checked each lookup
   * first.
   */
  private ActivityThematicMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout filterMap,
      @NonNull AppCompatImageView imageArrow, @NonNull AppCompatImageView imageNav,
      @NonNull AppCompatImageView myLocation, @NonNull Button retryButton,
      @NonNull FragmentContainerView viewMap) {
    this.rootView = rootView;
    this.container = container;
    this.filterMap = filterMap;
    this.imageArrow = imageArrow;
    this.imageNav = imageNav;
    this.myLocation = myLocation;
    this.retryButton = retryButton;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThematicMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added as the parent's last child, so parent must then be
   * non-null. With false, the result is detached and parent is used only during inflation.
   */
  @NonNull
  public static ActivityThematicMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_thematic_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThematicMapBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. Breaking out therefore leaves it pointing
    // at the missing view.
    missingId: {
      // The cast runs first, so a root of another type throws ClassCastException before any lookup
      // happens.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.filterMap;
      RelativeLayout filterMap = ViewBindings.findChildViewById(rootView, id);
      if (filterMap == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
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

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // This is the last check. If only viewMap is absent, the error names it after all five
      // earlier views were found.
      id = R.id.viewMap;
      FragmentContainerView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      return new ActivityThematicMapBinding((RelativeLayout) rootView, container, filterMap,
          imageArrow, imageNav, myLocation, retryButton, viewMap);
    }
    // For example, a missing myLocation gives "Missing required view with ID: " followed by a name
    // ending in ":id/myLocation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
