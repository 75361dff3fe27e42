/*
 * Exposes the shimmer_home_guide layout as a LinearLayoutCompat root with child views arrow and
 * image. inflate builds the tree, optionally adds it to a parent, then calls bind. bind checks
 * arrow before image and constructs the binding only once both are found; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ShimmerHomeGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View arrow;

  @NonNull
  public final View image;

  private ShimmerHomeGuideBinding(@NonNull LinearLayoutCompat rootView, @NonNull View arrow,
      @NonNull View image) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerHomeGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // This line is reached only when arrow was found. id is reassigned so that a failure below
      // reports image rather than arrow.
      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat. Calling bind on another view
      // type throws ClassCastException.
      return new ShimmerHomeGuideBinding((LinearLayoutCompat) rootView, arrow, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
