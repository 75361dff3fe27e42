/*
 * Provides typed access to the views of the item_feature_merchant layout. The inflate overloads
 * create the layout and delegate to bind. bind takes the root as content and then finds the three
 * remaining children by ID before calling the private constructor. imageView is a Material
 * ShapeableImageView, so the layout must declare that class or a subclass for the typed reference
 * to hold.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ngi.transjogja.apppublic.R;

public final class ItemFeatureMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the root itself, so content and getRoot return the same object.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatTextView title;

  private ItemFeatureMerchantBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatTextView desc,
      @NonNull ShapeableImageView imageView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to size the root against.
   */
  @NonNull
  public static ItemFeatureMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView after inflation, and only on request. attachToParent true
   * with a null parent throws at that call.
   */
  @NonNull
  public static ItemFeatureMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feature_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureMerchantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before any missing child can be reported.
      LinearLayoutCompat content = (LinearLayoutCompat) rootView;

      // desc, imageView and title are checked in this order. The first one absent stops the block,
      // with id naming it.
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemFeatureMerchantBinding((LinearLayoutCompat) rootView, content, desc, imageView,
          title);
    }
    // Only reached through a break, so id is always the ID of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
