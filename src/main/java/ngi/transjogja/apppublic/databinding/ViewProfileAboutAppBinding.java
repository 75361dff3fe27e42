/*
 * Binds the profile about-app layout, whose four entries (about, privacyPolicy, review,
 * termsOfService) are all LinearLayoutCompat views. inflate loads R.layout.view_profile_about_app
 * and calls bind. bind requires every entry to be present and throws, naming the first one it
 * cannot find. The fields are public and final and are set once by the private constructor; the
 * root is returned by getRoot.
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

import ngi.transjogja.apppublic.R;

public final class ViewProfileAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat about;

  @NonNull
  public final LinearLayoutCompat privacyPolicy;

  @NonNull
  public final LinearLayoutCompat review;

  @NonNull
  public final LinearLayoutCompat termsOfService;

  private ViewProfileAboutAppBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat about, @NonNull LinearLayoutCompat privacyPolicy,
      @NonNull LinearLayoutCompat review, @NonNull LinearLayoutCompat termsOfService) {
    this.rootView = rootView;
    this.about = about;
    this.privacyPolicy = privacyPolicy;
    this.review = review;
    this.termsOfService = termsOfService;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the inflated root's layout params. The explicit addView below does
    // the attaching, so the flag alone decides whether the root is attached.
    View root = inflater.inflate(R.layout.view_profile_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileAboutAppBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Entries are checked in the order about, privacyPolicy, review, termsOfService. If review is
    // absent, id equals R.id.review when the block exits, and termsOfService is never searched.
    missingId: {
      id = R.id.about;
      LinearLayoutCompat about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      LinearLayoutCompat privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.review;
      LinearLayoutCompat review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      LinearLayoutCompat termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the root to be a
      // LinearLayoutCompat.
      return new ViewProfileAboutAppBinding((LinearLayoutCompat) rootView, about, privacyPolicy,
          review, termsOfService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
