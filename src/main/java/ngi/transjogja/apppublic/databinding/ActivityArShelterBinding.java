/*
 * Gives code for activity_ar_shelter typed access to eleven required views, among them a
 * FrameLayout, a SurfaceView, an AROverlayView, a SeekBar, three AppCompatTextView, a ProgressBar
 * and a retry Button. inflate creates the tree unattached and adds it to a parent only on request;
 * bind then checks each id below the root in field order, casts each match to its declared type
 * and throws on the first one absent, naming it by resource name. Only after every child is found
 * is the root cast to RelativeLayout and the views stored in final fields, so a built binding
 * never holds a null view.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;
import ngi.transjogja.apppublic.util.ar.AROverlayView;

/**
 * Holds direct references to the views of activity_ar_shelter, found once in bind. All fields are
 * required.
 */
public final class ActivityArShelterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cameraContainer;

  /**
   * Declared as the app's AROverlayView, so the view under this id in the layout must be that
   * class or a subclass, or bind fails at its assignment with ClassCastException.
   */
  @NonNull
  public final AROverlayView drawSurfaceView;

  @NonNull
  public final AppCompatImageView imageNav;

  /**
   * A nested RelativeLayout distinct from rootView: lookups search only below the root, so the
   * root's own id can never satisfy this field.
   */
  @NonNull
  public final RelativeLayout inflateLayout;

  @NonNull
  public final AppCompatTextView messageLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView radiusText;

  @NonNull
  public final AppCompatTextView radiusTextMax;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivityArShelterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraContainer, @NonNull AROverlayView drawSurfaceView,
      @NonNull AppCompatImageView imageNav, @NonNull RelativeLayout inflateLayout,
      @NonNull AppCompatTextView messageLocation, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView radiusText, @NonNull AppCompatTextView radiusTextMax,
      @NonNull Button retryButton, @NonNull SeekBar seekBar, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.drawSurfaceView = drawSurfaceView;
    this.imageNav = imageNav;
    this.inflateLayout = inflateLayout;
    this.messageLocation = messageLocation;
    this.progressBar = progressBar;
    this.radiusText = radiusText;
    this.radiusTextMax = radiusTextMax;
    this.retryButton = retryButton;
    this.seekBar = seekBar;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArShelterBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArShelterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is done by addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_ar_shelter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArShelterBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    missingId: {
      // findChildViewById returns null when rootView is not a ViewGroup, so in that case this
      // first lookup fails and cameraContainer is reported missing whatever the layout holds.
      id = R.id.cameraContainer;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.drawSurfaceView;
      AROverlayView drawSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (drawSurfaceView == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.inflateLayout;
      RelativeLayout inflateLayout = ViewBindings.findChildViewById(rootView, id);
      if (inflateLayout == null) {
        break missingId;
      }

      id = R.id.messageLocation;
      AppCompatTextView messageLocation = ViewBindings.findChildViewById(rootView, id);
      if (messageLocation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radiusText;
      AppCompatTextView radiusText = ViewBindings.findChildViewById(rootView, id);
      if (radiusText == null) {
        break missingId;
      }

      id = R.id.radiusTextMax;
      AppCompatTextView radiusTextMax = ViewBindings.findChildViewById(rootView, id);
      if (radiusTextMax == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Each type check happens at its assignment, so a wrong class for a late id such as seekBar
      // surfaces as ClassCastException only after the nine earlier ids passed; if an id occurs
      // more than once below the root, the first match in child order is kept.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // All eleven children found; the RelativeLayout cast is the final check and throws
      // ClassCastException if the layout's root is another class.
      return new ActivityArShelterBinding((RelativeLayout) rootView, cameraContainer,
          drawSurfaceView, imageNav, inflateLayout, messageLocation, progressBar, radiusText,
          radiusTextMax, retryButton, seekBar, surfaceView);
    }
    // getResourceName gives the package:type/entry form, so a missing seekBar yields "Missing
    // required view with ID: ngi.transjogja.apppublic:id/seekBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
