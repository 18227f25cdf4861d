/*
 * Binds the three_text_item layout by hand: inflate inflates it, and bind looks up an ImageView
 * and two TextViews by id under the root. The root ConstraintLayout is stored twice, as rootView
 * and as mainContainer. bind throws a NullPointerException that names the first id it could not
 * find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeTextItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ImageView iconImage;
   public final TextView subtitleItem;
   public final TextView titleItem;
   public final ConstraintLayout mainContainer;

   public ThreeTextItemBinding(ConstraintLayout rootView, ImageView iconImage, TextView subtitleItem, TextView titleItem, ConstraintLayout mainContainer) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.subtitleItem = subtitleItem;
      this.titleItem = titleItem;
      this.mainContainer = mainContainer;
   }

   public static ThreeTextItemBinding bind(View view) {
      // id always holds the view currently being looked up, so the error names the first missing
      // one. Example: if iconImage is found but subtitleItem is not, the message carries
      // subtitleItem's resource name.
      int id = R.id.iconImage;
      ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, R.id.iconImage);
      if (iconImage != null) {
         id = R.id.subtitleItem;
         TextView subtitleItem = (TextView)ViewBindings.findChildViewById(view, R.id.subtitleItem);
         if (subtitleItem != null) {
            id = R.id.titleItem;
            TextView titleItem = (TextView)ViewBindings.findChildViewById(view, R.id.titleItem);
            if (titleItem != null) {
               // The root itself serves as the main container, so bind needs the layout's root to
               // be a ConstraintLayout.
               ConstraintLayout mainContainer = (ConstraintLayout)view;
               return new ThreeTextItemBinding((ConstraintLayout)view, iconImage, subtitleItem, titleItem, mainContainer);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ThreeTextItemBinding inflate(LayoutInflater inflater) {
      // With no parent, the root view gets no layout params from a parent.
      return inflate(inflater, null, false);
   }

   public static ThreeTextItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching and then adding the view means bind receives the inflated
      // root, not the parent. parent must be non-null when attachToParent is true.
      View view = inflater.inflate(R.layout.three_text_item, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
