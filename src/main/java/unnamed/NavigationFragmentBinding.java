/*
 * Holds the views of R.layout.activity_navigation for data binding: a Button, a loading
 * ConstraintLayout, a NavigationView with its parent ConstraintLayout, and a TextView. The class
 * is abstract, so a concrete subclass supplies the views, which the constructor stores once.
 * inflate builds a binding through inflateInternal with no parent view, using the default
 * component unless one is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.libraries.navigation.NavigationView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class NavigationFragmentBinding extends ViewDataBinding {
   public final Button btnTerminar;
   public final ConstraintLayout loadingContainer;
   public final NavigationView navigationView;
   public final ConstraintLayout navigationViewParentLayout;
   public final TextView textNavigation;

   public NavigationFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button btnTerminar, ConstraintLayout loadingContainer, NavigationView navigationView, ConstraintLayout navigationViewParentLayout, TextView textNavigation) {
      super(bindingComponent, root, localFieldCount);
      this.btnTerminar = btnTerminar;
      this.loadingContainer = loadingContainer;
      this.navigationView = navigationView;
      this.navigationViewParentLayout = navigationViewParentLayout;
      this.textNavigation = textNavigation;
   }

   @Deprecated
   public static NavigationFragmentBinding inflate(LayoutInflater inflater, @Nullable Object component) {
      return (NavigationFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_navigation, null, false, component);
   }

   public static NavigationFragmentBinding inflate(LayoutInflater inflater) {
      // Uses DataBindingUtil's default component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }
}
