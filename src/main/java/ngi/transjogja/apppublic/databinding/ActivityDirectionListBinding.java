/*
 * Gives code for activity_direction_list typed access to twelve required views, among them three
 * AppCompatTextView, a RecyclerView, a ShimmerFrameLayout, two LinearLayoutCompat containers,
 * three images, a retry Button and a plain View. inflate makes the tree unattached and adds it to
 * a parent only on request, then passes the root to bind. bind finds each id below the root in
 * field order and throws on the first one absent with its resource name. The root is cast to
 * RelativeLayout only after all twelve are found, so a missing child is reported before a wrong
 * root class and a built binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of activity_direction_list, found once in bind. All fields are
 * required.
 */
public final class ActivityDirectionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  /**
   * AppCompatTextView here, while activity_direction binds departureText and destinationText as
   * EditText; R.id values are shared across layouts, but each binding checks types only against
   * its own layout.
   */
  @NonNull
  public final AppCompatTextView departureText;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView destinationText;

  @NonNull
  public final LinearLayoutCompat imageEmpty;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatImageView myLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatImageView swap;

  /**
   * Typed as plain View, so any widget class under this id passes the type check; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View viewLineContent;

  /**
   * Parameters come in the same order bind looks them up; several share a type (three
   * AppCompatTextView, three AppCompatImageView), so swapping two arguments still compiles but
   * binds the wrong views.
   */
  private ActivityDirectionListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull AppCompatTextView departureText,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView destinationText,
      @NonNull LinearLayoutCompat imageEmpty, @NonNull AppCompatImageView imageNav,
      @NonNull AppCompatImageView myLocation, @NonNull RecyclerView recyclerView,
      @NonNull Button retryButton, @NonNull ShimmerFrameLayout shimmer,
      @NonNull AppCompatImageView swap, @NonNull View viewLineContent) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.departureText = departureText;
    this.desc = desc;
    this.destinationText = destinationText;
    this.imageEmpty = imageEmpty;
    this.imageNav = imageNav;
    this.myLocation = myLocation;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.shimmer = shimmer;
    this.swap = swap;
    this.viewLineContent = viewLineContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is done by addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_direction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectionListBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    missingId: {
      // findChildViewById returns null when rootView is not a ViewGroup, so in that case this
      // first lookup fails and bottomSheet is reported missing whatever the layout holds.
      id = R.id.bottomSheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.departureText;
      AppCompatTextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.destinationText;
      AppCompatTextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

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

      id = R.id.myLocation;
      AppCompatImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.swap;
      // Each match is type checked at its assignment; a non-AppCompatImageView under this id
      // throws ClassCastException, and if the id occurs more than once below the root the first
      // match in child order is kept.
      AppCompatImageView swap = ViewBindings.findChildViewById(rootView, id);
      if (swap == null) {
        break missingId;
      }

      id = R.id.viewLineContent;
      View viewLineContent = ViewBindings.findChildViewById(rootView, id);
      if (viewLineContent == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityDirectionListBinding((RelativeLayout) rootView, bottomSheet, departureText,
          desc, destinationText, imageEmpty, imageNav, myLocation, recyclerView, retryButton,
          shimmer, swap, viewLineContent);
    }
    // Example: if swap is missing, the ten lookups before it succeed, id ends as R.id.swap, and
    // the message ends with ngi.transjogja.apppublic:id/swap; viewLineContent is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
