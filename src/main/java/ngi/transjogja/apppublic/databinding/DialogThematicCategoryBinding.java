/*
 * Resolves the four child views of the dialog_thematic_category layout, including a RecyclerView,
 * into final fields. inflate creates the layout and passes its root to bind. bind checks button,
 * imageNav, recyclerView and viewLine in that order and constructs the holder only when none is
 * null; otherwise it throws naming the first missing id.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of dialog_thematic_category, found once in bind. All fields are
 * required.
 */
public final class DialogThematicCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatImageView imageNav;

  /**
   * Bound here only as a view; nothing in this class sets its adapter or layout manager, so the
   * caller must supply both before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private DialogThematicCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button button, @NonNull AppCompatImageView imageNav,
      @NonNull RecyclerView recyclerView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.button = button;
    this.imageNav = imageNav;
    this.recyclerView = recyclerView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThematicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThematicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_thematic_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThematicCategoryBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogThematicCategoryBinding((LinearLayoutCompat) rootView, button, imageNav,
          recyclerView, viewLine);
    }
    // Only reached by a break; e.g. with recyclerView absent, the message ends in the name of
    // R.id.recyclerView, and viewLine was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
