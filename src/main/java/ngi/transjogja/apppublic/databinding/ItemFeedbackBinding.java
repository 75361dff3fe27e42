/*
 * Gives typed access to the item_feedback layout's nine required children and its
 * LinearLayoutCompat root. The inflate overloads produce the root and pass it to bind. bind finds
 * each child by ID in a fixed order and constructs the holder only when all of them resolve. Both
 * content and contentBus are LinearLayoutCompat children found by ID, separate from the root.
 * Every field is final and assigned once in the private constructor.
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

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView busName;

  /**
   * Found by ID inside the root rather than taken from it, so it is a distinct view from getRoot.
   */
  @NonNull
  public final LinearLayoutCompat content;

  /**
   * A second LinearLayoutCompat child. Like content, its absence makes bind fail.
   */
  @NonNull
  public final LinearLayoutCompat contentBus;

  @NonNull
  public final AppCompatTextView dateTime;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final AppCompatTextView title;

  private ItemFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView busName,
      @NonNull LinearLayoutCompat content, @NonNull LinearLayoutCompat contentBus,
      @NonNull AppCompatTextView dateTime, @NonNull Space firstSpace,
      @NonNull AppCompatImageView imageView, @NonNull Space lastSpace,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.busName = busName;
    this.content = content;
    this.contentBus = contentBus;
    this.dateTime = dateTime;
    this.firstSpace = firstSpace;
    this.imageView = imageView;
    this.lastSpace = lastSpace;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned view is unattached and has no container layout params.
   */
  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by inflate only for layout params. addView attaches the root afterwards
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in declaration order. The first null breaks out of the labeled block, so
   * later children are never searched. For example, if contentBus and title are both absent, only
   * contentBus is named.
   */
  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.busName;
      AppCompatTextView busName = ViewBindings.findChildViewById(rootView, id);
      if (busName == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentBus;
      LinearLayoutCompat contentBus = ViewBindings.findChildViewById(rootView, id);
      if (contentBus == null) {
        break missingId;
      }

      id = R.id.dateTime;
      AppCompatTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after all nine children are found, so a wrong
      // root type surfaces here as ClassCastException.
      return new ItemFeedbackBinding((LinearLayoutCompat) rootView, arrow, busName, content,
          contentBus, dateTime, firstSpace, imageView, lastSpace, title);
    }
    // Converts the ID left in id into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
