/*
 * Binds the shimmer_feature_merchant layout, a LinearLayoutCompat root holding one
 * ShapeableImageView with ID imageView. inflate creates the tree and passes it to bind. bind finds
 * that single child by ID and either returns a binding holding root and image, or throws a
 * NullPointerException naming the missing resource.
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

import com.google.android.material.imageview.ShapeableImageView;

import ngi.transjogja.apppublic.R;

public final class ShimmerFeatureMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView imageView;

  private ShimmerFeatureMerchantBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFeatureMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and the inflater has no container to derive
    // its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerFeatureMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_feature_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerFeatureMerchantBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      // The generic result is checked against ShapeableImageView on assignment. A view with this
      // ID of another type therefore fails with ClassCastException here instead of taking the
      // missing-view path.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ShimmerFeatureMerchantBinding((LinearLayoutCompat) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
