/*
 * Wraps the shimmer_social_media layout as a plain View root with no child fields. bind only
 * rejects a null root and performs no cast, so a root of any View type is accepted.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ngi.transjogja.apppublic.R;

public final class ShimmerSocialMediaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShimmerSocialMediaBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.shimmer_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerSocialMediaBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass straight to the constructor and make getRoot
    // return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerSocialMediaBinding(rootView);
  }
}
