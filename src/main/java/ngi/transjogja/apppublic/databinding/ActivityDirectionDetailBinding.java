/*
 * Gives code for activity_direction_detail typed access to twenty-four required views: ten
 * AppCompatTextView, four AppCompatImageView, five LinearLayoutCompat containers, three
 * RecyclerViews, a ShimmerFrameLayout and a retry Button. inflate creates the tree without
 * attaching it and adds it to a parent only when asked, then hands the root to bind. bind walks
 * the ids in the same alphabetical order as the fields, stops at the first missing one and reports
 * it by resource name. Only when every lookup succeeds is the root cast to RelativeLayout and the
 * constructor called, so each final field in a built binding holds a found view.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ngi.transjogja.apppublic.R;

/**
 * Holds direct references to the views of activity_direction_detail, found once in bind. All fields are
 * required.
 */
public final class ActivityDirectionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowMore;

  /**
   * Nested views are found by a search of the whole tree below the root, so where a view sits in
   * the hierarchy does not matter to bind; if an id occurs more than once, the first match in
   * child order is kept.
   */
  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final LinearLayoutCompat contentDestination;

  @NonNull
  public final LinearLayoutCompat contentStopEnd;

  @NonNull
  public final LinearLayoutCompat contentStopStart;

  @NonNull
  public final AppCompatTextView desc;

  /**
   * AppCompatTextView here, while activity_direction binds destinationText as an EditText; each
   * binding's type check applies only to its own layout.
   */
  @NonNull
  public final AppCompatTextView destinationText;

  @NonNull
  public final AppCompatTextView distanceTime;

  @NonNull
  public final AppCompatImageView imageConnection;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatTextView messageBus;

  @NonNull
  public final AppCompatImageView myLocation;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView rvBus;

  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final RecyclerView rvStops;

  @NonNull
  public final ShimmerFrameLayout shimmerBus;

  @NonNull
  public final LinearLayoutCompat showHideMore;

  @NonNull
  public final AppCompatTextView stopEndText;

  @NonNull
  public final AppCompatTextView stopStartText;

  @NonNull
  public final AppCompatTextView textMore;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView walkEnd;

  @NonNull
  public final AppCompatTextView walkStart;

  /**
   * Parameters arrive in the same order bind looks them up; many share a type (ten
   * AppCompatTextView, four AppCompatImageView), so swapping two arguments still compiles but
   * binds the wrong views.
   */
  private ActivityDirectionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrowMore, @NonNull LinearLayoutCompat bottomSheet,
      @NonNull LinearLayoutCompat contentDestination, @NonNull LinearLayoutCompat contentStopEnd,
      @NonNull LinearLayoutCompat contentStopStart, @NonNull AppCompatTextView desc,
      @NonNull AppCompatTextView destinationText, @NonNull AppCompatTextView distanceTime,
      @NonNull AppCompatImageView imageConnection, @NonNull AppCompatImageView imageNav,
      @NonNull AppCompatTextView messageBus, @NonNull AppCompatImageView myLocation,
      @NonNull Button retryButton, @NonNull RecyclerView rvBus, @NonNull RecyclerView rvHeader,
      @NonNull RecyclerView rvStops, @NonNull ShimmerFrameLayout shimmerBus,
      @NonNull LinearLayoutCompat showHideMore, @NonNull AppCompatTextView stopEndText,
      @NonNull AppCompatTextView stopStartText, @NonNull AppCompatTextView textMore,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView walkEnd,
      @NonNull AppCompatTextView walkStart) {
    this.rootView = rootView;
    this.arrowMore = arrowMore;
    this.bottomSheet = bottomSheet;
    this.contentDestination = contentDestination;
    this.contentStopEnd = contentStopEnd;
    this.contentStopStart = contentStopStart;
    this.desc = desc;
    this.destinationText = destinationText;
    this.distanceTime = distanceTime;
    this.imageConnection = imageConnection;
    this.imageNav = imageNav;
    this.messageBus = messageBus;
    this.myLocation = myLocation;
    this.retryButton = retryButton;
    this.rvBus = rvBus;
    this.rvHeader = rvHeader;
    this.rvStops = rvStops;
    this.shimmerBus = shimmerBus;
    this.showHideMore = showHideMore;
    this.stopEndText = stopEndText;
    this.stopStartText = stopStartText;
    this.textMore = textMore;
    this.title = title;
    this.walkEnd = walkEnd;
    this.walkStart = walkStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so parent only supplies layout params; attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_direction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectionDetailBinding bind(@NonNull View rootView) {
    // id holds the first missing id in lookup order when the block is left by a break.
    int id;
    missingId: {
      // findChildViewById returns null when rootView is not a ViewGroup, so in that case this
      // first lookup fails and arrowMore is named whatever the layout holds.
      id = R.id.arrowMore;
      AppCompatImageView arrowMore = ViewBindings.findChildViewById(rootView, id);
      if (arrowMore == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.contentDestination;
      LinearLayoutCompat contentDestination = ViewBindings.findChildViewById(rootView, id);
      if (contentDestination == null) {
        break missingId;
      }

      id = R.id.contentStopEnd;
      LinearLayoutCompat contentStopEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentStopEnd == null) {
        break missingId;
      }

      id = R.id.contentStopStart;
      LinearLayoutCompat contentStopStart = ViewBindings.findChildViewById(rootView, id);
      if (contentStopStart == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.destinationText;
      AppCompatTextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.distanceTime;
      AppCompatTextView distanceTime = ViewBindings.findChildViewById(rootView, id);
      if (distanceTime == null) {
        break missingId;
      }

      id = R.id.imageConnection;
      AppCompatImageView imageConnection = ViewBindings.findChildViewById(rootView, id);
      if (imageConnection == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.messageBus;
      AppCompatTextView messageBus = ViewBindings.findChildViewById(rootView, id);
      if (messageBus == null) {
        break missingId;
      }

      id = R.id.myLocation;
      AppCompatImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.retryButton;
      // The assignment checks the view's class, so a non-Button under this id fails with
      // ClassCastException after twelve earlier lookups passed.
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.rvBus;
      // Three RecyclerView lookups follow; each match must be a RecyclerView or subclass, or its
      // assignment throws before the later ids are checked.
      RecyclerView rvBus = ViewBindings.findChildViewById(rootView, id);
      if (rvBus == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.rvStops;
      RecyclerView rvStops = ViewBindings.findChildViewById(rootView, id);
      if (rvStops == null) {
        break missingId;
      }

      id = R.id.shimmerBus;
      // ShimmerFrameLayout comes from the com.facebook.shimmer library, which must stay a
      // dependency for this class to load.
      ShimmerFrameLayout shimmerBus = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBus == null) {
        break missingId;
      }

      id = R.id.showHideMore;
      LinearLayoutCompat showHideMore = ViewBindings.findChildViewById(rootView, id);
      if (showHideMore == null) {
        break missingId;
      }

      id = R.id.stopEndText;
      AppCompatTextView stopEndText = ViewBindings.findChildViewById(rootView, id);
      if (stopEndText == null) {
        break missingId;
      }

      id = R.id.stopStartText;
      AppCompatTextView stopStartText = ViewBindings.findChildViewById(rootView, id);
      if (stopStartText == null) {
        break missingId;
      }

      id = R.id.textMore;
      AppCompatTextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.walkEnd;
      AppCompatTextView walkEnd = ViewBindings.findChildViewById(rootView, id);
      if (walkEnd == null) {
        break missingId;
      }

      id = R.id.walkStart;
      AppCompatTextView walkStart = ViewBindings.findChildViewById(rootView, id);
      if (walkStart == null) {
        break missingId;
      }

      // All twenty-four children found; the RelativeLayout cast is the final check and throws
      // ClassCastException if the layout's root is another class.
      return new ActivityDirectionDetailBinding((RelativeLayout) rootView, arrowMore, bottomSheet,
          contentDestination, contentStopEnd, contentStopStart, desc, destinationText, distanceTime,
          imageConnection, imageNav, messageBus, myLocation, retryButton, rvBus, rvHeader, rvStops,
          shimmerBus, showHideMore, stopEndText, stopStartText, textMore, title, walkEnd,
          walkStart);
    }
    // Example: if title alone is missing, the twenty-one lookups before it succeed, id ends as
    // R.id.title, and the message reads "Missing required view with ID:
    // ngi.transjogja.apppublic:id/title"; walkEnd and walkStart are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
