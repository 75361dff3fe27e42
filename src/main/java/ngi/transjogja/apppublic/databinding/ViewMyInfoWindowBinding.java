/*
 * Binds the small info-window layout, which has a FrameLayout root and three children: a
 * LinearLayoutCompat content area, an arrow image and a name text view. inflate loads
 * R.layout.view_my_info_window and calls bind, which either returns a binding with all three set
 * or throws naming the first missing ID.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ViewMyInfoWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatTextView name;

  private ViewMyInfoWindowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatImageView imageArrow,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.content = content;
    this.imageArrow = imageArrow;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached to it. It is added here only if asked,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_my_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyInfoWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Three lookups run in order: content, then imageArrow, then name. A null at any step breaks
    // out with id set to that step's ID.
    missingId: {
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ViewMyInfoWindowBinding((FrameLayout) rootView, content, imageArrow, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
