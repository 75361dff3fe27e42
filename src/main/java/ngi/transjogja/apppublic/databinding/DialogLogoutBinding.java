/*
 * Binds the dialog_logout layout to typed fields: the root LinearLayoutCompat, the cancel and ok
 * buttons and the msg text view. The inflate overloads inflate the layout detached, may add it to
 * the parent, then call bind. bind resolves cancel, msg and ok in that order and throws
 * NullPointerException naming the first one that is absent. The container field is the root
 * itself, not a looked-up child.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button cancel;

  /**
   * Holds the same object as rootView, so changing either one affects both.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView msg;

  @NonNull
  public final Button ok;

  private DialogLogoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button cancel,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView msg, @NonNull Button ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.container = container;
    this.msg = msg;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout parameters. With
    // attachToParent true the addView call below needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the code after the labeled block can report which ID was
    // missing.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root is reused as container without a lookup. The cast throws ClassCastException if
      // the layout's root is of another type.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.msg;
      AppCompatTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor. cancel and ok are both Button, so
      // swapping them would compile but bind the wrong buttons.
      return new DialogLogoutBinding((LinearLayoutCompat) rootView, cancel, container, msg, ok);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
