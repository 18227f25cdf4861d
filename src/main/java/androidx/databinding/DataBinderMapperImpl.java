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
                case R.layout.activity_add_vehicle:
                    return new FormLayoutBindingImpl(component, view);
                case R.layout.activity_charging_curve:
                    return new ChartFragmentBinding(component, view);
                case R.layout.help_sections:
                    return new SearchResultsBindingImpl(component, view);
                case R.layout.activity_navigation:
                    return new NavigationFragmentBindingImpl(component, view);
                case R.layout.activity_register_card_new_products:
                    return new ContentLayoutBinding(component, view);
                case R.layout.fragment_charging_spot_detail:
                    return new DetailFragmentBindingImpl(component, view);
                case R.layout.custom_bottom_sheet_dialog:
                    return new ChargingSummaryBinding(component, view);
                case R.layout.fragment_filters_map:
                    return new SettingsFragmentBindingImpl(component, view);
                case R.layout.fragment_new_products_subcription:
                    return new DetailScreenBinding(component, view);
                case R.layout.dialog_cancel_recharge:
                    return new CardBinding(component, view);
                case R.layout.form_scroll:
                    return new FormScrollBinding(component, view);
                case R.layout.route_planner_step1:
                    return new SearchScreenBinding(component, view);
                case R.layout.fragment_search_bar:
                    return new SearchActivityBindingImpl(component, view);
                case R.layout.dialog_store_data:
                    return new ScreenDetailBinding(component, view);
                case R.layout.header_first_level:
                    return new LayoutBindingImpl(component, view);
                case R.layout.socket_group_item:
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
