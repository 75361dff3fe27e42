/*
 * Binds the dialog_merchant_terms layout: the root LinearLayoutCompat, a button, desc and title
 * text views, the imageNav image and a NestedScrollView. Both inflate overloads inflate the layout
 * detached, may attach it, then call bind. bind looks up button, desc, imageNav, scrollView and
 * title in that order, reusing the root as container. The first absent ID aborts with a
 * NullPointerException that names it, so a returned binding has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class DialogMerchantTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button button;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogMerchantTermsBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button button,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView desc,
      @NonNull AppCompatImageView imageNav, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.desc = desc;
    this.imageNav = imageNav;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMerchantTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMerchantTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters without attaching
    // it. The addView call below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_merchant_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMerchantTermsBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so the error after the block names the view that was missing.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById searches the root's descendants and returns null if no view has the ID,
      // which triggers the break.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat. It comes after
      // the button lookup, so a missing button is reported first.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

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

      id = R.id.scrollView;
      // The view with this ID must be a NestedScrollView, or the assignment fails with
      // ClassCastException.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // desc and title are both AppCompatTextView, so the order of the arguments here is the only
      // thing that keeps them from being swapped.
      return new DialogMerchantTermsBinding((LinearLayoutCompat) rootView, button, container, desc,
          imageNav, scrollView, title);
    }
    // For example, if only title is absent, id still holds R.id.title and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
