package androidx.databinding;

import android.view.View;

import unnamed.ActivityRechargeBinding;
import unnamed.CardBinding;
import unnamed.ChartFragmentBinding;
import unnamed.ChargingSummaryBinding;
import unnamed.ContentLayoutBinding;
import unnamed.DetailFragmentBindingImpl;
import unnamed.DetailScreenBinding;
import unnamed.FormLayoutBindingImpl;
import unnamed.FormScrollBinding;
import unnamed.LayoutBindingImpl;
import unnamed.NavigationFragmentBindingImpl;
import unnamed.PanelsBindingImpl;
import unnamed.QrScannerBindingImpl;
import unnamed.R;
import unnamed.RecyclerLayoutBinding;
import unnamed.ScreenDetailBinding;
import unnamed.ScreenLoadingBindingImpl;
import unnamed.SearchActivityBindingImpl;
import unnamed.SearchScreenBinding;
import unnamed.SettingsFragmentBindingImpl;
import unnamed.ToolbarAreaBinding;
import unnamed.SearchResultsBindingImpl;

/**
 * The mapper DataBindingUtil builds: the merged mapper with the app's bindings, each built for
 * the layout id its binding class inflates.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new AppBindings());
    }

    static final class AppBindings extends DataBinderMapper {

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            if (layoutId == R.layout.qr_scanner) {
                return new QrScannerBindingImpl(component, view);
            } else if (layoutId == R.layout.qr_header) {
                return new PanelsBindingImpl(component, view);
            } else if (layoutId == R.layout.activity_recharge) {
                return new ActivityRechargeBinding(component, view);
            } else if (layoutId == R.layout.new_stepper_header) {
                return new ToolbarAreaBinding(component, view);
            } else if (layoutId == R.layout.activity_login_saved) {
                return new ScreenLoadingBindingImpl(component, view);
            }
            switch (layoutId) {
                case 2131558432:
                    return new FormLayoutBindingImpl(component, view);
                case 2131558436:
                    return new ChartFragmentBinding(component, view);
                case 2131558459:
                    return new SearchResultsBindingImpl(component, view);
                case 2131558480:
                    return new NavigationFragmentBindingImpl(component, view);
                case 2131558489:
                    return new ContentLayoutBinding(component, view);
                case 2131558686:
                    return new DetailFragmentBindingImpl(component, view);
                case 2131558692:
                    return new ChargingSummaryBinding(component, view);
                case 2131558700:
                    return new SettingsFragmentBindingImpl(component, view);
                case 2131558724:
                    return new DetailScreenBinding(component, view);
                case 2131558742:
                    return new CardBinding(component, view);
                case 2131558744:
                    return new FormScrollBinding(component, view);
                case 2131558765:
                    return new SearchScreenBinding(component, view);
                case 2131558768:
                    return new SearchActivityBindingImpl(component, view);
                case 2131558781:
                    return new ScreenDetailBinding(component, view);
                case 2131558805:
                    return new LayoutBindingImpl(component, view);
                case 2131558850:
                    return new RecyclerLayoutBinding(component, view);
                default:
                    return null;
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
