/*
 * Binds the item_thematic_category layout, giving typed access to its root and six required
 * children, including a SwitchCompat. inflate builds the tree from that layout and passes the root
 * to bind. bind finds each child by id in alphabetical order of id name and throws on the first
 * one missing; only then does the private constructor store the references.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ItemThematicCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Space lastSpace;

  /**
   * Bound as SwitchCompat; if the view with this id has another class, bind throws
   * ClassCastException at the lookup rather than reporting a missing id.
   */
  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final AppCompatTextView title;

  private ItemThematicCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView desc, @NonNull Space firstSpace, @NonNull AppCompatImageView imageView,
      @NonNull Space lastSpace, @NonNull SwitchCompat switcher, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.firstSpace = firstSpace;
    this.imageView = imageView;
    this.lastSpace = lastSpace;
    this.switcher = switcher;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThematicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the root is added to parent below only when requested, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_thematic_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failure can leave the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemThematicCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this block on null, so the constructor only ever
    // gets non-null views.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.switcher;
      // A null result breaks out; a view of another class throws ClassCastException on this typed
      // assignment instead.
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat, even after all six lookups pass.
      return new ItemThematicCategoryBinding((LinearLayoutCompat) rootView, desc, firstSpace,
          imageView, lastSpace, switcher, title);
    }
    // Example: with desc and switcher both absent, desc is looked up first, so the message names
    // desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
