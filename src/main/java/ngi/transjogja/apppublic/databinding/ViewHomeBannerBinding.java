/*
 * Connects the home banner layout to typed fields. inflate loads R.layout.view_home_banner and
 * passes the root to bind, which requires four views and throws if any is absent: a card, an image
 * carousel, a shimmer container and a plain View. The LinearLayoutCompat root stays private behind
 * getRoot. The found views are public and final, and the constructor sets them once.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ngi.transjogja.apppublic.R;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class ViewHomeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardBanner;

  @NonNull
  public final ImageCarousel carouselBanner;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Typed only as View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View shimmerBanner;

  private ViewHomeBannerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardBanner, @NonNull ImageCarousel carouselBanner,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View shimmerBanner) {
    this.rootView = rootView;
    this.cardBanner = cardBanner;
    this.carouselBanner = carouselBanner;
    this.shimmer = shimmer;
    this.shimmerBanner = shimmerBanner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added by hand only when attachToParent is set, so it is
    // never added twice.
    View root = inflater.inflate(R.layout.view_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first one that returns null ends the block. If
    // only shimmerBanner is missing, the three earlier views are found first and the exception
    // names the shimmerBanner ID.
    missingId: {
      id = R.id.cardBanner;
      MaterialCardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.carouselBanner;
      ImageCarousel carouselBanner = ViewBindings.findChildViewById(rootView, id);
      if (carouselBanner == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.shimmerBanner;
      View shimmerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a
      // LinearLayoutCompat, even when all four children exist.
      return new ViewHomeBannerBinding((LinearLayoutCompat) rootView, cardBanner, carouselBanner,
          shimmer, shimmerBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
