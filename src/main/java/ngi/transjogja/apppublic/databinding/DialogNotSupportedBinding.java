/*
 * Binds the dialog_not_supported layout: the root LinearLayoutCompat reused as container, two
 * image views (imageNav and imageView) and a text view. Both inflate overloads inflate the layout
 * detached, may add it to the parent, then call bind. bind casts the root first, then looks up the
 * three children in order. A missing child ends with a NullPointerException that names its ID, so
 * a returned binding has no null fields.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class DialogNotSupportedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView, set by casting the root instead of by an ID lookup.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Private, so bind is the only path to an instance.
   */
  private DialogNotSupportedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView imageNav,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.imageNav = imageNav;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. With attachToParent true it is added below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotSupportedBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error can report the failing ID. The cast below comes
    // before any assignment, and it can only throw, never break.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even if every child exists.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.imageNav;
      // findChildViewById searches only the root's descendants and returns null when the ID is not
      // found.
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // imageNav and imageView are both AppCompatImageView, so the order of the arguments must
      // match the constructor or they would be swapped without a compile error.
      return new DialogNotSupportedBinding((LinearLayoutCompat) rootView, container, imageNav,
          imageView, textView);
    }
    // For example, if imageNav and imageView exist but textView does not, id holds R.id.textView
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
