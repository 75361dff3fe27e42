/*
 * Resolves eight views of the fragment_feedback_add layout into final fields on one immutable
 * holder, among them three EditText fields, two LinearLayoutCompat groups and a NestedScrollView.
 * inflate creates the layout and passes its root to bind. bind searches the ids in alphabetical
 * order and builds the holder only once every one is found; otherwise it throws
 * NullPointerException naming the first absent id. getRoot then returns the RelativeLayout that
 * bind cast the root to.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of fragment_feedback_add, found once in bind. All fields are
 * required.
 */
public final class FragmentFeedbackAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a LinearLayoutCompat container. attachmentText is bound separately, so both ids must
   * exist even if one sits inside the other.
   */
  @NonNull
  public final LinearLayoutCompat attachment;

  @NonNull
  public final AppCompatTextView attachmentText;

  /**
   * busForm and busName are separate lookups; bind does not check that busName lies inside
   * busForm.
   */
  @NonNull
  public final LinearLayoutCompat busForm;

  @NonNull
  public final EditText busName;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText desc;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText title;

  private FragmentFeedbackAddBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat attachment, @NonNull AppCompatTextView attachmentText,
      @NonNull LinearLayoutCompat busForm, @NonNull EditText busName, @NonNull Button button,
      @NonNull EditText desc, @NonNull NestedScrollView scrollView, @NonNull EditText title) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.attachmentText = attachmentText;
    this.busForm = busForm;
    this.busName = busName;
    this.button = button;
    this.desc = desc;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; when attachToParent is true the next step adds
    // it to parent, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_feedback_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackAddBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    missingId: {
      // Eight lookups run in sequence. For instance, if the first five resolve and desc does not,
      // id is R.id.desc on the break and scrollView and title are skipped.
      id = R.id.attachment;
      LinearLayoutCompat attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.attachmentText;
      AppCompatTextView attachmentText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentText == null) {
        break missingId;
      }

      id = R.id.busForm;
      LinearLayoutCompat busForm = ViewBindings.findChildViewById(rootView, id);
      if (busForm == null) {
        break missingId;
      }

      id = R.id.busName;
      EditText busName = ViewBindings.findChildViewById(rootView, id);
      if (busName == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.desc;
      EditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eight views are found, so a wrong root type
      // surfaces as ClassCastException here.
      return new FragmentFeedbackAddBinding((RelativeLayout) rootView, attachment, attachmentText,
          busForm, busName, button, desc, scrollView, title);
    }
    // The resource name, such as package:id/desc, tells which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
