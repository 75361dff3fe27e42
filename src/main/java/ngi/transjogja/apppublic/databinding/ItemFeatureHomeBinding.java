/*
 * Wraps the item_feature_home layout in a holder of typed views. Inflation passes the new root to
 * bind. bind checks that the four looked-up children exist and builds the instance. Unlike layouts
 * that have a separate content child, content here is the root itself, cast once and stored twice.
 * It therefore cannot be missing, and it is the same object that getRoot returns.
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

public final class ItemFeatureHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Same object as rootView, as bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView title;

  private ItemFeatureHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrow, @NonNull LinearLayoutCompat content,
      @NonNull AppCompatTextView desc, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.desc = desc;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view with no layout params from a parent.
   */
  @NonNull
  public static ItemFeatureHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; addView does, when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ItemFeatureHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feature_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks arrow, desc, imageView and title in that order, and the first missing one ends the
   * search with its ID kept in id.
   */
  @NonNull
  public static ItemFeatureHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Casting here, after arrow is found, means a wrong root type throws ClassCastException only
      // if arrow exists. Otherwise the missing-arrow NullPointerException comes first.
      LinearLayoutCompat content = (LinearLayoutCompat) rootView;

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemFeatureHomeBinding((LinearLayoutCompat) rootView, arrow, content, desc,
          imageView, title);
    }
    // Builds the error text from the resource name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
