/*
 * Binds the dialog_image_picker layout to a typed holder: the root LinearLayoutCompat plus the
 * camera and gallery buttons. Both inflate overloads inflate the layout and pass it to bind. bind
 * looks up each button by ID and throws if one is absent, so a returned binding never holds a null
 * button.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class DialogImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button camera;

  @NonNull
  public final Button gallery;

  /**
   * Private, so bind is the only way to get an instance, and bind runs only after every lookup has
   * succeeded.
   */
  private DialogImagePickerBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button camera,
      @NonNull Button gallery) {
    this.rootView = rootView;
    this.camera = camera;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters come from it. Attaching happens by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePickerBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break the error names the first child
    // that is missing. For example, if camera is found but gallery is not, the message names
    // gallery.
    int id;
    missingId: {
      id = R.id.camera;
      Button camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.gallery;
      Button gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new DialogImagePickerBinding((LinearLayoutCompat) rootView, camera, gallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
