/*
 * Holds the views of R.layout.help_sections for data binding: a ConstraintLayout, two
 * RecyclerViews, a LinearLayout, three TextViews and a nested ContentBinding. The class is
 * abstract, so a concrete subclass supplies the views, which the constructor stores once. inflate
 * builds a binding through inflateInternal with no parent view, using the default component unless
 * one is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchResultsBinding extends ViewDataBinding {
   public final ConstraintLayout contentContainer;
   public final RecyclerView listCategories;
   public final RecyclerView listItems;
   public final LinearLayout mainContainer;
   public final TextView subtitleItems;
   public final TextView titleItems;
   public final TextView itemsDescription;
   /**
    * A binding object for an included layout, not a view, so its own views are reached through it.
    */
   public final ContentBinding statusLayout;

   public SearchResultsBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentContainer, RecyclerView listCategories, RecyclerView listItems, LinearLayout mainContainer, TextView subtitleItems, TextView titleItems, TextView itemsDescription, ContentBinding statusLayout) {
      super(bindingComponent, root, localFieldCount);
      this.contentContainer = contentContainer;
      this.listCategories = listCategories;
      this.listItems = listItems;
      this.mainContainer = mainContainer;
      this.subtitleItems = subtitleItems;
      this.titleItems = titleItems;
      this.itemsDescription = itemsDescription;
      this.statusLayout = statusLayout;
   }

   @Deprecated
   public static SearchResultsBinding inflate(LayoutInflater inflater, @Nullable Object component) {
      return (SearchResultsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.help_sections, null, false, component);
   }

   public static SearchResultsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }
}
