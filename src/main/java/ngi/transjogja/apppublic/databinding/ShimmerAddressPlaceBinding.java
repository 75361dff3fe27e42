/*
 * Wraps the shimmer_address_place layout, which has no bound child views, so the binding holds
 * only its root. inflate builds the tree from that layout; bind checks the root for null and casts
 * it to LinearLayoutCompat.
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

public final class ShimmerAddressPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ShimmerAddressPlaceBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAddressPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAddressPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_address_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed cast can leave the root already attached.
    return bind(root);
  }

  @NonNull
  public static ShimmerAddressPlaceBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast, and
    // null input is reported as a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayoutCompat.
    return new ShimmerAddressPlaceBinding((LinearLayoutCompat) rootView);
  }
}
