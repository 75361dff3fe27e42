/*
 * Binds the view_bus_info_window layout: a FrameLayout root with nine child views. These are a
 * Button, two LinearLayoutCompat containers, an image view imageArrow, and text views for code,
 * dateTime, name, passenger and toward. inflate produces the tree, optionally adds it to a parent,
 * then passes it to bind. bind looks up each child by ID in declaration order, and the constructor
 * runs only after all nine lookups succeed, so callers can use every field without null checks.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ViewBusInfoWindowBinding implements ViewBinding {
  /**
   * This is the FrameLayout root returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final LinearLayoutCompat contentPassenger;

  @NonNull
  public final AppCompatTextView dateTime;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView passenger;

  @NonNull
  public final AppCompatTextView toward;

  private ViewBusInfoWindowBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull AppCompatTextView code, @NonNull LinearLayoutCompat content,
      @NonNull LinearLayoutCompat contentPassenger, @NonNull AppCompatTextView dateTime,
      @NonNull AppCompatImageView imageArrow, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView passenger, @NonNull AppCompatTextView toward) {
    this.rootView = rootView;
    this.button = button;
    this.code = code;
    this.content = content;
    this.contentPassenger = contentPassenger;
    this.dateTime = dateTime;
    this.imageArrow = imageArrow;
    this.name = name;
    this.passenger = passenger;
    this.toward = toward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent during inflation. Adding is a separate step, so the
    // binding always wraps the layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bus_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusInfoWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // There are nine sequential lookups, each overwriting id before it runs. The first one that
    // finds nothing exits the block, so later views are not searched. For example, if
    // contentPassenger and toward are both absent, the fourth lookup fails and the message names
    // contentPassenger.
    missingId: {
      id = R.id.button;
      // Each typed lookup checks the found view against its declared type on assignment. A
      // mismatch throws ClassCastException instead of breaking out.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentPassenger;
      LinearLayoutCompat contentPassenger = ViewBindings.findChildViewById(rootView, id);
      if (contentPassenger == null) {
        break missingId;
      }

      id = R.id.dateTime;
      AppCompatTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.passenger;
      AppCompatTextView passenger = ViewBindings.findChildViewById(rootView, id);
      if (passenger == null) {
        break missingId;
      }

      id = R.id.toward;
      AppCompatTextView toward = ViewBindings.findChildViewById(rootView, id);
      if (toward == null) {
        break missingId;
      }

      return new ViewBusInfoWindowBinding((FrameLayout) rootView, button, code, content,
          contentPassenger, dateTime, imageArrow, name, passenger, toward);
    }
    // This runs only after a break. getResourceName expands the failed ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
