/*
 * Wraps the nearby-bus screen layout. inflate builds R.layout.activity_nearby_bus_by_location and
 * hands the tree to bind. bind finds eleven required children by id, takes the root itself as
 * container, and returns a holder with every field non-null. If any id is absent, it throws
 * instead. Because bind checks bottomSheet before it casts the root, the order of failures differs
 * from a cast-first lookup.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ngi.transjogja.apppublic.R;

public final class ActivityNearbyBusByLocationBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it from the given view cast to RelativeLayout, so it is the
     * same object as container.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayoutCompat bottomSheet;

    /**
     * Not a lookup: bind assigns the cast root here.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AppCompatImageView imageConnection;

    @NonNull
    public final LinearLayoutCompat imageEmpty;

    @NonNull
    public final AppCompatImageView imageNav;

    @NonNull
    public final AppCompatTextView location;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatImageView myLocation;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final FragmentContainerView viewMap;

    /**
     * Private, so instances exist only after bind has verified every argument. The constructor
     * just stores them.
     */
    private ActivityNearbyBusByLocationBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayoutCompat bottomSheet, @NonNull RelativeLayout container,
            @NonNull AppCompatImageView imageConnection,
            @NonNull LinearLayoutCompat imageEmpty, @NonNull AppCompatImageView imageNav,
            @NonNull AppCompatTextView location, @NonNull AppCompatTextView message,
            @NonNull AppCompatImageView myLocation, @NonNull RecyclerView recyclerView,
            @NonNull Button retryButton, @NonNull ShimmerFrameLayout shimmer,
            @NonNull FragmentContainerView viewMap) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.container = container;
        this.imageConnection = imageConnection;
        this.imageEmpty = imageEmpty;
        this.imageNav = imageNav;
        this.location = location;
        this.message = message;
        this.myLocation = myLocation;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.shimmer = shimmer;
        this.viewMap = viewMap;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root gets no container layout params and is not attached.
     */
    @NonNull
    public static ActivityNearbyBusByLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static ActivityNearbyBusByLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout's own root as the return value while still deriving
        // layout params from parent. Attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_nearby_bus_by_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root already added to parent stays attached.
        return bind(root);
    }

    /**
     * Checks ids in order from bottomSheet to viewMap and reports only the first one missing.
     */
    @NonNull
    public static ActivityNearbyBusByLocationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            // Runs before the root cast. A root that lacks bottomSheet therefore raises the
            // missing-view NullPointerException even when it is not a RelativeLayout.
            id = R.id.bottomSheet;
            LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            // ClassCastException if the root is not a RelativeLayout. Any missing bottomSheet has
            // already been reported by this point.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.imageConnection;
            AppCompatImageView imageConnection = ViewBindings.findChildViewById(rootView, id);
            if (imageConnection == null) {
                break missingId;
            }

            id = R.id.imageEmpty;
            LinearLayoutCompat imageEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imageEmpty == null) {
                break missingId;
            }

            id = R.id.imageNav;
            AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
            if (imageNav == null) {
                break missingId;
            }

            id = R.id.location;
            AppCompatTextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.message;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.myLocation;
            AppCompatImageView myLocation = ViewBindings.findChildViewById(rootView, id);
            if (myLocation == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.retryButton;
            // The found view is cast to Button on assignment, so a different class under this id
            // throws ClassCastException.
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.viewMap;
            // Only the container view is resolved here; nothing in bind reads or attaches a
            // fragment inside it.
            FragmentContainerView viewMap = ViewBindings.findChildViewById(rootView, id);
            if (viewMap == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The repeated cast makes root and
            // container the same object.
            return new ActivityNearbyBusByLocationBinding((RelativeLayout) rootView, bottomSheet,
                    container, imageConnection, imageEmpty, imageNav, location, message, myLocation,
                    recyclerView, retryButton, shimmer, viewMap);
        }
        // id holds the value assigned just before the failed lookup. getResourceName turns it into
        // a qualified name such as "<package>:id/shimmer" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
