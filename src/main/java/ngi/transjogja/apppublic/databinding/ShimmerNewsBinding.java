/*
 * Gives typed access to the shimmer_news layout: a LinearLayoutCompat root and one child view with
 * ID view. inflate produces the tree and passes it to bind. bind finds that child and either
 * builds the binding or throws a NullPointerException naming the missing ID, so the public view
 * field is always set.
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

public final class ShimmerNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View view;

  private ShimmerNewsBinding(@NonNull LinearLayoutCompat rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ShimmerNewsBinding((LinearLayoutCompat) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name is resolved only on failure. An ID not defined in the resources would make
    // getResourceName throw its own exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
