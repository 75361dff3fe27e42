/*
 * Resolves the four views of the dialog_astrapay layout into final fields held by one immutable
 * object. inflate creates the layout and passes its root to bind, and bind may also be called
 * directly on a view inflated elsewhere. bind checks button, desc, imageNav and title in that
 * order and throws on the first one absent, so a partly built instance never escapes.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of dialog_astrapay, found once in bind. All fields are
 * required.
 */
public final class DialogAstrapayBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the view it receives; any other root type fails
   * with ClassCastException once all four ids resolve.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatTextView title;

  private DialogAstrapayBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button button,
      @NonNull AppCompatTextView desc, @NonNull AppCompatImageView imageNav,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.desc = desc;
    this.imageNav = imageNav;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAstrapayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root view's own layout_ attributes have nothing to be resolved
    // against, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAstrapayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_astrapay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAstrapayBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAstrapayBinding((LinearLayoutCompat) rootView, button, desc, imageNav,
          title);
    }
    // Reached only through a break; getResourceName turns the integer id into text of the form
    // package:id/entry, for example naming desc when button was found but desc was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
