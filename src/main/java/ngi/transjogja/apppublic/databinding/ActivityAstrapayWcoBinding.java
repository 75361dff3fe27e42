/*
 * Wraps activity_astrapay_wco so its one required WebView is reached through a final field:
 * inflate creates the tree unattached, adds it to a parent only on request, and bind finds the
 * WebView below the root before casting the root and building the holder.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

/**
 * Binding for activity_astrapay_wco: the checkout's WebView under a LinearLayoutCompat root.
 */
public final class ActivityAstrapayWcoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found among the root's descendants, never the root itself, so the layout must nest the WebView
   * inside its LinearLayoutCompat root.
   */
  @NonNull
  public final WebView webView;

  private ActivityAstrapayWcoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstrapayWcoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstrapayWcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_astrapay_wco, parent, false);
    // attachToParent true needs a non-null parent; the one-argument inflate passes false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstrapayWcoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view that is missing.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityAstrapayWcoBinding((LinearLayoutCompat) rootView, webView);
    }
    // Only reached when the WebView lookup failed, so id is always R.id.webView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
