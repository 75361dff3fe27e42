/*
 * Gives typed, final references to the views of the fragment_profile layout so callers need no
 * per-view lookups. Either inflate overload produces the layout root and passes it to bind. bind
 * finds each required child by id, turns three of them into nested bindings, and hands everything
 * to the private constructor. If any required view is absent, bind throws a NullPointerException
 * naming that id rather than returning a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ngi.transjogja.apppublic.R;

/**
 * Final with a private constructor, so instances come only from bind or the inflate overloads.
 */
public final class FragmentProfileBinding implements ViewBinding {
      /**
       * Layout root, reachable by callers only through getRoot.
       */
      @NonNull
      private final RelativeLayout rootView;

      /**
       * Holds the same object as rootView, because bind casts the root itself into this field
       * instead of looking up a child.
       */
      @NonNull
      public final RelativeLayout container;

      /**
       * Stores the nested binding built from the eWallet child, not the raw view, so that child's
       * own views are reached through it.
       */
      @NonNull
      public final ViewProfileEwalletBinding eWallet;

      @NonNull
      public final AppCompatTextView email;

      @NonNull
      public final AppCompatImageView icLogout;

      @NonNull
      public final ShapeableImageView imageView;

      @NonNull
      public final RelativeLayout logout;

      @NonNull
      public final AppCompatTextView logoutText;

      @NonNull
      public final AppCompatTextView registered;

      @NonNull
      public final NestedScrollView scrollView;

      @NonNull
      public final AppCompatTextView textVersion;

      @NonNull
      public final RelativeLayout toolbar;

      @NonNull
      public final AppCompatTextView username;

      /**
       * Nested binding over the viewAboutApp child, built the same way as eWallet.
       */
      @NonNull
      public final ViewProfileAboutAppBinding viewAboutApp;

      @NonNull
      public final ImageView viewBackground;

      @NonNull
      public final LinearLayoutCompat viewHeader;

      @NonNull
      public final View viewLine;

      /**
       * Nested binding over the viewOther child, created by bind only after every other lookup has
       * succeeded.
       */
      @NonNull
      public final ViewProfileOtherBinding viewOther;

      /**
       * Only stores its arguments, because every lookup and null check has already been done by
       * bind.
       */
      private FragmentProfileBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
          @NonNull ViewProfileEwalletBinding eWallet, @NonNull AppCompatTextView email,
          @NonNull AppCompatImageView icLogout, @NonNull ShapeableImageView imageView,
          @NonNull RelativeLayout logout, @NonNull AppCompatTextView logoutText,
          @NonNull AppCompatTextView registered, @NonNull NestedScrollView scrollView,
          @NonNull AppCompatTextView textVersion, @NonNull RelativeLayout toolbar,
          @NonNull AppCompatTextView username, @NonNull ViewProfileAboutAppBinding viewAboutApp,
          @NonNull ImageView viewBackground, @NonNull LinearLayoutCompat viewHeader,
          @NonNull View viewLine, @NonNull ViewProfileOtherBinding viewOther) {
        this.rootView = rootView;
        this.container = container;
        this.eWallet = eWallet;
        this.email = email;
        this.icLogout = icLogout;
        this.imageView = imageView;
        this.logout = logout;
        this.logoutText = logoutText;
        this.registered = registered;
        this.scrollView = scrollView;
        this.textVersion = textVersion;
        this.toolbar = toolbar;
        this.username = username;
        this.viewAboutApp = viewAboutApp;
        this.viewBackground = viewBackground;
        this.viewHeader = viewHeader;
        this.viewLine = viewLine;
        this.viewOther = viewOther;
      }

      /**
       * Narrows the View type declared by ViewBinding to RelativeLayout, the type bind cast the
       * root to.
       */
      @Override
      @NonNull
      public RelativeLayout getRoot() {
        return rootView;
      }

      /**
       * With a null parent the inflater has no container to build LayoutParams for, so the root's
       * layout attributes are not applied until it is added somewhere.
       */
      @NonNull 
      @SuppressWarnings("ResourceType")
      public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return  inflate(inflater, null, false);
      }

      /**
       * Passing parent while asking the inflater not to attach lets it build LayoutParams that
       * suit parent. It also makes inflate return the layout root rather than parent, which is
       * what bind needs. Attaching is then done by hand, so parent must be non-null whenever
       * attachToParent is true, or addView throws a NullPointerException.
       */
      @NonNull 
      public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      /**
       * Lookups run in a fixed order and stop at the first miss, so the order decides which id is
       * reported. If both email and icLogout were missing, the exception would name email.
       */
      @NonNull 
      public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // A break skips the return and falls through to the throw below, with id still set to the
        // id that failed.
        missingId: {
          // This cast runs before any lookup, so a root of another type fails with
          // ClassCastException even if every id is present.
          RelativeLayout container = (RelativeLayout) rootView;

          id = R.id.eWallet;
          View eWallet = ViewBindings.findChildViewById(rootView, id);
          if (eWallet == null) {
            break missingId;
          }
          ViewProfileEwalletBinding binding_eWallet = ViewProfileEwalletBinding.bind(eWallet);

          id = R.id.email;
          AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
          if (email == null) {
            break missingId;
          }

          id = R.id.icLogout;
          AppCompatImageView icLogout = ViewBindings.findChildViewById(rootView, id);
          if (icLogout == null) {
            break missingId;
          }

          id = R.id.imageView;
          ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
          if (imageView == null) {
            break missingId;
          }

          id = R.id.logout;
          RelativeLayout logout = ViewBindings.findChildViewById(rootView, id);
          if (logout == null) {
            break missingId;
          }

          id = R.id.logoutText;
          AppCompatTextView logoutText = ViewBindings.findChildViewById(rootView, id);
          if (logoutText == null) {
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

          id = R.id.textVersion;
          AppCompatTextView textVersion = ViewBindings.findChildViewById(rootView, id);
          if (textVersion == null) {
            break missingId;
          }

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

          id = R.id.viewAboutApp;
          View viewAboutApp = ViewBindings.findChildViewById(rootView, id);
          if (viewAboutApp == null) {
            break missingId;
          }
          ViewProfileAboutAppBinding binding_viewAboutApp = ViewProfileAboutAppBinding.bind(viewAboutApp);

          id = R.id.viewBackground;
          ImageView viewBackground = ViewBindings.findChildViewById(rootView, id);
          if (viewBackground == null) {
            break missingId;
          }

          id = R.id.viewHeader;
          LinearLayoutCompat viewHeader = ViewBindings.findChildViewById(rootView, id);
          if (viewHeader == null) {
            break missingId;
          }

          id = R.id.viewLine;
          View viewLine = ViewBindings.findChildViewById(rootView, id);
          if (viewLine == null) {
            break missingId;
          }

          id = R.id.viewOther;
          View viewOther = ViewBindings.findChildViewById(rootView, id);
          if (viewOther == null) {
            break missingId;
          }
          ViewProfileOtherBinding binding_viewOther = ViewProfileOtherBinding.bind(viewOther);

          // The root is cast a second time for the rootView field; container already holds the
          // same object.
          return new FragmentProfileBinding((RelativeLayout) rootView, container, binding_eWallet,
              email, icLogout, imageView, logout, logoutText, registered, scrollView, textVersion,
              toolbar, username, binding_viewAboutApp, viewBackground, viewHeader, viewLine,
              binding_viewOther);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable, and it throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
