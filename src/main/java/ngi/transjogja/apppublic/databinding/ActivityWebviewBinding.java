/*
 * Resolves the views of the activity_webview layout once into final fields, so callers reach them
 * without repeated lookups. Both inflate overloads funnel into bind, which searches the ids in a
 * fixed order. It either builds the instance or throws, naming the first id it could not find.
 * getRoot hands back the RelativeLayout those views were found under.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;
import ngi.transjogja.apppublic.util.view.ObservableWebView;

/**
 * Holds direct references to the views of activity_webview, found once in bind. All fields are
 * required.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout only after all five lookups succeed, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ObservableWebView webView;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageNav, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView title, @NonNull View viewLine,
      @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.imageNav = imageNav;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.viewLine = viewLine;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so the returned view is the layout root itself rather than the
    // parent, while the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    missingId: {
      // Example: if imageNav and swipeRefresh resolve but title does not, the block exits with id
      // equal to R.id.title, and viewLine and webView are never searched.
      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.webView;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((RelativeLayout) rootView, imageNav, swipeRefresh, title,
          viewLine, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
