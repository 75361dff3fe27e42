/*
 * Binds the fifteen views of the ticket preview layout to typed fields: mostly text views, plus a
 * button, a discount container, a navigation image, a scroll view and a plain view. inflate builds
 * the tree from the layout resource and passes its root to bind. bind fetches the views by id in
 * field order, keeping the id it is checking. It throws a NullPointerException at the first id it
 * cannot find, and otherwise hands all fifteen to the private constructor. Every field of a built
 * instance is therefore non-null.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of activity_ticket_preview, found once in bind. All fields are
 * required.
 */
public final class ActivityTicketPreviewBinding implements ViewBinding {
  /**
   * The root that was passed to bind, cast to RelativeLayout; getRoot returns it, and the fifteen
   * public fields are descendants of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayoutCompat contentDiscount;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView promo;

  @NonNull
  public final AppCompatTextView promoDesc;

  @NonNull
  public final AppCompatTextView promoNote;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView ticketIdr;

  @NonNull
  public final AppCompatTextView ticketName;

  @NonNull
  public final AppCompatTextView totalPayment;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only source of instances is bind, which calls this only after all fifteen
   * lookups succeed.
   */
  private ActivityTicketPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView balance, @NonNull Button button,
      @NonNull LinearLayoutCompat contentDiscount, @NonNull AppCompatTextView email,
      @NonNull AppCompatImageView imageNav, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView promo, @NonNull AppCompatTextView promoDesc,
      @NonNull AppCompatTextView promoNote, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView ticketIdr, @NonNull AppCompatTextView ticketName,
      @NonNull AppCompatTextView totalPayment, @NonNull AppCompatTextView username,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.balance = balance;
    this.button = button;
    this.contentDiscount = contentDiscount;
    this.email = email;
    this.imageNav = imageNav;
    this.price = price;
    this.promo = promo;
    this.promoDesc = promoDesc;
    this.promoNote = promoNote;
    this.scrollView = scrollView;
    this.ticketIdr = ticketIdr;
    this.ticketName = ticketName;
    this.totalPayment = totalPayment;
    this.username = username;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root of the whole tree rather than any bound child.
    return rootView;
  }

  @NonNull
  public static ActivityTicketPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, while parent still shapes its layout
    // params; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ticket_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketPreviewBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    // Each step sets id before its lookup, so after a break id names the first absent view and no
    // later lookup runs.
    missingId: {
      id = R.id.balance;
      // findChildViewById returns whatever type the variable declares. A view of another class
      // under this id throws ClassCastException at this assignment instead of breaking.
      AppCompatTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.button;
      // Declared as android.widget.Button, so any Button subclass under this id also matches.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.contentDiscount;
      // contentDiscount is a container, not a text view; a view of another layout class under this
      // id fails the cast.
      LinearLayoutCompat contentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (contentDiscount == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // promo, promoDesc and promoNote are three separate ids, and each must be present on its
      // own.
      id = R.id.promo;
      AppCompatTextView promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.promoDesc;
      AppCompatTextView promoDesc = ViewBindings.findChildViewById(rootView, id);
      if (promoDesc == null) {
        break missingId;
      }

      id = R.id.promoNote;
      AppCompatTextView promoNote = ViewBindings.findChildViewById(rootView, id);
      if (promoNote == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ticketIdr;
      AppCompatTextView ticketIdr = ViewBindings.findChildViewById(rootView, id);
      if (ticketIdr == null) {
        break missingId;
      }

      id = R.id.ticketName;
      AppCompatTextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.totalPayment;
      AppCompatTextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Plain View type, so this lookup fails only when the id is absent, never because of its
      // class.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast after all fifteen lookups; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityTicketPreviewBinding((RelativeLayout) rootView, balance, button,
          contentDiscount, email, imageNav, price, promo, promoDesc, promoNote, scrollView,
          ticketIdr, ticketName, totalPayment, username, viewLine);
    }
    // Reached only by a break. A layout missing only totalPayment fails after twelve successful
    // lookups with a message ending in id/totalPayment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
