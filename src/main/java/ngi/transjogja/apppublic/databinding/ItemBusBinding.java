/*
 * Binds the item_bus layout, whose root is a LinearLayoutCompat, to five typed children. inflate
 * produces the root and passes it to bind. bind looks up content, firstSpace, lastSpace,
 * subContent and textView in that order, returning a binding only if all are found and otherwise
 * throwing a NullPointerException naming the first missing id.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ItemBusBinding implements ViewBinding {
      @NonNull
      private final LinearLayoutCompat rootView;

      /**
       * content is typed RelativeLayout here. Because the generic lookup result is assigned to
       * that type, a view of another type under this id throws ClassCastException instead of being
       * treated as missing.
       */
      @NonNull
      public final RelativeLayout content;

      @NonNull
      public final Space firstSpace;

      @NonNull
      public final Space lastSpace;

      @NonNull
      public final LinearLayoutCompat subContent;

      @NonNull
      public final AppCompatTextView textView;

      /**
       * Stores its arguments without checks; bind has already confirmed that none is null.
       */
      private ItemBusBinding(@NonNull LinearLayoutCompat rootView,
          @NonNull RelativeLayout content, @NonNull Space firstSpace, @NonNull Space lastSpace,
          @NonNull LinearLayoutCompat subContent, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.content = content;
        this.firstSpace = firstSpace;
        this.lastSpace = lastSpace;
        this.subContent = subContent;
        this.textView = textView;
      }

      @Override
      @NonNull
      public LinearLayoutCompat getRoot() {
        return rootView;
      }

      /**
       * Shorthand for the three-argument form with no parent and no attaching.
       */
      @NonNull 
      @SuppressWarnings("ResourceType")
      public static ItemBusBinding inflate(@NonNull LayoutInflater inflater) {
        return  inflate(inflater, null, false);
      }

      /**
       * The root is inflated unattached so the return value is the layout root; if attachToParent
       * is true, parent must be non-null for addView.
       */
      @NonNull 
      public static ItemBusBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bus, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      /**
       * Each lookup searches under rootView by id, in a fixed order. When several ids are missing,
       * only the earliest in this order, for example content before textView, is reported.
       */
      @NonNull 
      public static ItemBusBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
          id = R.id.content;
          RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
          if (content == null) {
            break missingId;
          }

          id = R.id.firstSpace;
          Space firstSpace = ViewBindings.findChildViewById(rootView, id);
          if (firstSpace == null) {
            break missingId;
          }

          id = R.id.lastSpace;
          Space lastSpace = ViewBindings.findChildViewById(rootView, id);
          if (lastSpace == null) {
            break missingId;
          }

          id = R.id.subContent;
          LinearLayoutCompat subContent = ViewBindings.findChildViewById(rootView, id);
          if (subContent == null) {
            break missingId;
          }

          id = R.id.textView;
          AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
          if (textView == null) {
            break missingId;
          }

          // The root is cast only here, after every child has been found, so a wrong root type
          // surfaces as ClassCastException at this point.
          return new ItemBusBinding((LinearLayoutCompat) rootView, content, firstSpace, lastSpace,
              subContent, textView);
        }
        // id still holds the value of the failed lookup, which getResourceName turns into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
