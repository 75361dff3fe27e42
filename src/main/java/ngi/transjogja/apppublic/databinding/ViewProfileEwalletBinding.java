/*
 * Binds the profile e-wallet layout, whose five views all carry astraPay in their IDs: a
 * LinearLayoutCompat container, an arrow image, a RelativeLayout label, a text view and a shimmer
 * container. inflate loads R.layout.view_profile_ewallet and passes the root to bind. bind checks
 * the five IDs in order and either returns a binding holding all of them or throws, naming the
 * first absent one. The LinearLayoutCompat root is kept private and returned by getRoot.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ngi.transjogja.apppublic.R;

public final class ViewProfileEwalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat astraPay;

  @NonNull
  public final AppCompatImageView astraPayArrow;

  @NonNull
  public final RelativeLayout astraPayLabel;

  @NonNull
  public final AppCompatTextView astraPayText;

  @NonNull
  public final ShimmerFrameLayout shimmerAstraPay;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ViewProfileEwalletBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat astraPay, @NonNull AppCompatImageView astraPayArrow,
      @NonNull RelativeLayout astraPayLabel, @NonNull AppCompatTextView astraPayText,
      @NonNull ShimmerFrameLayout shimmerAstraPay) {
    this.rootView = rootView;
    this.astraPay = astraPay;
    this.astraPayArrow = astraPayArrow;
    this.astraPayLabel = astraPayLabel;
    this.astraPayText = astraPayText;
    this.shimmerAstraPay = shimmerAstraPay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileEwalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileEwalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding through addView means the root joins parent at most
    // once. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_profile_ewallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileEwalletBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first null among astraPay, astraPayArrow, astraPayLabel, astraPayText and
    // shimmerAstraPay ends the block, and id then names that view. For example, a missing
    // astraPayLabel stops the checks at the third lookup.
    missingId: {
      id = R.id.astraPay;
      LinearLayoutCompat astraPay = ViewBindings.findChildViewById(rootView, id);
      if (astraPay == null) {
        break missingId;
      }

      id = R.id.astraPayArrow;
      AppCompatImageView astraPayArrow = ViewBindings.findChildViewById(rootView, id);
      if (astraPayArrow == null) {
        break missingId;
      }

      id = R.id.astraPayLabel;
      RelativeLayout astraPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (astraPayLabel == null) {
        break missingId;
      }

      id = R.id.astraPayText;
      AppCompatTextView astraPayText = ViewBindings.findChildViewById(rootView, id);
      if (astraPayText == null) {
        break missingId;
      }

      id = R.id.shimmerAstraPay;
      ShimmerFrameLayout shimmerAstraPay = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAstraPay == null) {
        break missingId;
      }

      return new ViewProfileEwalletBinding((LinearLayoutCompat) rootView, astraPay, astraPayArrow,
          astraPayLabel, astraPayText, shimmerAstraPay);
    }
    // The numeric ID is turned into its resource name, so the NullPointerException message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
