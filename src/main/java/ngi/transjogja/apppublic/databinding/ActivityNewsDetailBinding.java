/*
 * Binds the seven views of the news detail layout to typed fields: three text views, a navigation
 * image, a ShapeableImageView, a NestedScrollView and a plain view. inflate builds the tree from
 * the layout resource and passes its root to bind. bind fetches each view by id, in the same order
 * as the fields, and calls the private constructor only after all seven are found. The first
 * missing id stops bind with a NullPointerException carrying that id's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of activity_news_detail, found once in bind. All fields are
 * required.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
  /**
   * The root that was passed to bind, cast to RelativeLayout; getRoot returns it, and the seven
   * public fields are found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatTextView published;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, once every argument has passed its null check.
   */
  private ActivityNewsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView desc, @NonNull AppCompatImageView imageNav,
      @NonNull ShapeableImageView imageView, @NonNull AppCompatTextView published,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView title,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.desc = desc;
    this.imageNav = imageNav;
    this.imageView = imageView;
    this.published = published;
    this.scrollView = scrollView;
    this.title = title;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root then gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater only uses parent for layout params; attaching happens below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    // Lookups run from desc to viewLine. The first null result breaks out with id still set to
    // that view, so later views are never searched.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Must be a ShapeableImageView from the Material library; a plain ImageView under this id
      // would throw ClassCastException on assignment rather than break.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.published;
      AppCompatTextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as View, so any widget kind matches; only a missing id fails here.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast after all lookups; a root that is not a RelativeLayout throws
      // ClassCastException here even when all seven children exist.
      return new ActivityNewsDetailBinding((RelativeLayout) rootView, desc, imageNav, imageView,
          published, scrollView, title, viewLine);
    }
    // Reached only by a break. A layout without a published view fails after desc, imageNav and
    // imageView are found, with a message ending in id/published.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
