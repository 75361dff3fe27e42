/*
 * Binds the item_direction_route layout to a holder of typed child views. Inflation always goes
 * through bind. bind resolves eight children by ID, one after another, and hands them to the
 * private constructor together with the root. The root must be a LinearLayoutCompat, and content
 * is a separate RelativeLayout child found by ID, not the root. Every reference is final, so a
 * holder stays tied to the tree it was built from.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ItemDirectionRouteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the object that bind received, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Looked up by ID like the other children, so a layout without it fails in bind, even though it
   * is a container rather than a leaf view.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final AppCompatTextView time;

  private ItemDirectionRouteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrow, @NonNull RelativeLayout content,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView distance,
      @NonNull Space firstSpace, @NonNull AppCompatImageView imageView, @NonNull Space lastSpace,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.desc = desc;
    this.distance = distance;
    this.firstSpace = firstSpace;
    this.imageView = imageView;
    this.lastSpace = lastSpace;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the view comes back unattached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static ItemDirectionRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done manually through addView rather than by the inflater, and only when
   * attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ItemDirectionRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_direction_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first child that findChildViewById cannot locate. The labeled break skips
   * the remaining lookups and the constructor, and leaves id pointing at the child that failed.
   */
  @NonNull
  public static ItemDirectionRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast is deferred to this point, so a missing child is reported as
      // NullPointerException before a wrong root type could surface as ClassCastException.
      return new ItemDirectionRouteBinding((LinearLayoutCompat) rootView, arrow, content, desc,
          distance, firstSpace, imageView, lastSpace, time);
    }
    // The resource name gives the failing ID in readable form, so the NullPointerException message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
