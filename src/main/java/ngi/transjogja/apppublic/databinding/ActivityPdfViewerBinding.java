/*
 * Binds the six views of the PDF viewer layout to typed fields: a progress container, two image
 * views, a PdfRendererView, a progress text view and a plain view. inflate builds the tree from
 * the layout resource and passes its root to bind, and callers with an existing tree can call bind
 * directly. bind looks up each id in field order, stops at the first one it cannot find, and
 * throws with that id's resource name. Only when all six are present does it build the instance.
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

import com.rajat.pdfviewer.PdfRendererView;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of activity_pdf_viewer, found once in bind. All fields are
 * required.
 */
public final class ActivityPdfViewerBinding implements ViewBinding {
  /**
   * The root that was passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentProgress;

  @NonNull
  public final AppCompatImageView imageDownload;

  @NonNull
  public final AppCompatImageView imageNav;

  /**
   * A PdfRendererView from the com.rajat.pdfviewer library; bind requires that exact class, or a
   * subclass, under its id.
   */
  @NonNull
  public final PdfRendererView pdfView;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final View viewLine;

  private ActivityPdfViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat contentProgress, @NonNull AppCompatImageView imageDownload,
      @NonNull AppCompatImageView imageNav, @NonNull PdfRendererView pdfView,
      @NonNull AppCompatTextView progressText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentProgress = contentProgress;
    this.imageDownload = imageDownload;
    this.imageNav = imageNav;
    this.pdfView = pdfView;
    this.progressText = progressText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no parent-based layout params are made for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. parent only supplies layout params, and addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    // Six lookups in field order, each storing its id first. For example, a missing pdfView breaks
    // out after three successful lookups with id at R.id.pdfView.
    missingId: {
      id = R.id.contentProgress;
      LinearLayoutCompat contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.imageDownload;
      AppCompatImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // If the view under this id is not a PdfRendererView, the assignment throws
      // ClassCastException rather than taking the break.
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressText;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Plain View type, so any widget under this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another class throws
      // ClassCastException here.
      return new ActivityPdfViewerBinding((RelativeLayout) rootView, contentProgress, imageDownload,
          imageNav, pdfView, progressText, viewLine);
    }
    // Reached only by a break; the message ends with id/ and the entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
