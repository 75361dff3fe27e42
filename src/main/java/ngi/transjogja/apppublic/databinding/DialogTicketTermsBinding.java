/*
 * Resolves the button, imageNav, a RecyclerView and a NestedScrollView of the dialog_ticket_terms
 * layout into final fields. inflate creates the layout and hands its root to bind, which also
 * accepts roots inflated elsewhere. bind checks the four ids in declaration order and returns a
 * holder only when all are found; otherwise it throws.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of dialog_ticket_terms, found once in bind. All fields are
 * required.
 */
public final class DialogTicketTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatImageView imageNav;

  /**
   * Found as a descendant like any other id; bind does not check whether it sits inside
   * scrollView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held with its concrete NestedScrollView type, so callers can scroll it without a cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private DialogTicketTermsBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button button,
      @NonNull AppCompatImageView imageNav, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.button = button;
    this.imageNav = imageNav;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used only for layout params here; bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_ticket_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketTermsBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    missingId: {
      // Order is button, imageNav, recyclerView, scrollView. If only scrollView is absent, all
      // three earlier lookups run before the break leaves id as R.id.scrollView.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast happens after every lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException, not the missing-view error.
      return new DialogTicketTermsBinding((LinearLayoutCompat) rootView, button, imageNav,
          recyclerView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
