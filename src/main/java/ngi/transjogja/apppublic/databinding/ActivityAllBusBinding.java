/*
 * Gives code for activity_all_bus typed access to its five required views (four AppCompatImageView
 * and a retry Button). inflate builds the view tree without attaching it and adds it to a parent
 * only when asked, then hands the root to bind. bind searches below the root for each id in field
 * order, stops at the first one absent and throws with its resource name; only when all five are
 * found is the root cast and the holder built, so a built binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of activity_all_bus, found once in bind. All fields are
 * required.
 */
public final class ActivityAllBusBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to it; getRoot hands back this
   * same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageConnection;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatImageView myLocation;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final AppCompatImageView searchBus;

  private ActivityAllBusBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageConnection, @NonNull AppCompatImageView imageNav,
      @NonNull AppCompatImageView myLocation, @NonNull Button retryButton,
      @NonNull AppCompatImageView searchBus) {
    this.rootView = rootView;
    this.imageConnection = imageConnection;
    this.imageNav = imageNav;
    this.myLocation = myLocation;
    this.retryButton = retryButton;
    this.searchBus = searchBus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent, for callers that place it themselves, for example
    // as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater only uses parent for layout params; attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllBusBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    missingId: {
      id = R.id.imageConnection;
      AppCompatImageView imageConnection = ViewBindings.findChildViewById(rootView, id);
      if (imageConnection == null) {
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

      id = R.id.retryButton;
      // The assignment checks the found view's class, so a non-Button under this id fails with
      // ClassCastException instead of the missing-view error.
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.searchBus;
      AppCompatImageView searchBus = ViewBindings.findChildViewById(rootView, id);
      if (searchBus == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the RelativeLayout cast comes last, so a
      // missing child is reported before a wrong root type.
      return new ActivityAllBusBinding((RelativeLayout) rootView, imageConnection, imageNav,
          myLocation, retryButton, searchBus);
    }
    // Example: if myLocation is absent, imageConnection and imageNav were found, id is
    // R.id.myLocation, and the message ends with ngi.transjogja.apppublic:id/myLocation; searchBus
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
