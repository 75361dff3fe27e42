/*
 * Binds the item_bus_stop_direction layout, whose root is a RelativeLayout, to seven children: a
 * content container, two dot images, three line views and a text view. inflate produces the root
 * and passes it to bind. bind finds each child in a fixed order and returns the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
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

import ngi.transjogja.apppublic.R;

public final class ItemBusStopDirectionBinding implements ViewBinding {
      /**
       * The root is a RelativeLayout here, unlike the item layouts whose root is a
       * LinearLayoutCompat; getRoot returns it with that type.
       */
      @NonNull
      private final RelativeLayout rootView;

      @NonNull
      public final LinearLayoutCompat content;

      /**
       * firstDot and lastDot are both required image views; neither is optional in bind.
       */
      @NonNull
      public final AppCompatImageView firstDot;

      /**
       * firstViewLine, lastViewLine and viewLine are typed as plain View, so their lookups accept
       * any view type.
       */
      @NonNull
      public final View firstViewLine;

      @NonNull
      public final AppCompatImageView lastDot;

      @NonNull
      public final View lastViewLine;

      @NonNull
      public final AppCompatTextView textView;

      @NonNull
      public final View viewLine;

      /**
       * Only stores references; bind has already ensured that none is null.
       */
      private ItemBusStopDirectionBinding(@NonNull RelativeLayout rootView,
          @NonNull LinearLayoutCompat content, @NonNull AppCompatImageView firstDot,
          @NonNull View firstViewLine, @NonNull AppCompatImageView lastDot,
          @NonNull View lastViewLine, @NonNull AppCompatTextView textView,
          @NonNull View viewLine) {
        this.rootView = rootView;
        this.content = content;
        this.firstDot = firstDot;
        this.firstViewLine = firstViewLine;
        this.lastDot = lastDot;
        this.lastViewLine = lastViewLine;
        this.textView = textView;
        this.viewLine = viewLine;
      }

      @Override
      @NonNull
      public RelativeLayout getRoot() {
        return rootView;
      }

      @NonNull 
      @SuppressWarnings("ResourceType")
      public static ItemBusStopDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        return  inflate(inflater, null, false);
      }

      /**
       * Inflating unattached yields the layout root for bind; when attachToParent is true, parent
       * must be non-null because addView is called on it.
       */
      @NonNull 
      public static ItemBusStopDirectionBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bus_stop_direction, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      /**
       * Checks content, firstDot, firstViewLine, lastDot, lastViewLine, textView and viewLine in
       * that order. If both lastDot and viewLine were missing, lastDot would be the id reported.
       */
      @NonNull 
      public static ItemBusStopDirectionBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Breaking out leaves id set to the failed lookup and skips straight to the throw.
        missingId: {
          id = R.id.content;
          LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
          if (content == null) {
            break missingId;
          }

          id = R.id.firstDot;
          AppCompatImageView firstDot = ViewBindings.findChildViewById(rootView, id);
          if (firstDot == null) {
            break missingId;
          }

          id = R.id.firstViewLine;
          View firstViewLine = ViewBindings.findChildViewById(rootView, id);
          if (firstViewLine == null) {
            break missingId;
          }

          id = R.id.lastDot;
          AppCompatImageView lastDot = ViewBindings.findChildViewById(rootView, id);
          if (lastDot == null) {
            break missingId;
          }

          id = R.id.lastViewLine;
          View lastViewLine = ViewBindings.findChildViewById(rootView, id);
          if (lastViewLine == null) {
            break missingId;
          }

          id = R.id.textView;
          AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
          if (textView == null) {
            break missingId;
          }

          id = R.id.viewLine;
          View viewLine = ViewBindings.findChildViewById(rootView, id);
          if (viewLine == null) {
            break missingId;
          }

          // The root is cast to RelativeLayout only after all seven lookups succeed, so a root of
          // another type fails here with ClassCastException.
          return new ItemBusStopDirectionBinding((RelativeLayout) rootView, content, firstDot,
              firstViewLine, lastDot, lastViewLine, textView, viewLine);
        }
        // getResourceName gives the full name of the missing id for the message and throws if that
        // id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
