/*
 * Maps the home guide layout onto nine typed view fields. inflate builds the tree from
 * R.layout.view_home_guide and calls bind, which searches for each ID in turn. It either returns a
 * fully populated binding or throws, naming the first ID it could not find. The faq and offlineMap
 * groups each have a LinearLayoutCompat plus an image view and an arrow image view, alongside a
 * title, a desc text and a shimmer container. The root LinearLayoutCompat is reachable only
 * through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ngi.transjogja.apppublic.R;

public final class ViewHomeGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrowFaq;

  @NonNull
  public final AppCompatImageView arrowOfflineMap;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final LinearLayoutCompat faq;

  @NonNull
  public final AppCompatImageView imageFaq;

  @NonNull
  public final AppCompatImageView imageOfflineMap;

  @NonNull
  public final LinearLayoutCompat offlineMap;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * All nine children arrive here already checked by bind, so no field is null once an instance
   * exists.
   */
  private ViewHomeGuideBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrowFaq, @NonNull AppCompatImageView arrowOfflineMap,
      @NonNull AppCompatTextView desc, @NonNull LinearLayoutCompat faq,
      @NonNull AppCompatImageView imageFaq, @NonNull AppCompatImageView imageOfflineMap,
      @NonNull LinearLayoutCompat offlineMap, @NonNull ShimmerFrameLayout shimmer,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrowFaq = arrowFaq;
    this.arrowOfflineMap = arrowOfflineMap;
    this.desc = desc;
    this.faq = faq;
    this.imageFaq = imageFaq;
    this.imageOfflineMap = imageOfflineMap;
    this.offlineMap = offlineMap;
    this.shimmer = shimmer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps parent's layout params while leaving
    // attachment to the flag. A true flag with a null parent ends in a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each null result breaks out with id naming that view. With nine lookups, a layout that lacks
    // only title still runs the first eight before failing.
    missingId: {
      id = R.id.arrowFaq;
      AppCompatImageView arrowFaq = ViewBindings.findChildViewById(rootView, id);
      if (arrowFaq == null) {
        break missingId;
      }

      id = R.id.arrowOfflineMap;
      AppCompatImageView arrowOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (arrowOfflineMap == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.faq;
      LinearLayoutCompat faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.imageFaq;
      AppCompatImageView imageFaq = ViewBindings.findChildViewById(rootView, id);
      if (imageFaq == null) {
        break missingId;
      }

      id = R.id.imageOfflineMap;
      AppCompatImageView imageOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (imageOfflineMap == null) {
        break missingId;
      }

      id = R.id.offlineMap;
      LinearLayoutCompat offlineMap = ViewBindings.findChildViewById(rootView, id);
      if (offlineMap == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat; otherwise this cast throws
      // ClassCastException after all lookups have passed.
      return new ViewHomeGuideBinding((LinearLayoutCompat) rootView, arrowFaq, arrowOfflineMap,
          desc, faq, imageFaq, imageOfflineMap, offlineMap, shimmer, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
