/*
 * Resolves the button and the keyText field of the dialog_search_key layout into final fields.
 * inflate creates the layout and passes its root to bind, which requires both ids and throws
 * naming the first absent one. On success bind wraps the root, cast to LinearLayoutCompat.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of dialog_search_key, found once in bind. All fields are
 * required.
 */
public final class DialogSearchKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button button;

  /**
   * The editable text field. bind types it as EditText, so a view of another class under this id
   * fails the assignment with ClassCastException.
   */
  @NonNull
  public final EditText keyText;

  private DialogSearchKeyBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button button,
      @NonNull EditText keyText) {
    this.rootView = rootView;
    this.button = button;
    this.keyText = keyText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with attachToParent true, the root is
    // then added to the parent as its last child.
    View root = inflater.inflate(R.layout.dialog_search_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchKeyBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Checked only after button resolved; a null here leaves id as R.id.keyText for the message.
      id = R.id.keyText;
      EditText keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      return new DialogSearchKeyBinding((LinearLayoutCompat) rootView, button, keyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
