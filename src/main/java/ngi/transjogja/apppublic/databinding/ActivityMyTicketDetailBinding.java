/*
 * Wraps the ticket-detail screen layout. inflate builds R.layout.activity_my_ticket_detail into a
 * view tree and passes it to bind. bind resolves each required child by id into the public final
 * fields and returns a holder whose getRoot is the top RelativeLayout. bind either returns a
 * binding with every field filled or throws, so callers never see a null field. A tree that was
 * already inflated can go straight to bind, provided its root is a RelativeLayout that contains
 * all twenty-two looked-up ids.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ActivityMyTicketDetailBinding implements ViewBinding {
    /**
     * Top of the tree, returned by getRoot. bind fills it from the given view cast to
     * RelativeLayout, so it is the same object as container.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not found by id: bind stores the root itself here, so container and getRoot() refer to one
     * view.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LinearLayoutCompat contentDiscount;

    @NonNull
    public final LinearLayoutCompat contentQrCode;

    @NonNull
    public final LinearLayoutCompat contentScan;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final AppCompatTextView email;

    @NonNull
    public final AppCompatTextView expired;

    @NonNull
    public final AppCompatImageView imageNav;

    @NonNull
    public final AppCompatTextView note;

    @NonNull
    public final AppCompatTextView orderId;

    @NonNull
    public final AppCompatTextView payment;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final AppCompatTextView promo;

    @NonNull
    public final AppCompatTextView promoDesc;

    @NonNull
    public final AppCompatTextView promoNote;

    @NonNull
    public final AppCompatImageView qrCode;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView ticketIdr;

    @NonNull
    public final AppCompatTextView ticketName;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final AppCompatTextView totalPayment;

    @NonNull
    public final AppCompatTextView username;

    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only through bind, which has already rejected any null lookup.
     * The constructor just stores its arguments.
     */
    private ActivityMyTicketDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull LinearLayoutCompat contentDiscount,
            @NonNull LinearLayoutCompat contentQrCode, @NonNull LinearLayoutCompat contentScan,
            @NonNull AppCompatTextView date, @NonNull AppCompatTextView email,
            @NonNull AppCompatTextView expired, @NonNull AppCompatImageView imageNav,
            @NonNull AppCompatTextView note, @NonNull AppCompatTextView orderId,
            @NonNull AppCompatTextView payment, @NonNull AppCompatTextView price,
            @NonNull AppCompatTextView promo, @NonNull AppCompatTextView promoDesc,
            @NonNull AppCompatTextView promoNote, @NonNull AppCompatImageView qrCode,
            @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView ticketIdr,
            @NonNull AppCompatTextView ticketName, @NonNull RelativeLayout toolbar,
            @NonNull AppCompatTextView totalPayment, @NonNull AppCompatTextView username,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.container = container;
        this.contentDiscount = contentDiscount;
        this.contentQrCode = contentQrCode;
        this.contentScan = contentScan;
        this.date = date;
        this.email = email;
        this.expired = expired;
        this.imageNav = imageNav;
        this.note = note;
        this.orderId = orderId;
        this.payment = payment;
        this.price = price;
        this.promo = promo;
        this.promoDesc = promoDesc;
        this.promoNote = promoNote;
        this.qrCode = qrCode;
        this.scrollView = scrollView;
        this.ticketIdr = ticketIdr;
        this.ticketName = ticketName;
        this.toolbar = toolbar;
        this.totalPayment = totalPayment;
        this.username = username;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root gets no layout params from a container and is attached to
     * nothing.
     */
    @NonNull
    public static ActivityMyTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static ActivityMyTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without attaching it. With true, inflate would return parent instead of the
        // layout's root, and bind would then be handed the wrong view.
        View root = inflater.inflate(R.layout.activity_my_ticket_detail, parent, false);
        if (attachToParent) {
            // addView with no index appends, so the root becomes parent's last child.
            parent.addView(root);
        }
        // If bind throws for a missing id, the root stays added to parent, because the attach has
        // already happened.
        return bind(root);
    }

    /**
     * Checks ids in a fixed order, contentDiscount first and viewLine last, and stops at the first
     * miss. If both date and email were absent, only date would be named in the exception.
     */
    @NonNull
    public static ActivityMyTicketDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            // Throws ClassCastException if the root is not a RelativeLayout. Here the cast comes
            // before any lookup, so a wrong root type is reported ahead of any missing id.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.contentDiscount;
            // findChildViewById searches beneath rootView, not rootView itself, which is why
            // container comes from the cast above. Its generic result is cast to
            // LinearLayoutCompat on assignment, so a view of another class under this id throws
            // ClassCastException instead of breaking out.
            LinearLayoutCompat contentDiscount = ViewBindings.findChildViewById(rootView, id);
            if (contentDiscount == null) {
                break missingId;
            }

            id = R.id.contentQrCode;
            LinearLayoutCompat contentQrCode = ViewBindings.findChildViewById(rootView, id);
            if (contentQrCode == null) {
                break missingId;
            }

            id = R.id.contentScan;
            LinearLayoutCompat contentScan = ViewBindings.findChildViewById(rootView, id);
            if (contentScan == null) {
                break missingId;
            }

            id = R.id.date;
            AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.email;
            AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.expired;
            AppCompatTextView expired = ViewBindings.findChildViewById(rootView, id);
            if (expired == null) {
                break missingId;
            }

            id = R.id.imageNav;
            AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
            if (imageNav == null) {
                break missingId;
            }

            id = R.id.note;
            AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.orderId;
            AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
            if (orderId == null) {
                break missingId;
            }

            id = R.id.payment;
            AppCompatTextView payment = ViewBindings.findChildViewById(rootView, id);
            if (payment == null) {
                break missingId;
            }

            id = R.id.price;
            AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.promo;
            AppCompatTextView promo = ViewBindings.findChildViewById(rootView, id);
            if (promo == null) {
                break missingId;
            }

            id = R.id.promoDesc;
            AppCompatTextView promoDesc = ViewBindings.findChildViewById(rootView, id);
            if (promoDesc == null) {
                break missingId;
            }

            id = R.id.promoNote;
            AppCompatTextView promoNote = ViewBindings.findChildViewById(rootView, id);
            if (promoNote == null) {
                break missingId;
            }

            id = R.id.qrCode;
            // Like every lookup here, a null result means the id is absent from this tree. The id
            // variable was set first, so the break carries qrCode's id out.
            AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.ticketIdr;
            AppCompatTextView ticketIdr = ViewBindings.findChildViewById(rootView, id);
            if (ticketIdr == null) {
                break missingId;
            }

            id = R.id.ticketName;
            AppCompatTextView ticketName = ViewBindings.findChildViewById(rootView, id);
            if (ticketName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.totalPayment;
            AppCompatTextView totalPayment = ViewBindings.findChildViewById(rootView, id);
            if (totalPayment == null) {
                break missingId;
            }

            id = R.id.username;
            AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.viewLine;
            // Declared as plain View, so any view class under this id is accepted without a cast
            // failure.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups returned non-null. rootView is cast again
            // for the root field, so root and container hold the same object.
            return new ActivityMyTicketDetailBinding((RelativeLayout) rootView, container,
                    contentDiscount, contentQrCode, contentScan, date, email, expired, imageNav,
                    note, orderId, payment, price, promo, promoDesc, promoNote, qrCode, scrollView,
                    ticketIdr, ticketName, toolbar, totalPayment, username, viewLine);
        }
        // id still holds the failing lookup's value, because each step assigns id before
        // searching. getResourceName returns the qualified form, for example
        // "<package>:id/promoNote", which is more readable than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces the layout mismatch at bind time, before any field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
