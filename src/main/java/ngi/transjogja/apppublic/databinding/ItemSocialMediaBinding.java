/*
 * Binds the item_social_media layout, giving typed access to its root and three required children.
 * inflate builds the tree and passes the root to bind. bind finds each child by id, throws on the
 * first one missing, and otherwise hands them to the private constructor.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ItemSocialMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Space lastSpace;

  private ItemSocialMediaBinding(@NonNull LinearLayoutCompat rootView, @NonNull Space firstSpace,
      @NonNull AppCompatImageView imageView, @NonNull Space lastSpace) {
    this.rootView = rootView;
    this.firstSpace = firstSpace;
    this.imageView = imageView;
    this.lastSpace = lastSpace;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done below on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialMediaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw; only when all three are found does
    // the return run.
    missingId: {
      id = R.id.firstSpace;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Assigning to a typed local throws ClassCastException if the view with this id is not an
      // AppCompatImageView.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or this cast throws.
      return new ItemSocialMediaBinding((LinearLayoutCompat) rootView, firstSpace, imageView,
          lastSpace);
    }
    // Example: if firstSpace is found but imageView is not, id is R.id.imageView and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
