/*
 * Wraps the shimmer_nearby_bus layout, whose LinearLayoutCompat root is the only view the binding
 * exposes. There are no child lookups, so bind only checks the root for null and casts it. Both
 * inflate overloads route through bind.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ngi.transjogja.apppublic.R;

public final class ShimmerNearbyBusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ShimmerNearbyBusBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNearbyBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNearbyBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_nearby_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNearbyBusBinding bind(@NonNull View rootView) {
    // Without this check, a null root would cast without error and yield a binding whose getRoot
    // returns null, breaking its non-null contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerNearbyBusBinding((LinearLayoutCompat) rootView);
  }
}
