/*
 * Gives typed access to the views of the view_thematic_info_window layout: a button, three text
 * views, a content container, an arrow image and a shapeable image, under a FrameLayout root. The
 * inflate overloads inflate the layout without attaching, add it to the parent when asked, and
 * pass the root to bind. bind finds all seven children by id, in declaration order, before the
 * constructor runs. Every field is therefore non-null once a binding exists, and a missing view is
 * reported by id the moment bind is called.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ngi.transjogja.apppublic.R;

public final class ViewThematicInfoWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatTextView title;

  private ViewThematicInfoWindowBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull AppCompatTextView category, @NonNull LinearLayoutCompat content,
      @NonNull AppCompatTextView desc, @NonNull AppCompatImageView imageArrow,
      @NonNull ShapeableImageView imageView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.category = category;
    this.content = content;
    this.desc = desc;
    this.imageArrow = imageArrow;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThematicInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout params from the XML are not applied and the view
    // starts unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThematicInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; attaching, when asked for, is done by hand on the
    // next line, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_thematic_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThematicInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If desc is absent, button, category and content are found,
    // id holds R.id.desc at the break, and imageArrow, imageView and title are never searched.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.category;
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The unchecked cast requires the inflated root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ViewThematicInfoWindowBinding((FrameLayout) rootView, button, category, content,
          desc, imageArrow, imageView, title);
    }
    // Only the first missing id is named, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
