/*
 * Binds the item_bus_stop_info layout, a LinearLayoutCompat root with a single required text view
 * named code. inflate creates the root and passes it to bind. bind either returns the binding or
 * throws a NullPointerException naming the missing id.
 */
package ngi.transjogja.apppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ItemBusStopInfoBinding implements ViewBinding {
      @NonNull
      private final LinearLayoutCompat rootView;

      /**
       * The only child this binding exposes; bind fails if it is absent.
       */
      @NonNull
      public final AppCompatTextView code;

      private ItemBusStopInfoBinding(@NonNull LinearLayoutCompat rootView,
          @NonNull AppCompatTextView code) {
        this.rootView = rootView;
        this.code = code;
      }

      @Override
      @NonNull
      public LinearLayoutCompat getRoot() {
        return rootView;
      }

      @NonNull 
      @SuppressWarnings("ResourceType")
      public static ItemBusStopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return  inflate(inflater, null, false);
      }

      /**
       * If attachToParent is true, parent must be non-null because the inflated root is added to
       * it by hand after inflation.
       */
      @NonNull 
      public static ItemBusStopInfoBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bus_stop_info, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      /**
       * With one required view, no labeled block is needed: a miss throws at once. The cast of the
       * root follows only after code is found, so a wrong root type surfaces as
       * ClassCastException.
       */
      @NonNull 
      public static ItemBusStopInfoBinding bind(@NonNull View rootView) {
        int id = R.id.code;
        AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
        if (code == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemBusStopInfoBinding((LinearLayoutCompat) rootView, code);
      }
    }
