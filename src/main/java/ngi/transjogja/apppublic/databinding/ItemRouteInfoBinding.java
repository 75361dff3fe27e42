/*
 * Binds the item_route_info layout, giving typed access to its root and eight required children.
 * inflate creates the tree from that layout and passes the root to bind. bind finds each child by
 * id, stops at the first absent one with a NullPointerException, and otherwise builds the object.
 * The fields are fixed after construction, so the object holds no lookup state that could change
 * later.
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

public final class ItemRouteInfoBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts it to LinearLayoutCompat, so other root
   * types fail there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final LinearLayoutCompat contentOps;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final AppCompatTextView ops;

  @NonNull
  public final AppCompatTextView route;

  /**
   * Private, reached only from bind once every view has been found; it stores each reference
   * unchanged.
   */
  private ItemRouteInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView code,
      @NonNull LinearLayoutCompat content, @NonNull LinearLayoutCompat contentOps,
      @NonNull Space firstSpace, @NonNull Space lastSpace, @NonNull AppCompatTextView ops,
      @NonNull AppCompatTextView route) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.code = code;
    this.content = content;
    this.contentOps = contentOps;
    this.firstSpace = firstSpace;
    this.lastSpace = lastSpace;
    this.ops = ops;
    this.route = route;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout_* attributes stay unresolved until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the add can be done below only when asked; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_route_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root was added to parent, so a missing child can throw while the
    // root stays attached.
    return bind(root);
  }

  @NonNull
  public static ItemRouteInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, so when several views are missing the error
    // reports the earliest, for example arrow before route.
    missingId: {
      id = R.id.arrow;
      // A null result means no view with this id lies under rootView; a view of another class
      // throws ClassCastException on this typed assignment instead.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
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

      id = R.id.contentOps;
      // contentOps is a separate id from content and is checked on its own, so both must be
      // present.
      LinearLayoutCompat contentOps = ViewBindings.findChildViewById(rootView, id);
      if (contentOps == null) {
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

      id = R.id.ops;
      AppCompatTextView ops = ViewBindings.findChildViewById(rootView, id);
      if (ops == null) {
        break missingId;
      }

      id = R.id.route;
      AppCompatTextView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat, even after all eight lookups
      // succeed.
      return new ItemRouteInfoBinding((LinearLayoutCompat) rootView, arrow, code, content,
          contentOps, firstSpace, lastSpace, ops, route);
    }
    // id was set just before the failed lookup, so it is the first missing view; getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
