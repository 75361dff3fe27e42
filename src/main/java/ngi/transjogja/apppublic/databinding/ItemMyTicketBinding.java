/*
 * Holds typed references to the item_my_ticket layout's eight required children and its
 * LinearLayoutCompat root. The inflate overloads build the view and delegate to bind. bind
 * resolves each child by ID in order and passes them to the private constructor. content is a
 * LinearLayoutCompat found by ID inside the root, not the root itself. Any missing child makes
 * bind throw, so a returned holder always has every reference set.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ItemMyTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A child container separate from rootView, located by ID in bind.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final AppCompatImageView imagePayment;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView status;

  private ItemMyTicketBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat content, @NonNull Space firstSpace,
      @NonNull AppCompatImageView imagePayment, @NonNull Space lastSpace,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView orderId,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView status) {
    this.rootView = rootView;
    this.content = content;
    this.firstSpace = firstSpace;
    this.imagePayment = imagePayment;
    this.lastSpace = lastSpace;
    this.name = name;
    this.orderId = orderId;
    this.price = price;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Gives an unattached view with no layout params from a parent.
   */
  @NonNull
  public static ItemMyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false, and attachment is done with addView only when requested. A null
   * parent with attachToParent true fails there.
   */
  @NonNull
  public static ItemMyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order content, firstSpace, imagePayment, lastSpace, name, orderId, price,
   * status. The first one not found ends the block, with id holding its ID. For example, if price
   * alone is missing, seven lookups succeed and the message names price.
   */
  @NonNull
  public static ItemMyTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.firstSpace;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.imagePayment;
      AppCompatImageView imagePayment = ViewBindings.findChildViewById(rootView, id);
      if (imagePayment == null) {
        break missingId;
      }

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderId;
      AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayoutCompat root throws
      // ClassCastException at this point.
      return new ItemMyTicketBinding((LinearLayoutCompat) rootView, content, firstSpace,
          imagePayment, lastSpace, name, orderId, price, status);
    }
    // The resource name of the first missing child becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
