/*
 * Holds the views of one layout for data binding: a Button, two LinearLayouts, a text field bridge
 * view, a ProgressBar, a nested ContentBinding, a TextView and a CoordinatorLayout. The class is
 * abstract, so a concrete subclass supplies the views, which the constructor stores once. inflate
 * builds a binding through inflateInternal with no parent view, and the component comes from
 * ActivityUtils unless one is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView;

public abstract class SuggestionsBinding extends ViewDataBinding {
   public final Button btnAdd;
   public final LinearLayout chipGroupSuggestions;
   public final TextFieldWithSuggestionsComposeBridgeView etSuggestion;
   public final ProgressBar loader;
   public final ContentBinding toolbarLayout;
   public final TextView txtEmpty;
   public final LinearLayout viewContainer;
   public final CoordinatorLayout viewLayout;

   public SuggestionsBinding(Object bindingComponent, View root, int localFieldCount, Button btnAdd, LinearLayout chipGroupSuggestions, TextFieldWithSuggestionsComposeBridgeView etSuggestion, ProgressBar loader, ContentBinding toolbarLayout, TextView txtEmpty, LinearLayout viewContainer, CoordinatorLayout viewLayout) {
      super(bindingComponent, root, localFieldCount);
      this.btnAdd = btnAdd;
      this.chipGroupSuggestions = chipGroupSuggestions;
      this.etSuggestion = etSuggestion;
      this.loader = loader;
      this.toolbarLayout = toolbarLayout;
      this.txtEmpty = txtEmpty;
      this.viewContainer = viewContainer;
      this.viewLayout = viewLayout;
   }

   @Deprecated
   public static SuggestionsBinding inflate(LayoutInflater inflater, @Nullable Object component) {
      return (SuggestionsBinding)ViewDataBinding.inflateInternal(inflater, 2131558498, null, false, component);
   }

   public static SuggestionsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, ActivityUtils.getDefaultComponent());
   }
}
