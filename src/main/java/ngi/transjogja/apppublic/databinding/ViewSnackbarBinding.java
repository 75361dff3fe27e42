/*
 * Gives typed access to the views of the view_snackbar layout: a card, an image and a text, plus
 * the root RelativeLayout, which is exposed a second time as container. The inflate overloads
 * inflate the layout unattached, add it to the parent only when asked, then call bind. bind
 * resolves cardView, imageView and textView by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ngi.transjogja.apppublic.R;

public final class ViewSnackbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  private ViewSnackbarBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull RelativeLayout container, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a root that is not yet in any hierarchy; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params but defers attaching,
    // so a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnackbarBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id set to the failed lookup, which the message after the block turns into a
    // resource name.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // container is the root itself, not a looked-up child, so it cannot be missing and sets no
      // id; container and getRoot() return the same object.
      RelativeLayout container = (RelativeLayout) rootView;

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

      // The root is cast to RelativeLayout twice, once here and once above for container, so a
      // root of any other type fails with ClassCastException.
      return new ViewSnackbarBinding((RelativeLayout) rootView, cardView, container, imageView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
