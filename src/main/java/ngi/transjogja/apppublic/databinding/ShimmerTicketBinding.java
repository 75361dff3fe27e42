/*
 * Gives typed access to the shimmer_ticket layout: a LinearLayoutCompat root, a text view with ID
 * paymentMethod and an image view with ID viewCity. Each inflate overload ends in bind. bind
 * resolves paymentMethod and then viewCity, and constructs the binding only once both are found;
 * otherwise it throws a NullPointerException naming the ID that failed.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ShimmerTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView paymentMethod;

  @NonNull
  public final ImageView viewCity;

  private ShimmerTicketBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView paymentMethod, @NonNull ImageView viewCity) {
    this.rootView = rootView;
    this.paymentMethod = paymentMethod;
    this.viewCity = viewCity;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params during inflation. It is attached only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.paymentMethod;
      // The result is checked against AppCompatTextView on assignment. A view with this ID of
      // another type throws ClassCastException rather than taking the missing-view path.
      AppCompatTextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.viewCity;
      // This is the same typed lookup for viewCity, which must be an ImageView or a subclass of
      // it.
      ImageView viewCity = ViewBindings.findChildViewById(rootView, id);
      if (viewCity == null) {
        break missingId;
      }

      return new ShimmerTicketBinding((LinearLayoutCompat) rootView, paymentMethod, viewCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
