/*
 * Binds the item_bus_stop layout, whose root is a LinearLayoutCompat, to nine typed children,
 * including a RecyclerView and two plain View lines. inflate produces the root and passes it to
 * bind. bind checks the children in declaration order and either builds the binding or throws a
 * NullPointerException naming the first missing id. The binding only holds references and does not
 * configure any of the views it exposes.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ngi.transjogja.apppublic.R;

public final class ItemBusStopBinding implements ViewBinding {
      @NonNull
      private final LinearLayoutCompat rootView;

      /**
       * A RelativeLayout, so the matching lookup fails with ClassCastException if a view of
       * another type carries this id.
       */
      @NonNull
      public final RelativeLayout content;

      @NonNull
      public final Space firstSpace;

      @NonNull
      public final AppCompatImageView imageView;

      @NonNull
      public final Space lastSpace;

      /**
       * Typed as plain View, so any view type with this id is accepted.
       */
      @NonNull
      public final View lineBottom;

      /**
       * Plain View like lineBottom; both must be present for bind to succeed.
       */
      @NonNull
      public final View lineTop;

      /**
       * The binding only exposes this list; it sets no adapter or layout manager on it.
       */
      @NonNull
      public final RecyclerView recyclerView;

      @NonNull
      public final LinearLayoutCompat subContent;

      @NonNull
      public final AppCompatTextView textView;

      /**
       * Plain assignment of ten references that bind has already checked for null.
       */
      private ItemBusStopBinding(@NonNull LinearLayoutCompat rootView,
          @NonNull RelativeLayout content, @NonNull Space firstSpace,
          @NonNull AppCompatImageView imageView, @NonNull Space lastSpace,
          @NonNull View lineBottom, @NonNull View lineTop, @NonNull RecyclerView recyclerView,
          @NonNull LinearLayoutCompat subContent, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.content = content;
        this.firstSpace = firstSpace;
        this.imageView = imageView;
        this.lastSpace = lastSpace;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.recyclerView = recyclerView;
        this.subContent = subContent;
        this.textView = textView;
      }

      @Override
      @NonNull
      public LinearLayoutCompat getRoot() {
        return rootView;
      }

      /**
       * Delegates with a null parent and no attaching, so the root gets no LayoutParams from a
       * container.
       */
      @NonNull 
      @SuppressWarnings("ResourceType")
      public static ItemBusStopBinding inflate(@NonNull LayoutInflater inflater) {
        return  inflate(inflater, null, false);
      }

      /**
       * Inflating unattached makes the call return the layout root for bind. If attachToParent is
       * true, parent must be non-null because the view is added to it by hand.
       */
      @NonNull 
      public static ItemBusStopBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bus_stop, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      /**
       * Nine lookups in a fixed order, each ending the block on a miss. For example, if lineTop
       * and recyclerView were both absent, the message would name lineTop because it is checked
       * first.
       */
      @NonNull 
      public static ItemBusStopBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // A break jumps past the return to the throw below, leaving id set to the id that was not
        // found.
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

          id = R.id.imageView;
          AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
          if (imageView == null) {
            break missingId;
          }

          id = R.id.lastSpace;
          Space lastSpace = ViewBindings.findChildViewById(rootView, id);
          if (lastSpace == null) {
            break missingId;
          }

          id = R.id.lineBottom;
          View lineBottom = ViewBindings.findChildViewById(rootView, id);
          if (lineBottom == null) {
            break missingId;
          }

          id = R.id.lineTop;
          View lineTop = ViewBindings.findChildViewById(rootView, id);
          if (lineTop == null) {
            break missingId;
          }

          id = R.id.recyclerView;
          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
          if (recyclerView == null) {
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

          // The root is cast only after all nine children are found, so a root that is not a
          // LinearLayoutCompat fails here with ClassCastException.
          return new ItemBusStopBinding((LinearLayoutCompat) rootView, content, firstSpace,
              imageView, lastSpace, lineBottom, lineTop, recyclerView, subContent, textView);
        }
        // Converts the failed id to its resource name for the exception message; an id unknown to
        // these resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
