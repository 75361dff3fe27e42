/*
 * Binds the dialog_map_address layout to typed fields for its address text and images, buttons,
 * map card, marker images, progress bar, shimmer and map fragment container. Both inflate
 * overloads inflate the layout detached and pass it to bind. bind resolves 18 children by ID in a
 * fixed order, reusing the RelativeLayout root as container. It stops at the first missing child
 * and throws NullPointerException naming that ID. Every public field is therefore non-null once a
 * binding exists, and there is no other way to build one.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ngi.transjogja.apppublic.R;

public final class DialogMapAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addressDesc;

  @NonNull
  public final AppCompatImageView addressImage;

  @NonNull
  public final AppCompatTextView addressTitle;

  @NonNull
  public final Button button;

  @NonNull
  public final MaterialCardView cardMap;

  /**
   * The same object as rootView, obtained by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final LinearLayoutCompat contentAddress;

  @NonNull
  public final RelativeLayout contentMarkerMove;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatImageView marker;

  @NonNull
  public final AppCompatImageView markerMove;

  @NonNull
  public final AppCompatImageView myLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView searchImage;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as plain View, so any widget class with this ID is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Typed as FragmentContainerView, so the view with this ID must be that class for the binding to
   * succeed.
   */
  @NonNull
  public final FragmentContainerView viewMap;

  /**
   * Private, so the only caller is bind, after all lookups have succeeded.
   */
  private DialogMapAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addressDesc, @NonNull AppCompatImageView addressImage,
      @NonNull AppCompatTextView addressTitle, @NonNull Button button,
      @NonNull MaterialCardView cardMap, @NonNull RelativeLayout container,
      @NonNull LinearLayoutCompat content, @NonNull LinearLayoutCompat contentAddress,
      @NonNull RelativeLayout contentMarkerMove, @NonNull AppCompatImageView imageNav,
      @NonNull AppCompatImageView marker, @NonNull AppCompatImageView markerMove,
      @NonNull AppCompatImageView myLocation, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView searchImage, @NonNull ShimmerFrameLayout shimmer,
      @NonNull AppCompatTextView title, @NonNull View viewLine,
      @NonNull FragmentContainerView viewMap) {
    this.rootView = rootView;
    this.addressDesc = addressDesc;
    this.addressImage = addressImage;
    this.addressTitle = addressTitle;
    this.button = button;
    this.cardMap = cardMap;
    this.container = container;
    this.content = content;
    this.contentAddress = contentAddress;
    this.contentMarkerMove = contentMarkerMove;
    this.imageNav = imageNav;
    this.marker = marker;
    this.markerMove = markerMove;
    this.myLocation = myLocation;
    this.progressBar = progressBar;
    this.searchImage = searchImage;
    this.shimmer = shimmer;
    this.title = title;
    this.viewLine = viewLine;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true the view is added
    // below, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_map_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapAddressBinding bind(@NonNull View rootView) {
    // Reassigned before each of the 18 lookups. A break leaves it on the ID that failed, and the
    // exception message is built from it.
    int id;
    missingId: {
      id = R.id.addressDesc;
      // findChildViewById searches the root's descendants and returns null when nothing has the
      // ID. The generic result is cast to the declared type, so a view of another class under this
      // ID fails with ClassCastException at this assignment.
      AppCompatTextView addressDesc = ViewBindings.findChildViewById(rootView, id);
      if (addressDesc == null) {
        break missingId;
      }

      id = R.id.addressImage;
      AppCompatImageView addressImage = ViewBindings.findChildViewById(rootView, id);
      if (addressImage == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      AppCompatTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardMap;
      MaterialCardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      // No lookup is done here. The cast fails with ClassCastException if the root is not a
      // RelativeLayout. It comes after five successful lookups, so a missing addressDesc is
      // reported before a wrong root type.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentAddress;
      LinearLayoutCompat contentAddress = ViewBindings.findChildViewById(rootView, id);
      if (contentAddress == null) {
        break missingId;
      }

      id = R.id.contentMarkerMove;
      RelativeLayout contentMarkerMove = ViewBindings.findChildViewById(rootView, id);
      if (contentMarkerMove == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.marker;
      AppCompatImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.markerMove;
      AppCompatImageView markerMove = ViewBindings.findChildViewById(rootView, id);
      if (markerMove == null) {
        break missingId;
      }

      id = R.id.myLocation;
      AppCompatImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchImage;
      AppCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Any view class passes this check, since only presence is tested.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewMap;
      // This is the last lookup. Reaching the return below means all 18 children were found.
      FragmentContainerView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor exactly. Many neighbours share a
      // type (marker, markerMove and myLocation are all AppCompatImageView), so a swap would
      // compile but wire the wrong views.
      return new DialogMapAddressBinding((RelativeLayout) rootView, addressDesc, addressImage,
          addressTitle, button, cardMap, container, content, contentAddress, contentMarkerMove,
          imageNav, marker, markerMove, myLocation, progressBar, searchImage, shimmer, title,
          viewLine, viewMap);
    }
    // For example, if every view exists except shimmer, the breaks stop with id equal to
    // R.id.shimmer and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
