/*
 * Gives typed access to the four views of the view_profile_other layout, held in public final
 * fields. Both inflate overloads inflate that layout and pass the root to bind. bind looks up each
 * required child by id in a fixed order: icLanguage, language, textLanguage, transactionHistory.
 * It throws at the first lookup that finds nothing, so a layout change that drops or renames any
 * of these ids fails here, at bind time, rather than later when a field is used.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ViewProfileOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icLanguage;

  @NonNull
  public final RelativeLayout language;

  @NonNull
  public final AppCompatTextView textLanguage;

  @NonNull
  public final LinearLayoutCompat transactionHistory;

  private ViewProfileOtherBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icLanguage, @NonNull RelativeLayout language,
      @NonNull AppCompatTextView textLanguage, @NonNull LinearLayoutCompat transactionHistory) {
    this.rootView = rootView;
    this.icLanguage = icLanguage;
    this.language = language;
    this.textLanguage = textLanguage;
    this.transactionHistory = transactionHistory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params; when
    // attachToParent is true it is added by hand, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.view_profile_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileOtherBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the code after the block reports exactly that view.
    missingId: {
      id = R.id.icLanguage;
      AppCompatImageView icLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icLanguage == null) {
        break missingId;
      }

      id = R.id.language;
      RelativeLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.textLanguage;
      AppCompatTextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.transactionHistory;
      LinearLayoutCompat transactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistory == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException if given a root that
      // is not a LinearLayoutCompat.
      return new ViewProfileOtherBinding((LinearLayoutCompat) rootView, icLanguage, language,
          textLanguage, transactionHistory);
    }
    // The message carries the full resource name of the first missing id, for example the name of
    // R.id.language when icLanguage was found but language was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
