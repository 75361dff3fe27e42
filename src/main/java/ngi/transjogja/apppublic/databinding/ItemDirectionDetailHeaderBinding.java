/*
 * Holds typed references to the views of the item_direction_detail_header layout, so callers can
 * reach them without looking each one up again. Both inflate overloads build the layout and pass
 * its root to bind. Callers can also call bind on a root they already have. bind finds each
 * required child by ID and only then calls the private constructor. Every field is final and set
 * once, so one instance always refers to a single view tree. A missing child, or a root that is
 * not a LinearLayoutCompat, makes bind throw instead of returning a partly filled holder.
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

import ngi.transjogja.apppublic.R;

public final class ItemDirectionDetailHeaderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the same object typed as
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrowEnd;

  @NonNull
  public final AppCompatImageView arrowStart;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final AppCompatImageView stop;

  @NonNull
  public final AppCompatImageView walkEnd;

  @NonNull
  public final AppCompatImageView walkStart;

  private ItemDirectionDetailHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrowEnd, @NonNull AppCompatImageView arrowStart,
      @NonNull AppCompatTextView code, @NonNull Space firstSpace, @NonNull Space lastSpace,
      @NonNull AppCompatImageView stop, @NonNull AppCompatImageView walkEnd,
      @NonNull AppCompatImageView walkStart) {
    this.rootView = rootView;
    this.arrowEnd = arrowEnd;
    this.arrowStart = arrowStart;
    this.code = code;
    this.firstSpace = firstSpace;
    this.lastSpace = lastSpace;
    this.stop = stop;
    this.walkEnd = walkEnd;
    this.walkStart = walkStart;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached
   * until someone adds it.
   */
  @NonNull
  public static ItemDirectionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to inflate only to supply layout params, and attachToRoot stays false. The
   * root is then added by hand when attachToParent is set. A null parent with attachToParent true
   * fails at addView.
   */
  @NonNull
  public static ItemDirectionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_direction_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight children are looked up in a fixed order. Each miss leaves the labeled block with id
   * still holding that child's ID, so only the first gap is reported. For example, if code and
   * stop are both absent, the message names code.
   */
  @NonNull
  public static ItemDirectionDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowEnd;
      AppCompatImageView arrowEnd = ViewBindings.findChildViewById(rootView, id);
      if (arrowEnd == null) {
        break missingId;
      }

      id = R.id.arrowStart;
      AppCompatImageView arrowStart = ViewBindings.findChildViewById(rootView, id);
      if (arrowStart == null) {
        break missingId;
      }

      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.firstSpace;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.stop;
      AppCompatImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.walkEnd;
      AppCompatImageView walkEnd = ViewBindings.findChildViewById(rootView, id);
      if (walkEnd == null) {
        break missingId;
      }

      id = R.id.walkStart;
      AppCompatImageView walkStart = ViewBindings.findChildViewById(rootView, id);
      if (walkStart == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of the wrong type throws
      // ClassCastException here.
      return new ItemDirectionDetailHeaderBinding((LinearLayoutCompat) rootView, arrowEnd,
          arrowStart, code, firstSpace, lastSpace, stop, walkEnd, walkStart);
    }
    // Converts the numeric ID to its package:type/entry resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
