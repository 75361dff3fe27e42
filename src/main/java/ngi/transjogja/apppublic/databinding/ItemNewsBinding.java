/*
 * Gives typed access to the root of the item_news layout and its seven required children. inflate
 * builds the tree from that layout and passes the root to bind. bind looks the children up by id
 * in a fixed order and throws on the first one missing; the private constructor only stores what
 * bind found.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ngi.transjogja.apppublic.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final AppCompatTextView dateTime;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Bound as a plain View, so whatever class the view with this id has, the assignment accepts it.
   */
  @NonNull
  public final View lastLine;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final AppCompatTextView title;

  private ItemNewsBinding(@NonNull LinearLayoutCompat rootView, @NonNull RelativeLayout content,
      @NonNull AppCompatTextView dateTime, @NonNull AppCompatTextView desc,
      @NonNull ShapeableImageView imageView, @NonNull View lastLine, @NonNull Space lastSpace,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.dateTime = dateTime;
    this.desc = desc;
    this.imageView = imageView;
    this.lastLine = lastLine;
    this.lastSpace = lastSpace;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is handed parent only for layout params and never attaches here. The root is
    // added to parent below, and only on request, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw, so the constructor only ever
    // receives non-null views.
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateTime;
      AppCompatTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageView;
      // If the view with this id is not a ShapeableImageView, the typed assignment throws
      // ClassCastException rather than taking the missing-id path.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastLine;
      View lastLine = ViewBindings.findChildViewById(rootView, id);
      if (lastLine == null) {
        break missingId;
      }

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or the cast throws here.
      return new ItemNewsBinding((LinearLayoutCompat) rootView, content, dateTime, desc, imageView,
          lastLine, lastSpace, title);
    }
    // id names the first missing view in lookup order; for example, with desc and title both
    // absent the message names desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
