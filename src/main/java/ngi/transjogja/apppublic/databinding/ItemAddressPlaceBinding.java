/*
 * Binds the item_address_place layout, whose root is a LinearLayoutCompat, to five typed child
 * fields. inflate creates the root and passes it to bind. bind looks up address, content,
 * firstSpace, lastSpace and name in that order, then either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ItemAddressPlaceBinding implements ViewBinding {
      /**
       * Layout root, exposed only through getRoot.
       */
      @NonNull
      private final LinearLayoutCompat rootView;

      @NonNull
      public final AppCompatTextView address;

      @NonNull
      public final LinearLayoutCompat content;

      /**
       * Both spacer views are required, so a layout lacking either fails bind exactly like one
       * missing a text view.
       */
      @NonNull
      public final Space firstSpace;

      @NonNull
      public final Space lastSpace;

      @NonNull
      public final AppCompatTextView name;

      private ItemAddressPlaceBinding(@NonNull LinearLayoutCompat rootView,
          @NonNull AppCompatTextView address, @NonNull LinearLayoutCompat content,
          @NonNull Space firstSpace, @NonNull Space lastSpace, @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.address = address;
        this.content = content;
        this.firstSpace = firstSpace;
        this.lastSpace = lastSpace;
        this.name = name;
      }

      @Override
      @NonNull
      public LinearLayoutCompat getRoot() {
        return rootView;
      }

      @NonNull 
      @SuppressWarnings("ResourceType")
      public static ItemAddressPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return  inflate(inflater, null, false);
      }

      /**
       * parent only guides LayoutParams unless attachToParent is true; in that case it must be
       * non-null because addView is called on it.
       */
      @NonNull 
      public static ItemAddressPlaceBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_address_place, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      /**
       * Unlike a check made up front, the cast to LinearLayoutCompat happens only after all five
       * lookups succeed. A root of another type that still has every id fails there with
       * ClassCastException, not with the missing-view message.
       */
      @NonNull 
      public static ItemAddressPlaceBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
          id = R.id.address;
          AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
          if (address == null) {
            break missingId;
          }

          id = R.id.content;
          LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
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

          id = R.id.name;
          AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
          if (name == null) {
            break missingId;
          }

          return new ItemAddressPlaceBinding((LinearLayoutCompat) rootView, address, content,
              firstSpace, lastSpace, name);
        }
        // Reached only by a break, with id holding the first missing id; for example R.id.content
        // when address was found but content was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
