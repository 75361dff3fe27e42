/*
 * Binds the dialog_popup_banner_list layout: the root LinearLayoutCompat reused as container, a
 * MaterialCardView, an ImageCarousel and a close image. Both inflate overloads inflate the layout
 * unattached, may add it to the parent, then call bind. bind looks up cardBanner, carouselBanner
 * and close in order, then casts the root. A missing child raises NullPointerException naming its
 * ID, and a root of the wrong type raises ClassCastException.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ngi.transjogja.apppublic.R;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class DialogPopupBannerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardBanner;

  @NonNull
  public final ImageCarousel carouselBanner;

  @NonNull
  public final AppCompatImageView close;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayoutCompat container;

  /**
   * Private, so bind is the only route to an instance, after every lookup has succeeded.
   */
  private DialogPopupBannerListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardBanner, @NonNull ImageCarousel carouselBanner,
      @NonNull AppCompatImageView close, @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.cardBanner = cardBanner;
    this.carouselBanner = carouselBanner;
    this.close = close;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. With attachToParent true the view is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_popup_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupBannerListBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves it on the view that was missing.
    int id;
    missingId: {
      id = R.id.cardBanner;
      // findChildViewById searches the root's descendants and returns null if the ID is absent,
      // which ends the block early.
      MaterialCardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.carouselBanner;
      // The view with this ID must be an ImageCarousel, or the assignment fails with
      // ClassCastException.
      ImageCarousel carouselBanner = ViewBindings.findChildViewById(rootView, id);
      if (carouselBanner == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type is detected.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // The order of the arguments must match the constructor's parameter order.
      return new DialogPopupBannerListBinding((LinearLayoutCompat) rootView, cardBanner,
          carouselBanner, close, container);
    }
    // getResourceName gives the package:type/name form of the failing ID. For example, if only
    // close is missing, the message names the close resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
