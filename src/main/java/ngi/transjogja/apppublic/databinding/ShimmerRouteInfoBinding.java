/*
 * Binds the shimmer_route_info layout, a LinearLayoutCompat root with child views arrow and code.
 * inflate creates the tree, adds it to the parent when asked, and calls bind. bind looks up arrow
 * and then code, building the binding only when both exist and otherwise reporting the first
 * absent ID in a NullPointerException.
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

public final class ShimmerRouteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View arrow;

  @NonNull
  public final View code;

  private ShimmerRouteInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull View arrow,
      @NonNull View code) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.code = code;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView yields the same tree as letting the
    // inflater attach. It also keeps the root handed to bind equal to the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.shimmer_route_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRouteInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.code;
      View code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The cast requires a LinearLayoutCompat root.
      return new ShimmerRouteInfoBinding((LinearLayoutCompat) rootView, arrow, code);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
