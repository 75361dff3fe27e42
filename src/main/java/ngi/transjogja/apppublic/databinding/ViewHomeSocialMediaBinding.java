/*
 * Binds the home social-media layout to four typed views: a title, a desc text, a RecyclerView and
 * a shimmer container. inflate builds R.layout.view_home_social_media and defers to bind. bind
 * runs the same ordered lookups whether the tree is new or was inflated elsewhere, and throws on
 * the first view that is missing. getRoot returns the LinearLayoutCompat root under which every
 * other field is found.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ngi.transjogja.apppublic.R;

public final class ViewHomeSocialMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView title;

  private ViewHomeSocialMediaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView desc, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the caller is responsible for placing getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSocialMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order desc, recyclerView, shimmer, title. The exception reports only the
    // first absent ID, so a layout missing both desc and title reports desc.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when all four lookups returned non-null, so the constructor never receives
      // null. The cast still requires a LinearLayoutCompat root.
      return new ViewHomeSocialMediaBinding((LinearLayoutCompat) rootView, desc, recyclerView,
          shimmer, title);
    }
    // id here is the ID of the failed lookup, left over from the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
