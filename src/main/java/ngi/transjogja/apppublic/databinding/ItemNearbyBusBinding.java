/*
 * Wraps the item_nearby_bus layout so callers reach its root and fourteen required child views
 * through typed final fields. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up every child by id, throws on the first one it cannot find, and
 * passes them with the root to the private constructor. After construction the object holds fixed
 * references and does no further lookups; getRoot returns the root for the caller to display or
 * attach.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ngi.transjogja.apppublic.R;

public final class ItemNearbyBusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatTextView corridor;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final AppCompatImageView imageBus;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final AppCompatTextView lastUpdate;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView route;

  @NonNull
  public final LinearLayoutCompat subContent;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView timeUnit;

  @NonNull
  public final AppCompatTextView toward;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores the references.
   */
  private ItemNearbyBusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatTextView corridor,
      @NonNull AppCompatTextView distance, @NonNull Space firstSpace,
      @NonNull AppCompatImageView imageBus, @NonNull Space lastSpace,
      @NonNull AppCompatTextView lastUpdate, @NonNull LottieAnimationView lottieView,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView route,
      @NonNull LinearLayoutCompat subContent, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView timeUnit, @NonNull AppCompatTextView toward) {
    this.rootView = rootView;
    this.content = content;
    this.corridor = corridor;
    this.distance = distance;
    this.firstSpace = firstSpace;
    this.imageBus = imageBus;
    this.lastSpace = lastSpace;
    this.lastUpdate = lastUpdate;
    this.lottieView = lottieView;
    this.name = name;
    this.route = route;
    this.subContent = subContent;
    this.time = time;
    this.timeUnit = timeUnit;
    this.toward = toward;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the add is done below. Passing parent still lets the
    // inflater build layout params for the root from it. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_nearby_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws only after the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemNearbyBusBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below and skips the constructor,
    // so the return inside is the only normal exit.
    missingId: {
      id = R.id.content;
      // findChildViewById gives null rather than throwing when no view with this id lies under
      // rootView. Assigning to a typed local throws ClassCastException if the view found is of
      // another class.
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.corridor;
      AppCompatTextView corridor = ViewBindings.findChildViewById(rootView, id);
      if (corridor == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.firstSpace;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.imageBus;
      AppCompatImageView imageBus = ViewBindings.findChildViewById(rootView, id);
      if (imageBus == null) {
        break missingId;
      }

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.lastUpdate;
      AppCompatTextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.route;
      AppCompatTextView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.subContent;
      LinearLayoutCompat subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeUnit;
      AppCompatTextView timeUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeUnit == null) {
        break missingId;
      }

      id = R.id.toward;
      AppCompatTextView toward = ViewBindings.findChildViewById(rootView, id);
      if (toward == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat; any other root throws
      // ClassCastException here even when every child was found.
      return new ItemNearbyBusBinding((LinearLayoutCompat) rootView, content, corridor, distance,
          firstSpace, imageBus, lastSpace, lastUpdate, lottieView, name, route, subContent, time,
          timeUnit, toward);
    }
    // Example: if content and corridor are found but distance is not, id still equals
    // R.id.distance, and getResourceName turns it into a name of the form package:id/distance for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; callers get either a complete object or this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
