/*
 * Binds the view_ar layout: a FrameLayout root with five children. These are a RelativeLayout
 * container, a LinearLayoutCompat content, text views distance and name, and an image view
 * imageArrow. inflate builds the tree and calls bind, which resolves the children in a fixed order
 * and constructs the binding only when every one is found.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ViewArBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and bind casts to it, so the layout's top element must be that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatTextView name;

  private ViewArBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout container,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatTextView distance,
      @NonNull AppCompatImageView imageArrow, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.distance = distance;
    this.imageArrow = imageArrow;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached; the caller attaches the root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run in the order container, content, distance, imageArrow, name. If, say, distance
    // and name are both missing, the block exits at distance and the message names distance.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // A view with this ID that is not an AppCompatImageView causes ClassCastException at this
      // assignment, not the missing-view exception.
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

      // Every local passed here was checked non-null, so all fields of the new binding are set.
      return new ViewArBinding((FrameLayout) rootView, container, content, distance, imageArrow,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
