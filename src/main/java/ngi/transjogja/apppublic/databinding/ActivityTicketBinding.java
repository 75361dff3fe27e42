/*
 * Wraps the ticket screen layout, rooted at a RelativeLayout, in a holder of typed fields. The
 * fields are text views, a recycler list, shimmer containers, a scroll view, buttons and an
 * included section held as its own ShimmerTicketBinding. inflate creates the layout and passes its
 * root to bind. bind checks seventeen child views by ID in a fixed order and casts the root into
 * container after the first lookup. The included section is found by ID like the others, then
 * passed to ShimmerTicketBinding.bind before the holder is built. The first missing view aborts
 * with a NullPointerException naming its resource.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ngi.transjogja.apppublic.R;

public final class ActivityTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat contentBottom;

  /**
   * Holds a nested binding rather than a View, built from the view found under
   * R.id.contentShimmer.
   */
  @NonNull
  public final ShimmerTicketBinding contentShimmer;

  @NonNull
  public final LinearLayoutCompat imageEmpty;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView paymentMethod;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerButton;

  @NonNull
  public final AppCompatTextView ticketInfo;

  @NonNull
  public final RecyclerView ticketInfoItems;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView viewCity;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Receives the nested binding, not the raw included view. The holder therefore never exposes
   * that View directly.
   */
  private ActivityTicketBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull RelativeLayout container, @NonNull LinearLayoutCompat contentBottom,
      @NonNull ShimmerTicketBinding contentShimmer, @NonNull LinearLayoutCompat imageEmpty,
      @NonNull AppCompatImageView imageNav, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView paymentMethod, @NonNull AppCompatTextView price,
      @NonNull Button retryButton, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull ShimmerFrameLayout shimmerButton,
      @NonNull AppCompatTextView ticketInfo, @NonNull RecyclerView ticketInfoItems,
      @NonNull RelativeLayout toolbar, @NonNull ImageView viewCity, @NonNull View viewLine) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.contentBottom = contentBottom;
    this.contentShimmer = contentShimmer;
    this.imageEmpty = imageEmpty;
    this.imageNav = imageNav;
    this.name = name;
    this.paymentMethod = paymentMethod;
    this.price = price;
    this.retryButton = retryButton;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.shimmerButton = shimmerButton;
    this.ticketInfo = ticketInfo;
    this.ticketInfoItems = ticketInfoItems;
    this.toolbar = toolbar;
    this.viewCity = viewCity;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. When attaching is requested, it is a separate addView that
   * needs parent to be non-null.
   */
  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // button is checked before the root is cast. So a missing button is reported even when the
      // root is the wrong type.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This point is reached only
      // once button exists.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.contentBottom;
      LinearLayoutCompat contentBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentBottom == null) {
        break missingId;
      }

      id = R.id.contentShimmer;
      // Kept as plain View because it is only passed on to the nested binding below.
      View contentShimmer = ViewBindings.findChildViewById(rootView, id);
      if (contentShimmer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Nothing here
      // catches what it throws, so any exception propagates out of this bind.
      ShimmerTicketBinding binding_contentShimmer = ShimmerTicketBinding.bind(contentShimmer);

      id = R.id.imageEmpty;
      LinearLayoutCompat imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      AppCompatTextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // These two shimmer containers are looked up separately from the nested contentShimmer
      // binding, and all three must be present.
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.shimmerButton;
      ShimmerFrameLayout shimmerButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerButton == null) {
        break missingId;
      }

      id = R.id.ticketInfo;
      AppCompatTextView ticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.ticketInfoItems;
      RecyclerView ticketInfoItems = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewCity;
      ImageView viewCity = ViewBindings.findChildViewById(rootView, id);
      if (viewCity == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Passes binding_contentShimmer, not the raw contentShimmer view, in the nested binding's
      // slot.
      return new ActivityTicketBinding((RelativeLayout) rootView, button, container, contentBottom,
          binding_contentShimmer, imageEmpty, imageNav, name, paymentMethod, price, retryButton,
          scrollView, shimmer, shimmerButton, ticketInfo, ticketInfoItems, toolbar, viewCity,
          viewLine);
    }
    // For example, if ticketInfoItems alone is absent, every lookup through ticketInfo succeeds
    // and the message ends with ":id/ticketInfoItems".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
