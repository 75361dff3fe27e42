/*
 * Binds the dialog_popup_banner layout: the root LinearLayoutCompat reused as container, a close
 * image, a RelativeLayout named content and a ShapeableImageView. Both inflate overloads inflate
 * the layout unattached, may add it to the parent, then call bind. bind looks up close, content
 * and imageView in that order and throws NullPointerException naming the first one that is absent.
 * Fields on a returned binding are never null.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ngi.transjogja.apppublic.R;

public final class DialogPopupBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * The same object as rootView, taken from a cast in bind without a lookup.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Private, so instances come only from bind once all three lookups have succeeded.
   */
  private DialogPopupBannerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView close, @NonNull LinearLayoutCompat container,
      @NonNull RelativeLayout content, @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.content = content;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters without adding
    // the view. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_popup_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupBannerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the code after the labeled block knows which ID failed.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById searches the root's descendants and returns null if no view has the ID,
      // which triggers the break.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat. It comes after
      // close is found, so a missing close is reported first.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The view with this ID must be a ShapeableImageView, or the assignment fails with
      // ClassCastException.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new DialogPopupBannerBinding((LinearLayoutCompat) rootView, close, container, content,
          imageView);
    }
    // For example, if close and content exist but imageView does not, id holds R.id.imageView and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
