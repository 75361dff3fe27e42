/*
 * Binds the views of the activity_feedback_detail layout into one object with a typed, non-null
 * field per view, so callers need no lookups of their own. Callers either inflate the layout
 * through an inflate overload or pass an already inflated root to bind. Both paths end in bind,
 * which searches for every child in a fixed order and builds the instance only when all of them
 * are found. The root must be a RelativeLayout, and it is stored twice, as rootView and as
 * container. A missing child stops binding with a NullPointerException that names its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ngi.transjogja.apppublic.R;

public final class ActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView busName;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat contentBus;

  @NonNull
  public final RelativeLayout contentReply;

  @NonNull
  public final AppCompatTextView dateReply;

  @NonNull
  public final AppCompatTextView dateTime;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ShapeableImageView imageAdmin;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final ShapeableImageView imageReply;

  @NonNull
  public final ShapeableImageView imageUser;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textReply;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final View viewLine;

  private ActivityFeedbackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView busName, @NonNull RelativeLayout container,
      @NonNull LinearLayoutCompat contentBus, @NonNull RelativeLayout contentReply,
      @NonNull AppCompatTextView dateReply, @NonNull AppCompatTextView dateTime,
      @NonNull AppCompatTextView desc, @NonNull ShapeableImageView image,
      @NonNull ShapeableImageView imageAdmin, @NonNull AppCompatImageView imageNav,
      @NonNull ShapeableImageView imageReply, @NonNull ShapeableImageView imageUser,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView textReply,
      @NonNull AppCompatTextView title, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatTextView username, @NonNull View viewLine) {
    this.rootView = rootView;
    this.busName = busName;
    this.container = container;
    this.contentBus = contentBus;
    this.contentReply = contentReply;
    this.dateReply = dateReply;
    this.dateTime = dateTime;
    this.desc = desc;
    this.image = image;
    this.imageAdmin = imageAdmin;
    this.imageNav = imageNav;
    this.imageReply = imageReply;
    this.imageUser = imageUser;
    this.scrollView = scrollView;
    this.textReply = textReply;
    this.title = title;
    this.toolbar = toolbar;
    this.username = username;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere; the
    // caller has to add it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, and false keeps the
    // inflater from attaching it, so attaching happens only below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The first missing view ends the search. For example, if busName and contentBus exist but
    // contentReply does not, id still holds R.id.contentReply at the break. The message then
    // becomes the prefix plus its full resource name, in the form package:id/contentReply.
    missingId: {
      id = R.id.busName;
      AppCompatTextView busName = ViewBindings.findChildViewById(rootView, id);
      if (busName == null) {
        break missingId;
      }

      // The cast runs only after busName has been found, so a root of another type throws
      // ClassCastException here, not the NullPointerException below.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.contentBus;
      LinearLayoutCompat contentBus = ViewBindings.findChildViewById(rootView, id);
      if (contentBus == null) {
        break missingId;
      }

      id = R.id.contentReply;
      RelativeLayout contentReply = ViewBindings.findChildViewById(rootView, id);
      if (contentReply == null) {
        break missingId;
      }

      id = R.id.dateReply;
      AppCompatTextView dateReply = ViewBindings.findChildViewById(rootView, id);
      if (dateReply == null) {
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

      id = R.id.image;
      // Each declared type must match the view class in the layout; a mismatch fails with
      // ClassCastException at this assignment, not with the missing-view error.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAdmin;
      ShapeableImageView imageAdmin = ViewBindings.findChildViewById(rootView, id);
      if (imageAdmin == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.imageReply;
      ShapeableImageView imageReply = ViewBindings.findChildViewById(rootView, id);
      if (imageReply == null) {
        break missingId;
      }

      id = R.id.imageUser;
      ShapeableImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textReply;
      AppCompatTextView textReply = ViewBindings.findChildViewById(rootView, id);
      if (textReply == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so rootView and container end up as one object.
      return new ActivityFeedbackDetailBinding((RelativeLayout) rootView, busName, container,
          contentBus, contentReply, dateReply, dateTime, desc, image, imageAdmin, imageNav,
          imageReply, imageUser, scrollView, textReply, title, toolbar, username, viewLine);
    }
    // This line is reached only through a break, so id is the resource id of the first missing
    // view; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
