/*
 * Binds the bus-stop info window layout to typed fields. inflate loads
 * R.layout.view_bus_stop_info_window and hands the root to bind, which looks up six child views by
 * ID and builds the binding only once all of them are found. The root is held privately as a
 * FrameLayout and exposed through getRoot, while the child views are public final fields set once
 * at construction. Callers either inflate a new tree or call bind on a tree already inflated from
 * the same layout.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ViewBusStopInfoWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView route;

  /**
   * Private so that bind is the only way to build an instance, which is why each field can be
   * marked non-null: bind reaches this constructor only after every lookup has succeeded.
   */
  private ViewBusStopInfoWindowBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatImageView imageArrow,
      @NonNull AppCompatTextView name, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView route) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.imageArrow = imageArrow;
    this.name = name;
    this.recyclerView = recyclerView;
    this.route = route;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusStopInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusStopInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without adding the root, so the add
    // happens once, below. When attachToParent is true, parent must be non-null or the addView
    // call fails.
    View root = inflater.inflate(R.layout.view_bus_stop_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusStopInfoWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor, and id still holds the ID whose lookup
    // returned null. For example, a missing content view stops the search there, so imageArrow,
    // name, recyclerView and route are never looked up.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.route;
      AppCompatTextView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout, even
      // when all six children were found.
      return new ViewBusStopInfoWindowBinding((FrameLayout) rootView, button, content, imageArrow,
          name, recyclerView, route);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
