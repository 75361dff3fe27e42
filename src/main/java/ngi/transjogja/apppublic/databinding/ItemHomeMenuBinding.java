/*
 * Binds the small item_home_menu layout, exposing its root as content plus an image and a text
 * child. Both inflate overloads end in bind. bind casts the root, finds the two children by ID and
 * builds the holder. If either child is missing, bind throws a NullPointerException naming it.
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

public final class ItemHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, since bind casts the root rather than looking this up.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  private ItemHomeMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.content = content;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Returns a detached view with no parent layout params.
   */
  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the view to parent only when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root of another type fails with ClassCastException before either lookup.
      LinearLayoutCompat content = (LinearLayoutCompat) rootView;

      // If imageView is missing, textView is never checked and the error names imageView.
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

      return new ItemHomeMenuBinding((LinearLayoutCompat) rootView, content, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
