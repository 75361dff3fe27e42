/*
 * Binds the views of the activity_login layout, whose root is a FrameLayout, into an object with
 * one typed, non-null field per view. Both inflate overloads inflate the layout and hand the root
 * to bind, and bind can also be called on a root the caller inflated. bind checks the children one
 * by one in a fixed order and throws on the first one it cannot find. It builds an instance only
 * when all thirteen searched views exist.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat contentGoogle;

  @NonNull
  public final AppCompatTextView download;

  @NonNull
  public final AppCompatImageView imageGoogle;

  @NonNull
  public final AppCompatTextView language;

  @NonNull
  public final AppCompatTextView or;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final ProgressBar progressBarGoogle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button skip;

  @NonNull
  public final AppCompatTextView termsOfService;

  @NonNull
  public final AppCompatTextView textVersion;

  @NonNull
  public final AppCompatTextView upload;

  @NonNull
  public final AppCompatTextView welcomeText;

  /**
   * Only bind calls this constructor, and only once every view was found, so none of the public
   * fields is ever null.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayoutCompat contentGoogle, @NonNull AppCompatTextView download,
      @NonNull AppCompatImageView imageGoogle, @NonNull AppCompatTextView language,
      @NonNull AppCompatTextView or, @NonNull AppCompatTextView privacyPolicy,
      @NonNull ProgressBar progressBarGoogle, @NonNull NestedScrollView scrollView,
      @NonNull Button skip, @NonNull AppCompatTextView termsOfService,
      @NonNull AppCompatTextView textVersion, @NonNull AppCompatTextView upload,
      @NonNull AppCompatTextView welcomeText) {
    this.rootView = rootView;
    this.container = container;
    this.contentGoogle = contentGoogle;
    this.download = download;
    this.imageGoogle = imageGoogle;
    this.language = language;
    this.or = or;
    this.privacyPolicy = privacyPolicy;
    this.progressBarGoogle = progressBarGoogle;
    this.scrollView = scrollView;
    this.skip = skip;
    this.termsOfService = termsOfService;
    this.textVersion = textVersion;
    this.upload = upload;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException before any id is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.contentGoogle;
      LinearLayoutCompat contentGoogle = ViewBindings.findChildViewById(rootView, id);
      if (contentGoogle == null) {
        break missingId;
      }

      id = R.id.download;
      AppCompatTextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.imageGoogle;
      AppCompatImageView imageGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imageGoogle == null) {
        break missingId;
      }

      id = R.id.language;
      AppCompatTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // Each step first sets id and then searches, so at any break id names the view that was just
      // missing. For example, a layout without or breaks here with id equal to R.id.or.
      id = R.id.or;
      AppCompatTextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.progressBarGoogle;
      ProgressBar progressBarGoogle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGoogle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      AppCompatTextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.textVersion;
      AppCompatTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.upload;
      AppCompatTextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      AppCompatTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      return new ActivityLoginBinding((FrameLayout) rootView, container, contentGoogle, download,
          imageGoogle, language, or, privacyPolicy, progressBarGoogle, scrollView, skip,
          termsOfService, textVersion, upload, welcomeText);
    }
    // Only reachable through a break; the id left from the failed step is turned into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
