/*
 * Wraps the home screen's inflated view tree and gives a typed field for each of its named views,
 * so callers use fields instead of repeated id lookups. Control enters through inflate, which
 * inflates the home layout and hands the root to bind, or through bind directly when the tree is
 * already inflated. bind looks up every view in a fixed order and then either builds the object
 * through the private constructor or throws if a view is absent. Three nested sections (banner,
 * guide and social media) are stored as their own binding objects rather than as plain views.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ngi.transjogja.apppublic.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed through getRoot. It is the same object
   * as the public swipeRefresh field, because bind passes rootView for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView arrowHeader;

  @NonNull
  public final AppCompatImageView csClose;

  @NonNull
  public final AppCompatImageView csImage;

  @NonNull
  public final RelativeLayout csLayout;

  @NonNull
  public final AppCompatTextView featureTitle;

  @NonNull
  public final ShapeableImageView imageUser;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFeature;

  @NonNull
  public final AppCompatTextView registered;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat search;

  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final AppCompatImageView shortcutArrow;

  @NonNull
  public final LinearLayoutCompat shortcutBusStop;

  @NonNull
  public final AppCompatImageView shortcutClose;

  @NonNull
  public final AppCompatTextView shortcutName;

  @NonNull
  public final RecyclerView shortcutRecyclerView;

  @NonNull
  public final AppCompatTextView shortcutRoute;

  /**
   * Same instance as rootView: bind casts the root instead of searching for it, so this field and
   * getRoot return one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final ImageView viewBackground;

  /**
   * Holds the banner section as its own binding. bind builds it from the view found under the
   * viewBanner id, so the banner's child views are reached through this object. viewGuide and
   * viewSocialMedia follow the same pattern.
   */
  @NonNull
  public final ViewHomeBannerBinding viewBanner;

  @NonNull
  public final ImageView viewCity;

  @NonNull
  public final LinearLayoutCompat viewFeature;

  @NonNull
  public final LinearLayoutCompat viewFeatureMerchant;

  @NonNull
  public final ViewHomeGuideBinding viewGuide;

  @NonNull
  public final RelativeLayout viewHeader;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayoutCompat viewSearch;

  @NonNull
  public final ViewHomeSocialMediaBinding viewSocialMedia;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a constructed
   * instance is null.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView arrowHeader, @NonNull AppCompatImageView csClose,
      @NonNull AppCompatImageView csImage, @NonNull RelativeLayout csLayout,
      @NonNull AppCompatTextView featureTitle, @NonNull ShapeableImageView imageUser,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewFeature,
      @NonNull AppCompatTextView registered, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayoutCompat search, @NonNull AppCompatTextView searchText,
      @NonNull AppCompatImageView shortcutArrow, @NonNull LinearLayoutCompat shortcutBusStop,
      @NonNull AppCompatImageView shortcutClose, @NonNull AppCompatTextView shortcutName,
      @NonNull RecyclerView shortcutRecyclerView, @NonNull AppCompatTextView shortcutRoute,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatTextView username, @NonNull ImageView viewBackground,
      @NonNull ViewHomeBannerBinding viewBanner, @NonNull ImageView viewCity,
      @NonNull LinearLayoutCompat viewFeature, @NonNull LinearLayoutCompat viewFeatureMerchant,
      @NonNull ViewHomeGuideBinding viewGuide, @NonNull RelativeLayout viewHeader,
      @NonNull View viewLine, @NonNull LinearLayoutCompat viewSearch,
      @NonNull ViewHomeSocialMediaBinding viewSocialMedia) {
    this.rootView = rootView;
    this.arrowHeader = arrowHeader;
    this.csClose = csClose;
    this.csImage = csImage;
    this.csLayout = csLayout;
    this.featureTitle = featureTitle;
    this.imageUser = imageUser;
    this.recyclerView = recyclerView;
    this.recyclerViewFeature = recyclerViewFeature;
    this.registered = registered;
    this.scrollView = scrollView;
    this.search = search;
    this.searchText = searchText;
    this.shortcutArrow = shortcutArrow;
    this.shortcutBusStop = shortcutBusStop;
    this.shortcutClose = shortcutClose;
    this.shortcutName = shortcutName;
    this.shortcutRecyclerView = shortcutRecyclerView;
    this.shortcutRoute = shortcutRoute;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.username = username;
    this.viewBackground = viewBackground;
    this.viewBanner = viewBanner;
    this.viewCity = viewCity;
    this.viewFeature = viewFeature;
    this.viewFeatureMerchant = viewFeatureMerchant;
    this.viewGuide = viewGuide;
    this.viewHeader = viewHeader;
    this.viewLine = viewLine;
    this.viewSearch = viewSearch;
    this.viewSocialMedia = viewSocialMedia;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the outermost view, which is the SwipeRefreshLayout that bind cast from its
    // argument.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, for callers that place the returned root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root. Attaching is always
    // false here and is done on the next lines instead, so the view returned is the inflated
    // layout itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, which throws if the inflated layout lacks any expected view.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step stores its id before searching, so a break leaves id holding the id
    // of the first missing view, and the code after the block turns that id into the error.
    // Lookups run in the order written, so if arrowHeader and csClose were both missing,
    // arrowHeader is the one reported.
    missingId: {
      id = R.id.arrowHeader;
      // findChildViewById returns null when no view with this id exists below rootView. The result
      // type comes from the variable, so a view of a different type under this id fails with a
      // cast error rather than taking the null branch.
      AppCompatImageView arrowHeader = ViewBindings.findChildViewById(rootView, id);
      if (arrowHeader == null) {
        break missingId;
      }

      id = R.id.csClose;
      AppCompatImageView csClose = ViewBindings.findChildViewById(rootView, id);
      if (csClose == null) {
        break missingId;
      }

      id = R.id.csImage;
      AppCompatImageView csImage = ViewBindings.findChildViewById(rootView, id);
      if (csImage == null) {
        break missingId;
      }

      id = R.id.csLayout;
      RelativeLayout csLayout = ViewBindings.findChildViewById(rootView, id);
      if (csLayout == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      AppCompatTextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.imageUser;
      ShapeableImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewFeature;
      RecyclerView recyclerViewFeature = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeature == null) {
        break missingId;
      }

      id = R.id.registered;
      AppCompatTextView registered = ViewBindings.findChildViewById(rootView, id);
      if (registered == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayoutCompat search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchText;
      AppCompatTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.shortcutArrow;
      AppCompatImageView shortcutArrow = ViewBindings.findChildViewById(rootView, id);
      if (shortcutArrow == null) {
        break missingId;
      }

      id = R.id.shortcutBusStop;
      LinearLayoutCompat shortcutBusStop = ViewBindings.findChildViewById(rootView, id);
      if (shortcutBusStop == null) {
        break missingId;
      }

      id = R.id.shortcutClose;
      AppCompatImageView shortcutClose = ViewBindings.findChildViewById(rootView, id);
      if (shortcutClose == null) {
        break missingId;
      }

      id = R.id.shortcutName;
      AppCompatTextView shortcutName = ViewBindings.findChildViewById(rootView, id);
      if (shortcutName == null) {
        break missingId;
      }

      id = R.id.shortcutRecyclerView;
      RecyclerView shortcutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutRecyclerView == null) {
        break missingId;
      }

      id = R.id.shortcutRoute;
      AppCompatTextView shortcutRoute = ViewBindings.findChildViewById(rootView, id);
      if (shortcutRoute == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so it is cast instead of looked up and id is not
      // updated for this step. A root of any other type fails here with ClassCastException rather
      // than the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      ImageView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      // Kept as a plain View only long enough to pass to ViewHomeBannerBinding.bind; the field
      // stores the resulting binding, not this view.
      View viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      ViewHomeBannerBinding binding_viewBanner = ViewHomeBannerBinding.bind(viewBanner);

      id = R.id.viewCity;
      ImageView viewCity = ViewBindings.findChildViewById(rootView, id);
      if (viewCity == null) {
        break missingId;
      }

      id = R.id.viewFeature;
      LinearLayoutCompat viewFeature = ViewBindings.findChildViewById(rootView, id);
      if (viewFeature == null) {
        break missingId;
      }

      id = R.id.viewFeatureMerchant;
      LinearLayoutCompat viewFeatureMerchant = ViewBindings.findChildViewById(rootView, id);
      if (viewFeatureMerchant == null) {
        break missingId;
      }

      id = R.id.viewGuide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }
      // Same steps as the banner: the guide view is found, checked, then wrapped in its own
      // binding.
      ViewHomeGuideBinding binding_viewGuide = ViewHomeGuideBinding.bind(viewGuide);

      id = R.id.viewHeader;
      RelativeLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      LinearLayoutCompat viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.viewSocialMedia;
      View viewSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (viewSocialMedia == null) {
        break missingId;
      }
      // Last lookup. Reaching the return below means every view was found.
      ViewHomeSocialMediaBinding binding_viewSocialMedia = ViewHomeSocialMediaBinding.bind(viewSocialMedia);

      // rootView is passed twice, as the private root and as swipeRefresh, so both fields refer to
      // the same object.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, arrowHeader, csClose, csImage,
          csLayout, featureTitle, imageUser, recyclerView, recyclerViewFeature, registered,
          scrollView, search, searchText, shortcutArrow, shortcutBusStop, shortcutClose, shortcutName,
          shortcutRecyclerView, shortcutRoute, swipeRefresh, toolbar, username, viewBackground,
          binding_viewBanner, viewCity, viewFeature, viewFeatureMerchant, binding_viewGuide,
          viewHeader, viewLine, viewSearch, binding_viewSocialMedia);
    }
    // Reached only through a break, with id set to the missing view's id. getResourceName turns
    // that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate or bind fails at once and names the view, instead of
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
