/*
 * Wraps the shimmer_bus_stop layout, which has no bound child views, so the binding holds only its
 * root. inflate builds the tree from that layout; bind checks the root for null and casts it to
 * LinearLayoutCompat.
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

public final class ShimmerBusStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ShimmerBusStopBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBusStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBusStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off and the add is done below on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.shimmer_bus_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBusStopBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, reporting null input as
    // a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayoutCompat.
    return new ShimmerBusStopBinding((LinearLayoutCompat) rootView);
  }
}
