/*
 * Resolves the views of the dialog_change_language layout: a RadioGroup, two radio buttons, and
 * the cancel and save buttons. Inflation goes through inflate, which always hands the layout root
 * to bind. bind looks up five ids in a fixed order and constructs the instance only when every one
 * is present. Fields are final and set once in the private constructor, so the object never
 * changes after bind returns.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of dialog_change_language, found once in bind. All fields are
 * required.
 */
public final class DialogChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button cancel;

  /**
   * Both radio buttons are bound as separate fields alongside radioGroup, and bind checks each of
   * the three ids on its own, so removing either button from the layout makes bind throw even
   * though the group is still present.
   */
  @NonNull
  public final AppCompatRadioButton radioButtonEn;

  @NonNull
  public final AppCompatRadioButton radioButtonId;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button save;

  private DialogChangeLanguageBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button cancel,
      @NonNull AppCompatRadioButton radioButtonEn, @NonNull AppCompatRadioButton radioButtonId,
      @NonNull RadioGroup radioGroup, @NonNull Button save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.radioButtonEn = radioButtonEn;
    this.radioButtonId = radioButtonId;
    this.radioGroup = radioGroup;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching happens below, so the returned view is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLanguageBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Lookup order is cancel, radioButtonEn, radioButtonId, radioGroup, save. The first null
      // ends the block with id still naming that view, e.g. R.id.radioGroup when both it and save
      // are absent.
      id = R.id.radioButtonEn;
      AppCompatRadioButton radioButtonEn = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEn == null) {
        break missingId;
      }

      id = R.id.radioButtonId;
      AppCompatRadioButton radioButtonId = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonId == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new DialogChangeLanguageBinding((LinearLayoutCompat) rootView, cancel, radioButtonEn,
          radioButtonId, radioGroup, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
