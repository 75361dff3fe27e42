/*
 * Wraps the shimmer_bus layout, which has no bound child views, so the binding holds only its
 * root, a RelativeLayout. inflate builds the tree from that layout; bind checks the root for null
 * and casts it.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ngi.transjogja.apppublic.R;

public final class ShimmerBusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ShimmerBusBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off and done below on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shimmer_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBusBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ShimmerBusBinding((RelativeLayout) rootView);
  }
}
