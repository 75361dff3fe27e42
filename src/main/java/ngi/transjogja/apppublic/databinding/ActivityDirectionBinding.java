/*
 * Gives code for activity_direction typed access to seven required views: two EditText fields, a
 * RecyclerView, a ShimmerFrameLayout, two LinearLayoutCompat containers and an image. inflate
 * builds the tree without attaching it and adds it to a parent only on request, then passes the
 * root to bind. bind checks each id below the root in field order and builds the holder only when
 * all are present, otherwise it throws with the first missing id's resource name. The
 * RelativeLayout root cast comes after the lookups, so a missing child is reported before a wrong
 * root class.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Holds direct references to the views of activity_direction, found once in bind. All fields are
 * required.
 */
public final class ActivityDirectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * EditText here, while activity_direction_list binds the same id names as AppCompatTextView;
   * R.id values are shared across layouts, but each binding checks types only against its own
   * layout.
   */
  @NonNull
  public final EditText departureText;

  @NonNull
  public final EditText destinationText;

  @NonNull
  public final LinearLayoutCompat imageEmpty;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat selectMap;

  /**
   * ShimmerFrameLayout comes from the com.facebook.shimmer library, which must stay a dependency
   * for this class to load.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ActivityDirectionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText departureText, @NonNull EditText destinationText,
      @NonNull LinearLayoutCompat imageEmpty, @NonNull AppCompatImageView imageNav,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayoutCompat selectMap,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.departureText = departureText;
    this.destinationText = destinationText;
    this.imageEmpty = imageEmpty;
    this.imageNav = imageNav;
    this.recyclerView = recyclerView;
    this.selectMap = selectMap;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_direction, parent, false);
    // addView needs a non-null parent whenever attachToParent is true; the inflater call above
    // always passes false, so the root is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectionBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    missingId: {
      // Lookups follow field order; for example, if both departureText and shimmer are absent,
      // only departureText is reported because the first break ends the block.
      id = R.id.departureText;
      EditText departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.destinationText;
      EditText destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      // Must be a LinearLayoutCompat or subclass in the layout; another class under this id fails
      // here with ClassCastException, not the missing-view error.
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

      id = R.id.selectMap;
      LinearLayoutCompat selectMap = ViewBindings.findChildViewById(rootView, id);
      if (selectMap == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityDirectionBinding((RelativeLayout) rootView, departureText, destinationText,
          imageEmpty, imageNav, recyclerView, selectMap, shimmer);
    }
    // Example: if recyclerView is missing, the four lookups before it succeed, id ends as
    // R.id.recyclerView, and the message ends with ngi.transjogja.apppublic:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
